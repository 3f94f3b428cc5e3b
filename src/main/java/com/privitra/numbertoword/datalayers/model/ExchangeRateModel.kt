package com.privitra.numbertoword.datalayers.model

/**
 * The rates file as served and cached: each currency code maps to a comma-separated string of its
 * rates, ordered like R.array.currency_code, and the last_update key to the date of the rates.
 */
class ExchangeRateModel : HashMap<String, String>()
