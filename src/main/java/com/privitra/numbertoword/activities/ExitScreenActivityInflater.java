package com.privitra.numbertoword.activities;

import android.view.LayoutInflater;

import app.binding.ExitScreenBinding;

import functions.Function1;

import internal.FunctionReferenceImpl;

/**
 * Function object passed to BaseActivity to inflate ExitScreenBinding from a LayoutInflater. It
 * holds no state, so one shared INSTANCE is enough.
 */
final class ExitScreenActivityInflater extends FunctionReferenceImpl implements Function1<LayoutInflater, ExitScreenBinding> {
   public static final ExitScreenActivityInflater INSTANCE = new ExitScreenActivityInflater();

   ExitScreenActivityInflater() {
      super(1, ExitScreenBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/privitra/numbertoword/databinding/ActivityExitScreenBinding;", 0);
   }

   @Override
   public final ExitScreenBinding invoke(LayoutInflater inflater) {
      return ExitScreenBinding.inflate(inflater);
   }
}
