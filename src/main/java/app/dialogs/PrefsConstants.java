/*
 * Holds the string keys for intent extras and a few mutable static values: the full-screen ad flag
 * and the currency converter's chosen from and to currencies. Each key getter returns its
 * constant. The static setters write process-wide fields, so a value stays until the next write
 * from any screen and is reset only when the process ends.
 */
package app.dialogs;

/**
 * Shared keys and process-wide values: intent extra names, and the state that screens hand to
 * each other.
 */
public final class PrefsConstants {
   /** True while a full-screen ad is showing, so the app's stop is not taken for leaving it. */
   private static boolean flag;

   /**
    * Extra key that marks a screen opened from the demo screen.
    */
   public static final String comeFromDemo = "comeFromDemo";
   /** MIME type of the plain-text shares. */
   public static final String MIME_TYPE_PLAIN = "text/plain";
   /**
    * Same string as MIME_TYPE_PLAIN, so either name gives "text/plain".
    */
   public static final String mimeTypePlain = MIME_TYPE_PLAIN;

   // ---- personal details: intent extras between the list, form and record screens ----
   public static final String comeFromList = "come_from_list";
   /**
    * Keys carried between the personal-details list, form and record screens.
    */
   public static final String comeFromFillData = "come_from_fill_data";
   public static final String comeFromDisplayData = "come_from_display_data";
   public static final String latestData = "latest_data";
   public static final String latestName = "latest_name";
   public static final String updatedData = "updated_data";
   /**
    * Key for the id of a newly inserted record.
    */
   public static final String insertedId = "inserted_id";

   public static String getComeFromList() {
      return comeFromList;
   }

   public static String getLatestData() {
      return latestData;
   }

   public static String getLatestName() {
      return latestName;
   }

   public static String getUpdatedData() {
      return updatedData;
   }

   public static String getInsertedId() {
      return insertedId;
   }
   // ---- end personal details ----

   private PrefsConstants() {
   }

   /**
    * AdHelper sets this true when an interstitial appears and false when it is dismissed or fails
    * to show.
    */
   public static boolean getFlag() {
      return flag;
   }

   public static void setFlag(boolean value) {
      flag = value;
   }

   public static String getMimeTypePlain() {
      return mimeTypePlain;
   }

   public static String getComeFromDemo() {
      return comeFromDemo;
   }

   // ---------------- currency converter ----------------

   /** Intent extra keys between the converter and the currency list. */
   public static final String currencyType = "currencyType";
   /**
    * Keys under which the currency list returns the currency the user picked.
    */
   public static final String selectedCurrencyCode = "selectedCurrencyCode";
   public static final String selectedCountryName = "selectedCountryName";
   public static final String selectedCountryFlag = "selectedCountryFlag";
   public static final String selectedCurrencySymbol = "selectedCurrencySymbol";

   /** The converter's chosen from and to currencies. */
   public static String fromCurrencyCode = "";
   /**
    * Like fromCurrencyCode, these start as the empty string, so a reader gets "" rather than null
    * before any choice is made.
    */
   public static String fromCurrencySymbol = "";
   public static String fromCountryName = "";
   public static String toCurrencyCode = "";
   public static String toCurrencySymbol = "";
   public static String toCountryName = "";

   public static String getCurrencyType() {
      return currencyType;
   }

   public static String getSelectedCurrencyCode() {
      return selectedCurrencyCode;
   }

   public static String getSelectedCountryName() {
      return selectedCountryName;
   }

   public static String getSelectedCountryFlag() {
      return selectedCountryFlag;
   }

   public static String getSelectedCurrencySymbol() {
      return selectedCurrencySymbol;
   }

   public static String getFromCurrencyCode() {
      return fromCurrencyCode;
   }

   /**
    * Stores the value as given; null is not replaced by "".
    */
   public static void setFromCurrencyCode(String value) {
      fromCurrencyCode = value;
   }

   public static String getFromCurrencySymbol() {
      return fromCurrencySymbol;
   }

   public static void setFromCurrencySymbol(String value) {
      fromCurrencySymbol = value;
   }

   public static String getFromCountryName() {
      return fromCountryName;
   }

   public static void setFromCountryName(String value) {
      fromCountryName = value;
   }

   /**
    * The to side mirrors the from side field for field, and each pair of getter and setter touches
    * only its own field.
    */
   public static String getToCurrencyCode() {
      return toCurrencyCode;
   }

   public static void setToCurrencyCode(String value) {
      toCurrencyCode = value;
   }

   public static String getToCurrencySymbol() {
      return toCurrencySymbol;
   }

   public static void setToCurrencySymbol(String value) {
      toCurrencySymbol = value;
   }

   public static String getToCountryName() {
      return toCountryName;
   }

   /**
    * Last of the to-side setters; each field written here is read by any screen until it is
    * written again.
    */
   public static void setToCountryName(String value) {
      toCountryName = value;
   }
}
