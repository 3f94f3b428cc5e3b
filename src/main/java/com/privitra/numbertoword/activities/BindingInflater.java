package com.privitra.numbertoword.activities;

import android.view.LayoutInflater;

import app.binding.ActivityCurrencyConverterBinding;

import kotlin.jvm.functions.Function1;

/**
 * A single shared function object that inflates the converter screen binding. The base activity
 * receives it to build its view binding.
 */
final class BindingInflater implements Function1<LayoutInflater, ActivityCurrencyConverterBinding> {
    public static final BindingInflater INSTANCE = new BindingInflater();

    BindingInflater() {
    }

    @Override
    public final ActivityCurrencyConverterBinding invoke(LayoutInflater inflater) {
        return ActivityCurrencyConverterBinding.inflate(inflater);
    }
}
