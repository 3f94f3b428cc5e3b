package app.dialogs

/**
 * The flag emoji of a two-letter country code ("IN" gives the flag of India): one regional
 * indicator symbol per letter.
 */
fun getFlagName(countryCode: String): String =
    countryCode.uppercase().map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("")
