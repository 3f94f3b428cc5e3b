package com.privitra.numbertoword.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.common.module.model.AdDataResponse;
import com.common.module.storage.AppPref;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.privitra.numbertoword.R;
import com.privitra.numbertoword.datalayers.retrofit.ApiInterface;
import com.privitra.numbertoword.datalayers.retrofit.RetrofitProvider;
import com.privitra.numbertoword.datalayers.serverad.OnAdLoaded;

import app.dialogs.AppUtils;
import app.dialogs.DialogsKt;
import app.dialogs.FileStorageKt;
import app.listener.AdConfig;
import billing.PlayBilling;
import kotlin.jvm.functions.Function1;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base of every screen: inflates the screen's view binding, routes back presses through
 * handleBackPress, requests the app's ad data and holds the purchase, permission and launch helpers
 * the screens share.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
   public static final BaseActivity.Companion Companion = new BaseActivity.Companion();
   /** Set while a screen of another app (share sheet, store, settings) is open on purpose. */
   public static boolean isOtherScreenOpen;
   /** Set when the whole app went to the background; cleared when a screen resumes. */
   private static boolean appStopped;
   private static boolean loading;
   private static final int PERMISSION_REQUEST_CODE = 101;

   /**
    * This is per screen instance, unlike the static flags, which all screens share.
    */
   public final AdState adState = new AdState();
   private final Function1<? super LayoutInflater, ? extends VB> bindingInflater;
   /**
    * Null until onCreate inflates it, so subclasses must not read getBinding() before
    * super.onCreate.
    */
   private VB binding;
   private boolean showAppOpenAd = true;
   private OnAdLoaded adLoadedListener;

   protected BaseActivity(Function1<? super LayoutInflater, ? extends VB> bindingInflater) {
      this.bindingInflater = bindingInflater;
   }

   public final VB getBinding() {
      return this.binding;
   }

   /** The screen that waits for the ad data, or null when the screen does not wait. */
   protected AdConfig getAdConfig() {
      return null;
   }

   /**
    * Called on back. True: the screen handled it and nothing else happens; false: the screen
    * closes.
    */
   protected boolean handleBackPress() {
      return false;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Inflated after super.onCreate and before setContentView, so views are ready once
      // super.onCreate returns.
      this.binding = this.bindingInflater.invoke(this.getLayoutInflater());
      this.setContentView(this.binding.getRoot());
      // Tied to this lifecycle and always enabled, so every back press comes here until the screen
      // is destroyed.
      this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
         @Override
         public void handleOnBackPressed() {
            if (!BaseActivity.this.handleBackPress()) {
               BaseActivity.this.finish();
            }
         }
      });
      // Runs once the screen has finished its own onCreate, as the answer to a request would.
      new Handler(Looper.getMainLooper()).post(this::loadAdData);
   }

   @Override
   protected void onResume() {
      super.onResume();
      // Any resumed screen means the app is in the foreground again, so both shared flags reset
      // here.
      appStopped = false;
      isOtherScreenOpen = false;
   }

   /** Lets a screen hear, through OnAdLoaded, when the app's ad data has been loaded. */
   protected void initAds(OnAdLoaded listener) {
      // Set this in onCreate. loadAdData runs on the next main-loop pass and does nothing when no
      // one waits.
      this.adLoadedListener = listener;
   }

   /**
    * Asks the promo server for the app's ad data, saves the answer for DemoActivity and keeps its
    * status in prefs. Answered, failed or offline, the waiting screen then goes on.
    */
   private void loadAdData() {
      if (this.isFinishing() || (this.adLoadedListener == null && this.getAdConfig() == null)) {
         // No one on this screen waits for the ad data.
         return;
      }
      // Offline counts as status unchanged, and listeners are still called, so the screen is not
      // left waiting.
      if (!AppUtils.isNetworkAvailable(this)) {
         this.onAdDataLoaded(false);
         return;
      }
      RetrofitProvider.Companion.createAdService(ApiInterface.class)
            .getServerAdsUsingAppKey(this.getString(R.string.promo_app_key))
            .enqueue(new Callback<AdDataResponse>() {
               @Override
               public void onResponse(Call<AdDataResponse> call, Response<AdDataResponse> response) {
                  // Retrofit gives a null body for a non-2xx response. Then nothing is saved and
                  // the status counts as unchanged.
                  AdDataResponse body = response.body();
                  if (body != null) {
                     // Saved before onAdDataLoaded, so a screen opened from the callback can read
                     // the file.
                     FileStorageKt.saveFile(BaseActivity.this, new Gson().toJson(body));
                     // Written only when a body arrived, so a failed request keeps the previous
                     // value.
                     AppPref.getInstance().setValue("isStatusChanged", body.isStatusChanged());
                  }
                  BaseActivity.this.onAdDataLoaded(body != null && body.isStatusChanged());
               }

               @Override
               public void onFailure(Call<AdDataResponse> call, Throwable error) {
                  // Network errors and unreadable bodies land here and are treated like being
                  // offline.
                  BaseActivity.this.onAdDataLoaded(false);
               }
            });
   }

   private void onAdDataLoaded(boolean statusChanged) {
      // The answer can arrive after the screen has closed. Then no listener runs.
      if (this.isFinishing()) {
         return;
      }
      // adLoadedListener always runs before AdConfig.onComplete.
      if (this.adLoadedListener != null) {
         this.adLoadedListener.adLoad(statusChanged);
      }
      AdConfig config = this.getAdConfig();
      if (config != null) {
         config.onComplete();
      }
   }

   protected void setShowAppOpenAd(boolean show) {
      this.showAppOpenAd = show;
   }

   public void showToast(String message, boolean longDuration) {
      Toast.makeText(this, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
   }

   public void hideKeyboard() {
      View focus = this.getCurrentFocus();
      if (focus != null) {
         InputMethodManager manager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
         manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
      }
   }

   protected void closeScreen() {
      this.finish();
   }

   protected void launchActivity(Intent intent) {
      this.startActivity(intent);
   }

   // ---------------- Permissions ----------------

   /** Permissions the screen needs before it goes on; none unless a screen says otherwise. */
   protected String[] getRequiredPermissions() {
      return new String[0];
   }

   protected int getPermissionRequestCode() {
      return PERMISSION_REQUEST_CODE;
   }

   protected void requestAppPermissions() {
      app.dialogs.PermissionHelper.requestPermissions(this, this.getRequiredPermissions(), this.getPermissionRequestCode());
   }

   // ---------------- Ad-free purchase and consent ----------------

   /** Brings the stored purchase state in line with what the store reports. */
   protected void verifyPurchases() {
      // applyPurchaseState can only set REMOVE_ADS_KEY to true and never clears it.
      this.applyPurchaseState(PlayBilling.queryPurchase(PlayBilling.AD_FREE));
   }

   protected void buyAdFree() {
      // IS_PURCHASE_PENDING is read only after applyPurchaseState has written it for this launch.
      this.applyPurchaseState(PlayBilling.launchPurchase(this, PlayBilling.AD_FREE));
      // A payment still in progress is told to the user; ads go once it completes.
      if (AppPref.getInstance().getSharedPreferences().getBoolean("IS_PURCHASE_PENDING", false)) {
         DialogsKt.showPurchasePendingDialog(this);
      }
   }

   private void applyPurchaseState(PlayBilling.State state) {
      AppPref prefs = AppPref.getInstance();
      if (state == PlayBilling.State.PURCHASED) {
         // Set only on PURCHASED. Any other state leaves REMOVE_ADS_KEY as it was.
         prefs.setValue("REMOVE_ADS_KEY", true);
      }
      // Written on every call, so any state other than PENDING clears the pending mark.
      prefs.setValue("IS_PURCHASE_PENDING", state == PlayBilling.State.PENDING);
   }

   /** The ads consent form, for users in the EEA. */
   protected void showAds() {
      // A non-null error is shown as a short toast. Success shows nothing.
      MobileAds.showConsentForm(this, error -> {
         if (error != null) {
            this.showToast(error, false);
         }
      });
   }

   // ---------------- Process-wide state ----------------

   public static void setExternalScreenOpen(boolean open) {
      // One static flag serves all screens, and the onResume of any screen clears it.
      isOtherScreenOpen = open;
   }

   public static void setLoading(boolean value) {
      loading = value;
   }

   /** Ad display state of one screen. */
   public static final class AdState {
      /** False while the screen must not show an ad when it resumes. */
      public boolean isResume = true;
   }

   public static final class Companion {
      private Companion() {
      }

      public final void setAppStopped(boolean stopped) {
         BaseActivity.appStopped = stopped;
      }
   }
}
