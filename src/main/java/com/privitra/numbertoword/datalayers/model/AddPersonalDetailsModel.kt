package com.privitra.numbertoword.datalayers.model

/**
 * Equality covers every field, including the isError and isFocus flags. The id defaults to 0
 * unless it is set.
 */
data class AddPersonalDetailsModel(
    var title: String = "",
    var hintText: String = "",
    var visible: Boolean = false,
    var isError: Boolean = false,
    var value: String = "",
    var addName: String = "",
    var isFocus: Boolean = false,
    var id: Long = 0,
)
