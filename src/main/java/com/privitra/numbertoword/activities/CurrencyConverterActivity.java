package com.privitra.numbertoword.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;

import kotlin.collections.ArraysKt;

import com.privitra.numbertoword.R;
import com.privitra.numbertoword.datalayers.model.ExchangeRateModel;
import com.privitra.numbertoword.datalayers.retrofit.ApiInterface;
import com.privitra.numbertoword.datalayers.retrofit.RetrofitProvider;
import com.google.gson.Gson;

import app.listener.AdConfig;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import app.binding.ActivityCurrencyConverterBinding;

import app.dialogs.AdHelper;
import app.dialogs.DialogsKt;
import app.dialogs.AppUtils;
import app.network.HttpException;
import app.dialogs.PrefsConstants;

import kotlin.jvm.internal.Intrinsics;

import kotlin.io.FilesKt;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * Converts an entered amount between two chosen currencies. Rates come from a JSON file cached in
 * app storage. The selected from/to currency state lives in PrefsConstants, and the text views
 * mirror it.
 */
public final class CurrencyConverterActivity extends BaseActivity<ActivityCurrencyConverterBinding> {

    private final ActivityResultLauncher<Intent> currencyListLauncher;
    private Dialog dialog;
    private List<String> lstCurrencyCode;
    private String selectedAmountType = "";

    public CurrencyConverterActivity() {
        super(CurrencyConverterActivityInflater.INSTANCE);
        final CurrencyConverterActivity currencyConverterActivity = this;
        // Registers in the constructor, because result launchers must be registered before the
        // activity reaches STARTED.
        this.currencyListLauncher = registerForActivityResult(new StartActivityForResult(), result -> currencyListLauncher$lambda$0(currencyConverterActivity, result));
    }

    private final void fetchCurrencyJsonFromServer() {
        // If a cached rates file already exists, nothing is fetched. init() deletes the cache
        // first, so every activity creation downloads the rates again.
        String str = getRatesDir(this) + File.separator + getString(R.string.currency_rates_json);
        if (new File(str).exists()) {
            return;
        }
        // The dialog is shown before the request is enqueued and is dismissed on failure and on a
        // successful write. An answer without rates, or one that comes while the network check
        // fails, is handled as a failure.
        this.dialog.show();
        ApiInterface apiInterface = RetrofitProvider.Companion.createCurrencyService(ApiInterface.class);
        Call<ExchangeRateModel> exchangeCurrency = apiInterface != null ? apiInterface.getExchangeCurrency() : null;
        if (exchangeCurrency != null) {
            exchangeCurrency.enqueue(new Callback<ExchangeRateModel>() {
                @Override
                public void onFailure(Call<ExchangeRateModel> call, Throwable t) {
                    CurrencyConverterActivity.this.dialog.dismiss();
                    DialogsKt.showOkDialog(CurrencyConverterActivity.this);
                }

                @Override
                public void onResponse(Call<ExchangeRateModel> call, Response<ExchangeRateModel> response) {
                    try {
                        boolean isNetworkAvailable = AppUtils.isNetworkAvailable(CurrencyConverterActivity.this);
                        if (isNetworkAvailable && response.body() != null) {
                            // Serialises the response body back to JSON, and the later lookups
                            // read it as a JSONObject. The last_update key must exist, or
                            // getString throws.
                            JSONObject jSONObject = new JSONObject(new Gson().toJson(response.body()));
                            CurrencyConverterActivity currencyConverterActivity = CurrencyConverterActivity.this;
                            String jSONObject2 = jSONObject.toString();
                            currencyConverterActivity.writeRatesFile(jSONObject2);
                            CurrencyConverterActivity.this.dialog.dismiss();
                            CurrencyConverterActivity.this.getBinding().lastUpdateLayout.setVisibility(0);
                            CurrencyConverterActivity.this.getBinding().lastUpdateRateText.setText(jSONObject.getString(CurrencyConverterActivity.this.getString(R.string.last_update)).toString());
                        } else {
                            onFailure(call, new HttpException(response.code()));
                        }
                    } catch (Throwable th) {
                        // Rethrows any failure, including IOException from the file write, without
                        // wrapping it, so it surfaces on the callback thread.
                        throw rethrowUnchecked(th);
                    }
                }

                // Lets checked exceptions pass through unchanged
                @SuppressWarnings("unchecked")
                private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            });
        }
    }

