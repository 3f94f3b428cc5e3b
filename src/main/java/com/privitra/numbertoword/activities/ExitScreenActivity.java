/*
 * Asks the user to confirm leaving the app. init colors the status bar against the toolbar view
 * and wires two buttons: cancel calls the inherited closeScreen, and exit finishes every activity
 * in the task's affinity. The back press handler does nothing except return true, so back gives no
 * way out of this screen other than the two buttons.
 */
package com.privitra.numbertoword.activities;

import android.os.Bundle;
import android.view.View;

import app.listener.AdConfig;

import app.binding.ExitScreenBinding;

import app.dialogs.AppUtils;

public final class ExitScreenActivity extends BaseActivity<ExitScreenBinding> {
   public ExitScreenActivity() {
      super(ExitScreenActivityInflater.INSTANCE);
   }

   private void init() {
      AppUtils.setStatusBarColor(this, this.getWindow(), this.getBinding().exitToolbar.rootToolbar);
      this.setButtonListeners();
   }

   private void exitApp() {
      // finishAffinity closes this activity and all activities below it in the same task that
      // share its affinity.
      this.finishAffinity();
   }

   private void setButtonListeners() {
      this.getBinding().noExitScreen.setOnClickListener(view -> onCancelClicked(this, view));
      this.getBinding().yesExitScreen.setOnClickListener(view -> onExitClicked(this, view));
   }

   private static void onCancelClicked(ExitScreenActivity activity, View view) {
      activity.closeScreen();
   }

   private static void onExitClicked(ExitScreenActivity activity, View view) {
      activity.exitApp();
   }

   @Override
   protected AdConfig getAdConfig() {
      return null;
   }

   @Override
   protected boolean handleBackPress() {
      // Returns true without closing anything, so a back press leaves this screen open.
      return true;
   }

   @Override
   protected void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.init();
   }
}
