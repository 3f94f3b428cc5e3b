package com.privitra.numbertoword.activities;

import android.view.LayoutInflater;

import app.binding.ActivityDemoBinding;

import functions.Function1;

import internal.FunctionReferenceImpl;

/**
 * Function object passed to BaseActivity to inflate ActivityDemoBinding from a LayoutInflater. It
 * holds no state, so one shared INSTANCE is enough.
 */
final class DemoActivityInflater extends FunctionReferenceImpl implements Function1<LayoutInflater, ActivityDemoBinding> {
   public static final DemoActivityInflater INSTANCE = new DemoActivityInflater();

   DemoActivityInflater() {
      super(1, ActivityDemoBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/privitra/numbertoword/databinding/ActivityDemoBinding;", 0);
   }

   @Override
   public final ActivityDemoBinding invoke(LayoutInflater inflater) {
      return ActivityDemoBinding.inflate(inflater);
   }
}
