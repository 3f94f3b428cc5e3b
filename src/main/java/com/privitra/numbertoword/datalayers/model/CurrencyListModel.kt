/*
 * Immutable currency entry whose flag and currencySymbol must always be passed.
 */
package com.privitra.numbertoword.datalayers.model

data class CurrencyListModel(
    val currencyCode: String = "",
    val countryName: String = "",
    val flag: String,
    val currencySymbol: String
)
