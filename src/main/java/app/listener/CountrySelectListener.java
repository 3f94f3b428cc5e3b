package app.listener;

/**
 * Told which currency the user picked in the currency list.
 */
public interface CountrySelectListener {
   /**
    * All four parameters are Strings, so swapped arguments still compile. Keep the order.
    */
   void onCountrySelected(String countryName, String currencyCode, String countryFlag, String currencySymbol);
}
