package app.dialogs;

/**
 * Shared keys and process-wide values: intent extra names, and the state that screens hand to
 * each other.
 */
public final class PrefsConstants {
   /** True while a full-screen ad is showing, so the app's stop is not taken for leaving it. */
   private static boolean flag;

   public static final String comeFromDemo = "comeFromDemo";

   private PrefsConstants() {
   }

   public static boolean getFlag() {
      return flag;
   }

   public static void setFlag(boolean value) {
      flag = value;
   }

   public static String getComeFromDemo() {
      return comeFromDemo;
   }
}