    /**
     * Returns the rates directory inside app files, creating it if it is missing. The result of
     * mkdirs is not checked.
     */
    private final String getRatesDir(Context context) {
        File file = new File(context.getFilesDir().getPath() + File.separator + getString(R.string.json_data));
        if (!file.exists()) {
            file.mkdirs();
        }
        return String.valueOf(file);
    }

    private final void goToCurrencyList() {
        Intent intent = new Intent(this, CurrencyListActivity.class);
        // The currency list screen echoes back only the selected values. selectedAmountType tells
        // the result handler which side, from or to, to update.
        intent.putExtra(PrefsConstants.getCurrencyType(), this.selectedAmountType);
        // Each extra uses the same PrefsConstants value as both its key and its value.
        intent.putExtra(PrefsConstants.getFromCurrencyCode(), PrefsConstants.getFromCurrencyCode());
        intent.putExtra(PrefsConstants.getFromCurrencySymbol(), PrefsConstants.getFromCurrencySymbol());
        intent.putExtra(PrefsConstants.getFromCountryName(), PrefsConstants.getFromCountryName());
        intent.putExtra(PrefsConstants.getToCurrencyCode(), PrefsConstants.getToCurrencyCode());
        intent.putExtra(PrefsConstants.getToCurrencySymbol(), PrefsConstants.getToCurrencySymbol());
        intent.putExtra(PrefsConstants.getToCountryName(), PrefsConstants.getToCountryName());
        this.currencyListLauncher.launch(intent);
    }

    private final void handleScreenEnterAnimation() {
        // On API 28 and below the cursor is hidden on entry and shown again when the field is
        // tapped, in openKeyboard.
        if (Build.VERSION.SDK_INT <= 28) {
            getBinding().edtCurrencyConverterScreen.setCursorVisible(false);
        }
    }

