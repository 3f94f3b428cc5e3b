/*
 * Mutable wrapper for a single title string, empty unless one is given.
 */
package com.privitra.numbertoword.datalayers.model

data class DisplayPersonalDetailsTitleModel(
    var title: String = ""
)
