package com.privitra.numbertoword.activities;

import android.view.LayoutInflater;

import app.binding.ActivityCurrencyConverterBinding;

import functions.Function1;

import internal.FunctionReferenceImpl;

/**
 * A single shared function object that inflates the converter screen binding. The base activity
 * receives it to build its view binding.
 */
final class BindingInflater extends FunctionReferenceImpl implements Function1<LayoutInflater, ActivityCurrencyConverterBinding> {
    public static final BindingInflater INSTANCE = new BindingInflater();

    BindingInflater() {
        // The arity of 1 and the signature string describe the referenced static
        // inflate(LayoutInflater) method.
        super(1, ActivityCurrencyConverterBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/privitra/numbertoword/databinding/ActivityCurrencyConverterBinding;", 0);
    }

    @Override
    public final ActivityCurrencyConverterBinding invoke(LayoutInflater inflater) {
        return ActivityCurrencyConverterBinding.inflate(inflater);
    }
}