    private final void handleScreenExitAnimation() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    private final void listenToAmountChanges() {
        getBinding().edtCurrencyConverterScreen.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // An empty field clears the result and hides the rate lines. Any other text
                // triggers a recomputation.
                boolean hasText = false;
                if (charSequence != null && charSequence.length() > 0) {
                    hasText = true;
                }
                if (hasText) {
                    CurrencyConverterActivity.this.updateCurrencyResult();
                } else {
                    CurrencyConverterActivity.this.getBinding().tvResult.setText(CurrencyConverterActivity.this.getString(R.string.dash));
                    CurrencyConverterActivity.this.getBinding().tvResultSymbol.setVisibility(8);
                    CurrencyConverterActivity.this.getBinding().tvResultCode.setVisibility(8);
                    CurrencyConverterActivity.this.getBinding().tvToRate.setVisibility(8);
                    CurrencyConverterActivity.this.getBinding().tvFromRate.setVisibility(8);
                    CurrencyConverterActivity.this.getBinding().tvToRate.setText(CurrencyConverterActivity.this.getString(R.string.clear));
                    CurrencyConverterActivity.this.getBinding().tvFromRate.setText(CurrencyConverterActivity.this.getString(R.string.clear));
                }
            }
        });
    }

    private final void listenToConfirmAction() {
        final CurrencyConverterActivity currencyConverterActivity = this;
        getBinding().edtCurrencyConverterScreen.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean handled;
                handled = CurrencyConverterActivity.listenToConfirmAction$lambda$3(currencyConverterActivity, textView, actionId, keyEvent);
                return handled;
            }
        });
    }

    private static final boolean listenToConfirmAction$lambda$3(CurrencyConverterActivity this$0, TextView view, int actionId, KeyEvent keyEvent) {
        // Action id 6 is IME_ACTION_DONE. Returning false lets the default action, such as closing
        // the keyboard, still happen.
        if (actionId == 6 && String.valueOf(this$0.getBinding().edtCurrencyConverterScreen.getText()).length() == 0) {
            String string = this$0.getString(R.string.enter_amount);
            this$0.showToast(string, true);
        }
        return false;
    }

    /**
     * Shows nothing when the rates file is absent, for example while the download is still in
     * flight.
     */
    private final void makeReferenceConversion(String str, String str2, double amount) {
        String str3 = getRatesDir(this) + File.separator + getString(R.string.currency_rates_json);
        File file = new File(str3);
        if (file.exists()) {
            displayConversion(FilesKt.readText(file, Charsets.UTF_8), str, str2, amount);
        }
    }

    private final void updateCurrencyResult() {
        String obj = getBinding().tvFromCode.getText().toString();
        String obj2 = getBinding().tvToCode.getText().toString();
        Double doubleOrNull = StringsKt.toDoubleOrNull(String.valueOf(getBinding().edtCurrencyConverterScreen.getText()));
        // Empty currency codes or text that is not a number reset the result instead of
        // converting.
        if (obj.length() == 0 || obj2.length() == 0 || doubleOrNull == null) {
            resetResult();
        } else {
            makeReferenceConversion(obj, obj2, doubleOrNull.doubleValue());
        }
    }

    private final void removeCacheData() {
        String ratesDir = getRatesDir(this);
        String str = ratesDir + File.separator + getString(R.string.currency_rates_json);
        // Deleting the cache forces fetchCurrencyJsonFromServer to download fresh rates.
        if (new File(ratesDir).exists() && new File(str).exists()) {
            new File(str).delete();
        }
    }

    private final void openKeyboard() {
        if (Build.VERSION.SDK_INT <= 28) {
            getBinding().edtCurrencyConverterScreen.setCursorVisible(true);
        }
        AppUtils.showKeyboard(this, getBinding().edtCurrencyConverterScreen);
    }

    /**
     * Each currency key maps to a comma-separated string of rates, ordered like
     * R.array.currency_code. The from-currency row indexed at the to-currency's position gives the
     * forward rate, and the reverse lookup gives the backward rate.
     */
    private final void displayConversion(String str, String str2, String str3, double amount) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            List<String> list = this.lstCurrencyCode;
            int indexOf3 = list.indexOf(str2);
            List<String> list2 = this.lstCurrencyCode;
            int indexOf4 = list2.indexOf(str3);
            String string = jSONObject.getString(str2);
            List split$default = StringsKt.split(string, new String[]{","}, false, 0);
            String string2 = jSONObject.getString(str3);
            List split$default2 = StringsKt.split(string2, new String[]{","}, false, 0);
            // An unknown code makes indexOf return -1, and get(-1) then throws. The catch below
            // turns that into a toast.
            final double parseDouble = Double.parseDouble((String) split$default.get(indexOf4));
            final double parseDouble2 = Double.parseDouble((String) split$default2.get(indexOf3));
            getBinding().tvFromRate.setVisibility(0);
            getBinding().tvFromRate.setText(getString(R.string.one) + PrefsConstants.getFromCurrencyCode() + " = " + parseDouble + " " + PrefsConstants.getToCurrencyCode());
            getBinding().tvToRate.setVisibility(0);
            getBinding().tvToRate.setText(getString(R.string.one) + PrefsConstants.getToCurrencyCode() + " = " + parseDouble2 + " " + PrefsConstants.getFromCurrencyCode());
            // Keeps at most two decimals with grouping: 1234.567 with a rate of 2 gives
            // "2,469.13".
            String format = new DecimalFormat("#,###.##").format(amount * parseDouble);
            getBinding().tvResultSymbol.setVisibility(0);
            getBinding().tvResultCode.setVisibility(0);
            getBinding().tvResult.setSelected(true);
            getBinding().tvResult.setText(format.toString());
            getBinding().tvResultSymbol.setText(PrefsConstants.getToCurrencySymbol());
            getBinding().tvResultCode.setText(PrefsConstants.getToCurrencyCode());
        } catch (Exception unused) {
            String string3 = getString(R.string.something_went_wrong_please_try_again);
            showToast(string3, true);
        }
    }

    private static final void currencyListLauncher$lambda$0(CurrencyConverterActivity this$0, ActivityResult result) {
        // -1 is RESULT_OK. A missing currency code ignores the whole result, but a missing country
        // name or symbol only skips that field.
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            String stringExtra = data != null ? data.getStringExtra(PrefsConstants.getSelectedCurrencyCode()) : null;
            Intent data2 = result.getData();
            String stringExtra2 = data2 != null ? data2.getStringExtra(PrefsConstants.getSelectedCountryName()) : null;
            Intent data3 = result.getData();
            String stringExtra3 = data3 != null ? data3.getStringExtra(PrefsConstants.getSelectedCountryFlag()) : null;
            Intent data4 = result.getData();
            String stringExtra4 = data4 != null ? data4.getStringExtra(PrefsConstants.getSelectedCurrencySymbol()) : null;
            if (stringExtra == null) {
                return;
            }
            String string = this$0.getString(R.string.from);
            // Compares against the localised from/to string that the click handler stored in
            // selectedAmountType.
            if (Intrinsics.areEqual(this$0.selectedAmountType, string)) {
                PrefsConstants.setFromCurrencyCode(stringExtra);
                if (stringExtra2 != null) {
                    PrefsConstants.setFromCountryName(stringExtra2);
                }
                if (stringExtra4 != null) {
                    PrefsConstants.setFromCurrencySymbol(stringExtra4);
                }
                this$0.getBinding().tvFromCode.setText(stringExtra);
                this$0.getBinding().tvFromFlag.setText(stringExtra3);
                this$0.getBinding().tvFromSymbol.setText(stringExtra4);
                this$0.updateCurrencyResult();
            }
            String string2 = this$0.getString(R.string.to);
            if (Intrinsics.areEqual(this$0.selectedAmountType, string2)) {
                PrefsConstants.setToCurrencyCode(stringExtra);
                if (stringExtra2 != null) {
                    PrefsConstants.setToCountryName(stringExtra2);
                }
                if (stringExtra4 != null) {
                    PrefsConstants.setToCurrencySymbol(stringExtra4);
                }
                this$0.getBinding().tvToCode.setText(stringExtra);
                this$0.getBinding().tvToFlag.setText(stringExtra3);
                this$0.updateCurrencyResult();
            }
        }
    }

    private final void writeRatesFile(String jsonString) throws IOException {
        String ratesDir = getRatesDir(this);
        String str = ratesDir + File.separator + getString(R.string.currency_rates_json);
        if (new File(ratesDir).exists()) {
            BufferedWriter bufferedWriter;
            // The existing file is deleted and rewritten in full, so the cache always holds
            // exactly one response.
            if (new File(str).exists()) {
                new File(str).delete();
                bufferedWriter = new BufferedWriter(new FileWriter(new File(str)));
            } else {
                bufferedWriter = new BufferedWriter(new FileWriter(new File(str)));
            }
            try {
                bufferedWriter.write(jsonString);
            } finally {
                bufferedWriter.close();
            }
        }
    }

    private final void attachClickListeners() {
        final CurrencyConverterActivity currencyConverterActivity = this;
        getBinding().toolbarBinding.ivCurrencyConverterBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CurrencyConverterActivity.attachClickListeners$lambda$20(currencyConverterActivity, view);
            }
        });
        getBinding().fromCurrencyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CurrencyConverterActivity.attachClickListeners$lambda$21(currencyConverterActivity, view);
            }
        });
        getBinding().toCurrencyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CurrencyConverterActivity.attachClickListeners$lambda$22(currencyConverterActivity, view);
            }
        });
        getBinding().swapImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CurrencyConverterActivity.attachClickListeners$lambda$23(currencyConverterActivity, view);
            }
        });
        getBinding().edtCurrencyConverterScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CurrencyConverterActivity.attachClickListeners$lambda$24(currencyConverterActivity, view);
            }
        });
    }

    private static final void attachClickListeners$lambda$20(CurrencyConverterActivity this$0, View view) {
        this$0.handleScreenExitAnimation();
    }

    private static final void attachClickListeners$lambda$21(CurrencyConverterActivity this$0, View view) {
        String string = this$0.getString(R.string.from);
        this$0.selectedAmountType = string;
        this$0.goToCurrencyList();
    }

    private static final void attachClickListeners$lambda$22(CurrencyConverterActivity this$0, View view) {
        String string = this$0.getString(R.string.to);
        this$0.selectedAmountType = string;
        this$0.goToCurrencyList();
    }

    private static final void attachClickListeners$lambda$23(CurrencyConverterActivity this$0, View view) {
        this$0.swapCurrency();
    }

    private static final void attachClickListeners$lambda$24(CurrencyConverterActivity this$0, View view) {
        this$0.openKeyboard();
    }

    private final void setDefaultCountry() {
        String string = getString(R.string.india_country_code);
        String string2 = getString(R.string.usa_country_code);
        String string3 = getString(R.string.india_flag);
        String string4 = getString(R.string.usa_flag);
        String string5 = getString(R.string.india);
        String string6 = getString(R.string.usa);
        String string7 = getString(R.string.india_currency);
        String string8 = getString(R.string.usa_currency);
        PrefsConstants.setFromCountryName(string5);
        PrefsConstants.setFromCurrencySymbol(string7);
        PrefsConstants.setToCountryName(string6);
        PrefsConstants.setToCurrencySymbol(string8);
        // Codes are stored after names and symbols. The default pair is India to USA, using string
        // resources.
        PrefsConstants.setFromCurrencyCode(string);
        PrefsConstants.setToCurrencyCode(string2);
        getBinding().tvFromFlag.setText(string3);
        getBinding().tvFromCode.setText(string);
        getBinding().tvToFlag.setText(string4);
        getBinding().tvToCode.setText(string2);
        getBinding().tvFromSymbol.setText(string7);
    }

    private final void resetResult() {
        getBinding().tvResult.setText(getString(R.string.dash));
        getBinding().tvResultSymbol.setVisibility(8);
        getBinding().tvResultCode.setVisibility(8);
    }

    /**
     * Swaps code, symbol and country name in PrefsConstants and swaps the flags from the views,
     * then recomputes so the displayed result matches the new direction.
     */
    private final void swapCurrency() {
        String fromCurrencyCode = PrefsConstants.getFromCurrencyCode();
        PrefsConstants.setFromCurrencyCode(PrefsConstants.getToCurrencyCode());
        PrefsConstants.setToCurrencyCode(fromCurrencyCode);
        String fromCurrencySymbol = PrefsConstants.getFromCurrencySymbol();
        PrefsConstants.setFromCurrencySymbol(PrefsConstants.getToCurrencySymbol());
        PrefsConstants.setToCurrencySymbol(fromCurrencySymbol);
        String fromCountryName = PrefsConstants.getFromCountryName();
        PrefsConstants.setFromCountryName(PrefsConstants.getToCountryName());
        PrefsConstants.setToCountryName(fromCountryName);
        String obj = getBinding().tvFromFlag.getText().toString();
        String obj2 = getBinding().tvToFlag.getText().toString();
        getBinding().tvFromFlag.setText(obj2);
        getBinding().tvToFlag.setText(obj);
        getBinding().tvFromCode.setText(PrefsConstants.getFromCurrencyCode());
        getBinding().tvToCode.setText(PrefsConstants.getToCurrencyCode());
        getBinding().tvFromSymbol.setText(PrefsConstants.getFromCurrencySymbol());
        updateCurrencyResult();
    }

    private final void init() {
        handleScreenEnterAnimation();
        Window window = getWindow();
        AppUtils.setStatusBarColor(this, window, getBinding().toolbarBinding.toolbar);
        AdHelper.initAds(this);
        AdHelper.loadBanner(this, getBinding().adsBinding.rlAds);
        // The currency code list must be loaded before any conversion, because displayConversion
        // indexes rate rows by its order.
        String[] stringArray = getResources().getStringArray(R.array.currency_code);
        this.lstCurrencyCode = ArraysKt.toList(stringArray);
        // Order matters. The cache is removed before fetching, and the dialog is created before
        // fetchCurrencyJsonFromServer calls show() on it.
        removeCacheData();
        attachClickListeners();
        resetResult();
        listenToAmountChanges();
        setDefaultCountry();
        this.dialog = DialogsKt.createNonCancelableDialog(this);
        fetchCurrencyJsonFromServer();
        listenToConfirmAction();
    }

    @Override
    protected AdConfig getAdConfig() {
        return null;
    }

    @Override
    protected boolean handleBackPress() {
        AppCompatEditText edtCurrencyConverterScreen = getBinding().edtCurrencyConverterScreen;
        AppUtils.hideKeyboard(this, edtCurrencyConverterScreen);
        stopAds();
        AdHelper.showInterstitial(this);
        // Always consumes the back press. The interstitial ad path decides when the screen closes.
        return true;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        init();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopAds();
    }

    /** Stops the screen's banner ad: the banner view leaves its container. */
    private void stopAds() {
        getBinding().adsBinding.rlAds.removeAllViews();
    }
}
