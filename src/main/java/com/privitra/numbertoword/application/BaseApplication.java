/*
 * Sets up process-wide state when the app starts. onCreate stores the application as the static
 * instance, installs multidex, initializes AppPref and the base window dimensions, registers for
 * process lifecycle events and starts the Mobile Ads SDK. When the whole process stops,
 * BaseActivity's appStopped flag is set unless the PrefsConstants flag is raised. appOpenEnabled
 * starts true, and both of its getters read it.
 */
package com.privitra.numbertoword.application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.privitra.numbertoword.activities.BaseActivity;
import com.common.module.storage.AppPref;
import com.common.module.utils.CommonUtilsKt;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Date;
import java.util.Random;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import app.dialogs.PrefsConstants;

public final class BaseApplication extends MultiDexApplication implements LifecycleEventObserver {
   public static BaseApplication instance;
   public static final BaseApplication.Companion Companion = new BaseApplication.Companion(null);
   /**
    * Starts true, and nothing in this class assigns it.
    */
   private static boolean appOpenEnabled = true;

   public static final boolean getAppOpenEnabled() {
      return appOpenEnabled;
   }

   /** Whether a tapped notification may open the splash screen. */
   public static boolean canOpenSplash() {
      return appOpenEnabled;
   }

   private static final void onMobileAdsInitialized(InitializationStatus status) {
      // Nothing to do once the ads SDK has started.
   }

   public final int generateUniqueId() {
      int id;
      try {
         // Seconds since the epoch, taken modulo Integer.MAX_VALUE so the value fits in an int.
         // For example, 1,700,000,000,000 ms becomes 1,700,000,000.
         id = (int)(new Date().getTime() / 1000L % Integer.MAX_VALUE);
      } catch (Exception exception) {
         exception.printStackTrace();
         // Fallback range is 10 to 9008, since nextInt(8999) gives 0 to 8998.
         id = new Random().nextInt(8999) + 10;
      }

      return id;
   }

   @Override
   public void onCreate() {
      super.onCreate();
      Companion.setInstance(this);
      MultiDex.install(this);
      AppPref.Companion.initialize(this);
      CommonUtilsKt.setBaseWindowDimensions(this);
      // Observes the process lifecycle, not a single activity, so ON_STOP arrives only when the
      // app as a whole goes to the background.
      ProcessLifecycleOwner.Companion.get().getLifecycle().addObserver(this);
      MobileAds.initialize(this, status -> onMobileAdsInitialized(status));
   }

   @Override
   public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
      switch (event) {
         case ON_STOP:
            // While the flag is set, a process stop is not recorded.
            if (!PrefsConstants.getFlag()) {
               BaseActivity.Companion.setAppStopped(true);
            }
            break;
         default:
            break;
      }

   }

   /**
    * Static accessors for the shared application instance and the appOpenEnabled flag.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final BaseApplication getInstance() {
         return BaseApplication.instance;
      }

      public final boolean isAppOpenEnabled() {
         return BaseApplication.getAppOpenEnabled();
      }

      public final void setInstance(BaseApplication application) {
         BaseApplication.instance = application;
      }
   }
}
