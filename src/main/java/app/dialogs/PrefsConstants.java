package app.dialogs;

/**
 * Shared keys and process-wide values: intent extra names, and the state that screens hand to
 * each other.
 */
public final class PrefsConstants {
   /** True while a full-screen ad is showing, so the app's stop is not taken for leaving it. */
   private static boolean flag;

   public static final String comeFromDemo = "comeFromDemo";
   /** MIME type of the plain-text shares. */
   public static final String MIME_TYPE_PLAIN = "text/plain";
   public static final String mimeTypePlain = MIME_TYPE_PLAIN;

   // ---- personal details (J6): intent extras between the list, form and record screens ----
   public static final String comeFromList = "come_from_list";
   public static final String comeFromFillData = "come_from_fill_data";
   public static final String comeFromDisplayData = "come_from_display_data";
   public static final String latestData = "latest_data";
   public static final String latestName = "latest_name";
   public static final String updatedData = "updated_data";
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
}
