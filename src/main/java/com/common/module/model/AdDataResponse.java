package com.common.module.model;

/**
 * The promo server's answer to /app/getAds, read by Gson: whether the app's status has changed
 * and, with it, what the demo screen shows.
 */
public class AdDataResponse {
   /**
    * Gson fills these fields by name. A missing key leaves false here and null for changeStatus.
    */
   private boolean isStatusChanged;
   private ChangeStatus changeStatus;

   public boolean isStatusChanged() {
      return isStatusChanged;
   }

   public ChangeStatus getChangeStatus() {
      return changeStatus;
   }
}
