/*
 * Converts a typed amount from one currency to another using rates that are downloaded each time
 * the screen is created and stored as a JSON file in app storage. init deletes any earlier rates
 * file, fills both sides with default currencies and then starts the download, which shows a
 * dialog until the file is written. Every edit to the amount, currency pick or swap runs
 * updateCurrencyResult, which reads the codes from the on-screen views, reloads the file and shows
 * the converted value and both one-unit rates. Current selections live in PrefsConstants and are
 * mirrored into the views, and selectedAmountType records which side opened the currency list so
 * that its result updates that side.
 */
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
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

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

public final class CurrencyConverterActivity extends BaseActivity<ActivityCurrencyConverterBinding> {

    /**
     * Registered in the constructor because AndroidX requires result launchers to be registered
     * before the activity is started; results go to onCurrencyListResult.
     */
    private final ActivityResultLauncher<Intent> currencyListLauncher;
    /**
     * Created in init just before fetchCurrencyJsonFromServer, which shows it, so it is null until
     * then.
     */
    private Dialog dialog;
    /**
     * Currency codes in the order of the currency_code array; a code's position is the column used
     * to pick its rate out of another currency's comma-separated rate string.
     */
    private List<String> lstCurrencyCode;
    /**
     * Empty until a currency side is tapped, then holds the from or to string so the picker result
     * updates only that side; while it is empty, neither side is updated.
     */
    private String selectedAmountType = "";

    public CurrencyConverterActivity() {
        super(CurrencyConverterActivityInflater.INSTANCE);
        this.currencyListLauncher = registerForActivityResult(new StartActivityForResult(), result -> onCurrencyListResult(this, result));
    }

