/*
 * Hands the screen's view-binding inflation to the base activity as a Kotlin function;
 * CurrencyConverterActivity passes the single shared INSTANCE to its superclass constructor.
 */
package com.privitra.numbertoword.activities;

import android.view.LayoutInflater;

import app.binding.ActivityCurrencyConverterBinding;

import kotlin.jvm.functions.Function1;

final class CurrencyConverterActivityInflater implements Function1<LayoutInflater, ActivityCurrencyConverterBinding> {
    public static final CurrencyConverterActivityInflater INSTANCE = new CurrencyConverterActivityInflater();

    CurrencyConverterActivityInflater() {
    }

    @Override
    public final ActivityCurrencyConverterBinding invoke(LayoutInflater inflater) {
        return ActivityCurrencyConverterBinding.inflate(inflater);
    }
}
