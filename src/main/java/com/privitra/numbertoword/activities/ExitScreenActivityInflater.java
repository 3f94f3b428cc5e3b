/*
 * Shared single instance that inflates the exit screen's view binding from a LayoutInflater;
 * ExitScreenActivity passes it to its superclass constructor.
 */
package com.privitra.numbertoword.activities;

import android.view.LayoutInflater;

import app.binding.ExitScreenBinding;

import kotlin.jvm.functions.Function1;

final class ExitScreenActivityInflater implements Function1<LayoutInflater, ExitScreenBinding> {
   public static final ExitScreenActivityInflater INSTANCE = new ExitScreenActivityInflater();

   ExitScreenActivityInflater() {
   }

   @Override
   public final ExitScreenBinding invoke(LayoutInflater inflater) {
      return ExitScreenBinding.inflate(inflater);
   }
}