    private void fetchCurrencyJsonFromServer() {
        // Returns early when the rates file exists; init deletes the file first, so on screen
        // creation a download is always attempted.
        String ratesPath = getRatesDir(this) + File.separator + getString(R.string.currency_rates_json);
        if (new File(ratesPath).exists()) {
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
                            // The model is turned back into JSON with Gson and parsed into a
                            // JSONObject, so the saved file holds the model's fields, including
                            // the last-update entry read below.
                            JSONObject ratesJson = new JSONObject(new Gson().toJson(response.body()));
                            writeRatesFile(ratesJson.toString());
                            CurrencyConverterActivity.this.dialog.dismiss();
                            CurrencyConverterActivity.this.getBinding().lastUpdateLayout.setVisibility(View.VISIBLE);
                            CurrencyConverterActivity.this.getBinding().lastUpdateRateText.setText(ratesJson.getString(CurrencyConverterActivity.this.getString(R.string.last_update)));
                        } else {
                            // A missing body or no network reuses onFailure, so the dialog closes
                            // and the error dialog shows just as it does for a transport error.
                            onFailure(call, new HttpException(response.code()));
                        }
                    } catch (Throwable th) {
                        // rethrowUnchecked throws by itself, and the outer throw only satisfies
                        // the compiler; a JSONException or IOException therefore leaves onResponse
                        // unwrapped, even though the callback cannot declare checked exceptions.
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

    private String getRatesDir(Context context) {
        // The folder is created on demand so callers can build file paths inside it; the returned
        // string is the folder's path.
        File file = new File(context.getFilesDir().getPath() + File.separator + getString(R.string.json_data));
        if (!file.exists()) {
            file.mkdirs();
        }
        return String.valueOf(file);
    }

    /**
     * The picked currency comes back to onCurrencyListResult, which relies on selectedAmountType
     * being set before this call.
     */
    private void goToCurrencyList() {
        Intent intent = new Intent(this, CurrencyListActivity.class);
        intent.putExtra(PrefsConstants.getCurrencyType(), this.selectedAmountType);
        intent.putExtra(PrefsConstants.getFromCurrencyCode(), PrefsConstants.getFromCurrencyCode());
        intent.putExtra(PrefsConstants.getFromCurrencySymbol(), PrefsConstants.getFromCurrencySymbol());
        intent.putExtra(PrefsConstants.getFromCountryName(), PrefsConstants.getFromCountryName());
        intent.putExtra(PrefsConstants.getToCurrencyCode(), PrefsConstants.getToCurrencyCode());
        intent.putExtra(PrefsConstants.getToCurrencySymbol(), PrefsConstants.getToCurrencySymbol());
        intent.putExtra(PrefsConstants.getToCountryName(), PrefsConstants.getToCountryName());
        this.currencyListLauncher.launch(intent);
    }

    private void handleScreenEnterAnimation() {
        // On API 28 and below the cursor is hidden at start; openKeyboard shows it again on the
        // same versions when the field is tapped.
        if (Build.VERSION.SDK_INT <= 28) {
            getBinding().edtCurrencyConverterScreen.setCursorVisible(false);
        }
    }

    private void handleScreenExitAnimation() {
        // Goes through the back dispatcher rather than finishing directly, so the toolbar back
        // button follows the same path as a system back press.
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void listenToAmountChanges() {
        getBinding().edtCurrencyConverterScreen.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Empty text clears the result and both rate lines. Any other text, even something
                // like "." that will not parse, goes to updateCurrencyResult, which then falls
                // back to resetResult.
                boolean hasText = false;
                if (charSequence != null && charSequence.length() > 0) {
                    hasText = true;
                }
                if (hasText) {
                    CurrencyConverterActivity.this.updateCurrencyResult();
                } else {
                    CurrencyConverterActivity.this.getBinding().tvResult.setText(CurrencyConverterActivity.this.getString(R.string.dash));
                    CurrencyConverterActivity.this.getBinding().tvResultSymbol.setVisibility(View.GONE);
                    CurrencyConverterActivity.this.getBinding().tvResultCode.setVisibility(View.GONE);
                    CurrencyConverterActivity.this.getBinding().tvToRate.setVisibility(View.GONE);
                    CurrencyConverterActivity.this.getBinding().tvFromRate.setVisibility(View.GONE);
                    CurrencyConverterActivity.this.getBinding().tvToRate.setText(CurrencyConverterActivity.this.getString(R.string.clear));
                    CurrencyConverterActivity.this.getBinding().tvFromRate.setText(CurrencyConverterActivity.this.getString(R.string.clear));
                }
            }
        });
    }

    private void listenToConfirmAction() {
        getBinding().edtCurrencyConverterScreen.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                return onAmountEditorAction(CurrencyConverterActivity.this, textView, actionId, keyEvent);
            }
        });
    }

    private static boolean onAmountEditorAction(CurrencyConverterActivity activity, TextView view, int actionId, KeyEvent keyEvent) {
        // Returning false lets the default action, such as closing the keyboard, still happen.
        if (actionId == EditorInfo.IME_ACTION_DONE && String.valueOf(activity.getBinding().edtCurrencyConverterScreen.getText()).length() == 0) {
            // The hint appears only for Done on an empty field; text that does not parse as a
            // number gets no toast.
            activity.showToast(activity.getString(R.string.enter_amount), true);
        }
        return false;
    }

    private void makeReferenceConversion(String fromCode, String toCode, double amount) {
        // Without a rates file, for example before the download finishes or after it failed, the
        // result views keep what they already showed.
        File file = new File(getRatesDir(this) + File.separator + getString(R.string.currency_rates_json));
        if (file.exists()) {
            displayConversion(FilesKt.readText(file, Charsets.UTF_8), fromCode, toCode, amount);
        }
    }

    private void updateCurrencyResult() {
        // Codes come from the views, not from PrefsConstants, so every path that changes a
        // currency sets the code views before calling this. A blank code, or an amount that is not
        // a number, resets the result.
        String fromCode = getBinding().tvFromCode.getText().toString();
        String toCode = getBinding().tvToCode.getText().toString();
        Double amount = StringsKt.toDoubleOrNull(String.valueOf(getBinding().edtCurrencyConverterScreen.getText()));
        if (fromCode.length() == 0 || toCode.length() == 0 || amount == null) {
            resetResult();
        } else {
            makeReferenceConversion(fromCode, toCode, amount);
        }
    }

    private void removeCacheData() {
        // Deleting the cached file makes fetchCurrencyJsonFromServer download fresh rates, since
        // it skips the request when the file is present.
        String ratesDir = getRatesDir(this);
        String ratesPath = ratesDir + File.separator + getString(R.string.currency_rates_json);
        if (new File(ratesDir).exists() && new File(ratesPath).exists()) {
            new File(ratesPath).delete();
        }
    }

    private void openKeyboard() {
        if (Build.VERSION.SDK_INT <= 28) {
            getBinding().edtCurrencyConverterScreen.setCursorVisible(true);
        }
        AppUtils.showKeyboard(this, getBinding().edtCurrencyConverterScreen);
    }

    private void displayConversion(String ratesJson, String fromCode, String toCode, double amount) {
        try {
            JSONObject rates = new JSONObject(ratesJson);
            // Worked example: with codes [A, B, C], from A and to C give fromIndex 0 and toIndex
            // 2. If the file maps A to "1,0.5,0.02", then forwardRate is 0.02 and an amount of
            // 1500 shows as "30". A code missing from the list gives index -1, so get throws, and
            // the catch turns that into a toast.
            int fromIndex = this.lstCurrencyCode.indexOf(fromCode);
            int toIndex = this.lstCurrencyCode.indexOf(toCode);
            List<String> fromRates = StringsKt.split(rates.getString(fromCode), new String[]{","}, false, 0);
            List<String> toRates = StringsKt.split(rates.getString(toCode), new String[]{","}, false, 0);
            double forwardRate = Double.parseDouble(fromRates.get(toIndex));
            // The backward rate is read the other way round, from the to-currency's string at the
            // from-currency's position, so both one-unit lines come from the file rather than from
            // dividing.
            double backwardRate = Double.parseDouble(toRates.get(fromIndex));
            getBinding().tvFromRate.setVisibility(View.VISIBLE);
            getBinding().tvFromRate.setText(getString(R.string.one) + PrefsConstants.getFromCurrencyCode() + " = " + forwardRate + " " + PrefsConstants.getToCurrencyCode());
            getBinding().tvToRate.setVisibility(View.VISIBLE);
            getBinding().tvToRate.setText(getString(R.string.one) + PrefsConstants.getToCurrencyCode() + " = " + backwardRate + " " + PrefsConstants.getFromCurrencyCode());
            // The pattern groups thousands and keeps at most two decimals, dropping trailing
            // zeros: 1234.5 becomes "1,234.5" and 30.0 becomes "30".
            String result = new DecimalFormat("#,###.##").format(amount * forwardRate);
            getBinding().tvResultSymbol.setVisibility(View.VISIBLE);
            getBinding().tvResultCode.setVisibility(View.VISIBLE);
            getBinding().tvResult.setSelected(true);
            getBinding().tvResult.setText(result);
            getBinding().tvResultSymbol.setText(PrefsConstants.getToCurrencySymbol());
            getBinding().tvResultCode.setText(PrefsConstants.getToCurrencyCode());
        } catch (Exception e) {
            // A parse failure, a missing key or an out-of-range index all end here with a toast.
            showToast(getString(R.string.something_went_wrong_please_try_again), true);
        }
    }

    private static void onCurrencyListResult(CurrencyConverterActivity activity, ActivityResult result) {
        // A missing currency code ignores the whole result, but a missing country name or symbol
        // only skips that field.
        if (result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            // Each extra is read only when the result carries an Intent.
            String currencyCode = data != null ? data.getStringExtra(PrefsConstants.getSelectedCurrencyCode()) : null;
            String countryName = data != null ? data.getStringExtra(PrefsConstants.getSelectedCountryName()) : null;
            String countryFlag = data != null ? data.getStringExtra(PrefsConstants.getSelectedCountryFlag()) : null;
            String currencySymbol = data != null ? data.getStringExtra(PrefsConstants.getSelectedCurrencySymbol()) : null;
            if (currencyCode == null) {
                return;
            }
            if (activity.selectedAmountType.equals(activity.getString(R.string.from))) {
                PrefsConstants.setFromCurrencyCode(currencyCode);
                if (countryName != null) {
                    PrefsConstants.setFromCountryName(countryName);
                }
                if (currencySymbol != null) {
                    PrefsConstants.setFromCurrencySymbol(currencySymbol);
                }
                activity.getBinding().tvFromCode.setText(currencyCode);
                // The views take the values as returned, and a TextView shows null as empty text;
                // the stored country name and symbol change only when present.
                activity.getBinding().tvFromFlag.setText(countryFlag);
                activity.getBinding().tvFromSymbol.setText(currencySymbol);
                // Recomputing here shows the new conversion without the amount having to change.
                activity.updateCurrencyResult();
            }
            if (activity.selectedAmountType.equals(activity.getString(R.string.to))) {
                PrefsConstants.setToCurrencyCode(currencyCode);
                if (countryName != null) {
                    PrefsConstants.setToCountryName(countryName);
                }
                if (currencySymbol != null) {
                    PrefsConstants.setToCurrencySymbol(currencySymbol);
                }
                activity.getBinding().tvToCode.setText(currencyCode);
                activity.getBinding().tvToFlag.setText(countryFlag);
                activity.updateCurrencyResult();
            }
        }
    }

    private void writeRatesFile(String jsonString) throws IOException {
        // getRatesDir creates the folder if needed, so the existence check normally passes; an
        // existing file is deleted and rewritten whole.
        String ratesDir = getRatesDir(this);
        String ratesPath = ratesDir + File.separator + getString(R.string.currency_rates_json);
        if (new File(ratesDir).exists()) {
            BufferedWriter bufferedWriter;
            if (new File(ratesPath).exists()) {
                new File(ratesPath).delete();
                bufferedWriter = new BufferedWriter(new FileWriter(new File(ratesPath)));
            } else {
                bufferedWriter = new BufferedWriter(new FileWriter(new File(ratesPath)));
            }
            try {
                bufferedWriter.write(jsonString);
            } finally {
                // Closing in finally frees the file handle even when the write fails; an
                // IOException still reaches onResponse, which rethrows it.
                bufferedWriter.close();
            }
        }
    }

    private void attachClickListeners() {
        // Each listener forwards to a static handler that receives this activity.
        getBinding().toolbarBinding.ivCurrencyConverterBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackClicked(CurrencyConverterActivity.this, view);
            }
        });
        getBinding().fromCurrencyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onFromCurrencyClicked(CurrencyConverterActivity.this, view);
            }
        });
        getBinding().toCurrencyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onToCurrencyClicked(CurrencyConverterActivity.this, view);
            }
        });
        getBinding().swapImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSwapClicked(CurrencyConverterActivity.this, view);
            }
        });
        getBinding().edtCurrencyConverterScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAmountClicked(CurrencyConverterActivity.this, view);
            }
        });
    }

    private static void onBackClicked(CurrencyConverterActivity activity, View view) {
        activity.handleScreenExitAnimation();
    }

    private static void onFromCurrencyClicked(CurrencyConverterActivity activity, View view) {
        // The side is recorded before launching so that onCurrencyListResult knows which one to
        // update.
        activity.selectedAmountType = activity.getString(R.string.from);
        activity.goToCurrencyList();
    }

    private static void onToCurrencyClicked(CurrencyConverterActivity activity, View view) {
        activity.selectedAmountType = activity.getString(R.string.to);
        activity.goToCurrencyList();
    }

    private static void onSwapClicked(CurrencyConverterActivity activity, View view) {
        activity.swapCurrency();
    }

    private static void onAmountClicked(CurrencyConverterActivity activity, View view) {
        activity.openKeyboard();
    }

    private void setDefaultCountry() {
        // Overwrites the stored from and to selections with fixed defaults each time init runs,
        // and sets the matching views so updateCurrencyResult has codes to read.
        String indiaCode = getString(R.string.india_country_code);
        String usaCode = getString(R.string.usa_country_code);
        String indiaCurrency = getString(R.string.india_currency);
        PrefsConstants.setFromCountryName(getString(R.string.india));
        PrefsConstants.setFromCurrencySymbol(indiaCurrency);
        PrefsConstants.setToCountryName(getString(R.string.usa));
        PrefsConstants.setToCurrencySymbol(getString(R.string.usa_currency));
        PrefsConstants.setFromCurrencyCode(indiaCode);
        PrefsConstants.setToCurrencyCode(usaCode);
        getBinding().tvFromFlag.setText(getString(R.string.india_flag));
        getBinding().tvFromCode.setText(indiaCode);
        getBinding().tvToFlag.setText(getString(R.string.usa_flag));
        getBinding().tvToCode.setText(usaCode);
        getBinding().tvFromSymbol.setText(indiaCurrency);
    }

    private void resetResult() {
        getBinding().tvResult.setText(getString(R.string.dash));
        getBinding().tvResultSymbol.setVisibility(View.GONE);
        getBinding().tvResultCode.setVisibility(View.GONE);
    }

    /**
     * Code, symbol and country name are swapped in PrefsConstants through a temporary; flags exist
     * only in the views, so they are swapped there. Example: 100 from A to B afterwards converts
     * 100 from B to A.
     */
    private void swapCurrency() {
        String fromCurrencyCode = PrefsConstants.getFromCurrencyCode();
        PrefsConstants.setFromCurrencyCode(PrefsConstants.getToCurrencyCode());
        PrefsConstants.setToCurrencyCode(fromCurrencyCode);
        String fromCurrencySymbol = PrefsConstants.getFromCurrencySymbol();
        PrefsConstants.setFromCurrencySymbol(PrefsConstants.getToCurrencySymbol());
        PrefsConstants.setToCurrencySymbol(fromCurrencySymbol);
        String fromCountryName = PrefsConstants.getFromCountryName();
        PrefsConstants.setFromCountryName(PrefsConstants.getToCountryName());
        PrefsConstants.setToCountryName(fromCountryName);
        String fromFlag = getBinding().tvFromFlag.getText().toString();
        String toFlag = getBinding().tvToFlag.getText().toString();
        getBinding().tvFromFlag.setText(toFlag);
        getBinding().tvToFlag.setText(fromFlag);
        getBinding().tvFromCode.setText(PrefsConstants.getFromCurrencyCode());
        getBinding().tvToCode.setText(PrefsConstants.getToCurrencyCode());
        getBinding().tvFromSymbol.setText(PrefsConstants.getFromCurrencySymbol());
        updateCurrencyResult();
    }

    private void init() {
        // Order matters: the codes must be loaded before any conversion, the cache removed before
        // the fetch so that a download happens, and the dialog created before
        // fetchCurrencyJsonFromServer shows it.
        handleScreenEnterAnimation();
        AppUtils.setStatusBarColor(this, getWindow(), getBinding().toolbarBinding.toolbar);
        AdHelper.initAds(this);
        AdHelper.loadBanner(this, getBinding().adsBinding.rlAds);
        this.lstCurrencyCode = ArraysKt.toList(getResources().getStringArray(R.array.currency_code));
        removeCacheData();
        attachClickListeners();
        resetResult();
        listenToAmountChanges();
        // setDefaultCountry edits only code, flag and symbol views, not the amount field, so the
        // watcher added just before does not fire.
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
        AppUtils.hideKeyboard(this, getBinding().edtCurrencyConverterScreen);
        stopAds();
        AdHelper.showInterstitial(this);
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
        // Pausing removes the banner, the same step that back navigation takes in handleBackPress.
        stopAds();
    }

    /** Stops the screen's banner ad: the banner view leaves its container. */
    private void stopAds() {
        getBinding().adsBinding.rlAds.removeAllViews();
    }
}
