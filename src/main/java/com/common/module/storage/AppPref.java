/*
 * Wraps one private SharedPreferences file behind a static instance. Companion.initialize builds
 * that instance from the application context, and getInstance returns null until that call.
 */
package com.common.module.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file. BaseApplication initializes it before any screen reads it.
 */
public final class AppPref {
   public static final AppPref.Companion Companion = new AppPref.Companion();
   public static AppPref instance;
   private final SharedPreferences sharedPreferences;

   private AppPref(Context context) {
      // The file name is the package name plus "_prefs", e.g. "a.b" gives "a.b_prefs".
      this.sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_prefs", Context.MODE_PRIVATE);
   }

   public static AppPref getInstance() {
      return instance;
   }

   public SharedPreferences getSharedPreferences() {
      return this.sharedPreferences;
   }

   /** Stores a Boolean, String, Integer, Long or Float under the key. */
   public void setValue(String key, Object value) {
      SharedPreferences.Editor editor = this.sharedPreferences.edit();
      // Checked in this order. Any other type, such as Double, is stored as its toString() text,
      // and null is passed to putString as null.
      if (value instanceof Boolean) {
         editor.putBoolean(key, (Boolean) value);
      } else if (value instanceof Integer) {
         editor.putInt(key, (Integer) value);
      } else if (value instanceof Long) {
         editor.putLong(key, (Long) value);
      } else if (value instanceof Float) {
         editor.putFloat(key, (Float) value);
      } else {
         editor.putString(key, value == null ? null : value.toString());
      }
      // apply() updates the in-memory values at once and writes to disk in the background.
      editor.apply();
   }

   public static final class Companion {
      private Companion() {
      }

      public final void initialize(Context context) {
         // Each call replaces the instance, and the application context is used so no activity is
         // held.
         AppPref.instance = new AppPref(context.getApplicationContext());
      }
   }
}
