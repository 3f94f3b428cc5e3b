package app.listener;

/**
 * Implemented by a screen that waits for the app's ad data before it goes on.
 */
public interface AdConfig {
   /**
    * Runs after success, failure or no network, but not once the screen is finishing.
    */
   void onComplete();
}
