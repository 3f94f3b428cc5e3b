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
