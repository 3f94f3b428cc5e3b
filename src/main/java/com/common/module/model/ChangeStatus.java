package com.common.module.model;

/**
 * What the demo screen shows for a changed status, read by Gson: the logo address, the
 * description, the button text (one label, or two separated by "##") and the store link.
 */
public class ChangeStatus {
   /**
    * Gson leaves any field absent from the JSON as null, so readers check before use.
    */
   private String appLogo;
   private String description;
   /**
    * Splitting on "##" gives two labels. Text with no separator is a single label.
    */
   private String buttonText;
   private String playStoreUrl;

   public String getAppLogo() {
      return appLogo;
   }

   public String getDescription() {
      return description;
   }

   public String getButtonText() {
      return buttonText;
   }

   public String getPlayStoreUrl() {
      return playStoreUrl;
   }
}
