/*
 * Mutable record of jsonString, id, isFlag and two names, each with a default.
 */
package com.privitra.numbertoword.datalayers.model

data class DataOfJsonModel(
    var jsonString: String = "",
    var id: Long = 0,
    var isFlag: Boolean = false,
    var accountName : String = "",
    var name : String = "",
)
