/*
 * Shared single instance that inflates the demo screen's view binding from a LayoutInflater;
 * DemoActivity passes it to its superclass constructor.
 */
package com.privitra.numbertoword.activities;

import android.view.LayoutInflater;

import app.binding.ActivityDemoBinding;

import kotlin.jvm.functions.Function1;

final class DemoActivityInflater implements Function1<LayoutInflater, ActivityDemoBinding> {
   public static final DemoActivityInflater INSTANCE = new DemoActivityInflater();

   DemoActivityInflater() {
   }

   @Override
   public final ActivityDemoBinding invoke(LayoutInflater inflater) {
      return ActivityDemoBinding.inflate(inflater);
   }
}
