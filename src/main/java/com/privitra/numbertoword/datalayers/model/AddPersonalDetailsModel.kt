package com.privitra.numbertoword.datalayers.model

/**
 * Equality covers every field, including the isError and isEditable flags. The id defaults to 0
 * unless it is set.
 */
data class AddPersonalDetailsModel(
    var title: String = "",
    var valueForHint: String = "",
    var isEditable: Boolean = false,
    var isError: Boolean = false,
    var isRemovable: Boolean = false,
    var value: String = "",
    var addName: String = "",
    var id: Long = 0,
)
