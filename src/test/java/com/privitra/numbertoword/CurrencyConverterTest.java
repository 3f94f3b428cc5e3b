/*
 * Drives the currency converter and currency list screens under Robolectric against the local
 * rates server from StandInServer, checking the texts each screen shows. Before each test a fresh
 * server starts, the cached Retrofit client is cleared and the emulated network gets internet
 * capability, so the converter fetches rates when it launches. After each test the server stops.
 * The converter is opened through openConverter, which runs the main looper through waitFor until
 * the rates have been handled. List rows are read only after layOut has measured the RecyclerView,
 * so names and rowOf see bound rows.
 */
package com.privitra.numbertoword;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.privitra.numbertoword.activities.CurrencyConverterActivity;
import com.privitra.numbertoword.activities.CurrencyListActivity;
import com.privitra.numbertoword.datalayers.retrofit.RetrofitProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.binding.ActivityCurrencyConverterBinding;
import app.binding.ActivityCurrencyListBinding;
import app.binding.CurrencyItemBinding;
import app.dialogs.PrefsConstants;
import server.StandInServer;

/** Rates from the stand-in server, conversion, the currency list and their rules. */
@RunWith(RobolectricTestRunner.class)
public class CurrencyConverterTest {
    /**
     * Started anew for each test; the failure test stops it first thing so the converter's fetch
     * fails.
     */
    private StandInServer server;

    /**
     * Runs before every test, so each test begins with a running server, no cached client and an
     * online network.
     */
    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        // RetrofitProvider keeps its Retrofit once built: drop it so it reads this server's URL.
        ReflectionHelpers.setStaticField(RetrofitProvider.class, "retrofitCurrency", null);
        // Robolectric's network has no internet capability until a test gives it one.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void convertsWithServedRatesPicksACurrencyAndSwaps() {
        CurrencyConverterActivity converter = openConverter();
        ActivityCurrencyConverterBinding b = converter.getBinding();
        // openConverter has already waited for the rates, so the cache file written from the
        // server's answer must exist and the served date must be shown; INR to USD is the pair
        // shown before any choice is made.
        assertTrue(new File(converter.getFilesDir(), "json_data/currency_rates.json").exists());
        assertEquals("31 May 2024", b.lastUpdateRateText.getText().toString());
        assertEquals("INR", b.tvFromCode.getText().toString());
        assertEquals("USD", b.tvToCode.getText().toString());

        // For 100 INR the result is 100 × 0.0119804 = 1.19804, asserted as 1.2. The two rate lines
        // give the rate both ways, and 1 / 83.47 ≈ 0.0119804.
        b.edtCurrencyConverterScreen.setText("100");
        assertEquals("1.2", b.tvResult.getText().toString());
        assertEquals("$", b.tvResultSymbol.getText().toString());
        assertEquals("USD", b.tvResultCode.getText().toString());
        assertEquals("1 INR = 0.0119804 USD", b.tvFromRate.getText().toString());
        assertEquals("1 USD = 83.47 INR", b.tvToRate.getText().toString());

        // The "to" side: the list shows the current choice; picking the euro comes back to it.
        b.toCurrencyLayout.performClick();
        // The click only records the started intent, so the list is built from it by hand; the
        // same intent is kept to deliver the result back to the converter.
        Intent request = shadowOf(converter).getNextStartedActivity();
        CurrencyListActivity list = Robolectric.buildActivity(CurrencyListActivity.class, request).setup().get();
        assertEquals("United States", list.getBinding().displaySelectedCountryText.getText().toString());
        // rowOf lays the list out first so the European Union row exists as a child; clicking it
        // finishes the list with a result.
        rowOf(list, "European Union").itemView.performClick();
        assertTrue(list.isFinishing());
        // receiveResult hands the list's result intent to the converter as Android would on
        // return, and idling the main looper runs any work it queued before the texts are read.
        shadowOf(converter).receiveResult(request, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        shadowOf(getMainLooper()).idle();
        assertEquals("INR", b.tvFromCode.getText().toString());
        assertEquals("EUR", b.tvToCode.getText().toString());
        assertEquals("\uD83C\uDDEA\uD83C\uDDFA", b.tvToFlag.getText().toString());
        // 100 × 0.0110423 = 1.10423, asserted as 1.1; only the "to" side changed, so the "from"
        // side stays INR.
        assertEquals("1.1", b.tvResult.getText().toString());
        assertEquals("1 INR = 0.0110423 EUR", b.tvFromRate.getText().toString());

        // Swapping exchanges the two sides and keeps the amount, so 100 EUR at 90.5609 gives
        // 9,056.09, with a thousands separator; 1 / 0.0110423 ≈ 90.5609.
        b.swapImage.performClick();
        assertEquals("EUR", b.tvFromCode.getText().toString());
        assertEquals("INR", b.tvToCode.getText().toString());
        assertEquals("€", b.tvFromSymbol.getText().toString());
        assertEquals("9,056.09", b.tvResult.getText().toString());
        assertEquals("₹", b.tvResultSymbol.getText().toString());
        assertEquals("1 EUR = 90.5609 INR", b.tvFromRate.getText().toString());
    }

    @Test
    public void badOrEmptyAmountResetsTheResult() {
        ActivityCurrencyConverterBinding b = openConverter().getBinding();
        // Setting 100 first makes a result show, so the reset to "-" below comes from ".", which
        // has no digits to read as an amount.
        b.edtCurrencyConverterScreen.setText("100");
        b.edtCurrencyConverterScreen.setText(".");
        assertEquals("-", b.tvResult.getText().toString());
        assertEquals(View.GONE, b.tvResultSymbol.getVisibility());
        assertEquals(View.GONE, b.tvResultCode.getVisibility());

        // An empty amount resets the result and hides both rate lines.
        b.edtCurrencyConverterScreen.setText("");
        assertEquals("-", b.tvResult.getText().toString());
        assertEquals(View.GONE, b.tvFromRate.getVisibility());
        assertEquals(View.GONE, b.tvToRate.getVisibility());
        // onEditorAction with IME_ACTION_DONE acts as pressing Done on the keyboard; with no
        // amount the converter answers with a toast.
        b.edtCurrencyConverterScreen.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Enter amount", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverFailureDismissesTheLoadingDialogAndShowsTheOkDialog() {
        // Stopping the server before the converter starts makes its rates request fail. Two
        // dialogs are expected in the order shown: the loading one, now dismissed, and the one
        // with a close button. No cache file is written from a failed fetch.
        server.stop();
        CurrencyConverterActivity converter = Robolectric.buildActivity(CurrencyConverterActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getShownDialogs().size() == 2);
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        assertFalse(dialogs.get(0).isShowing());
        assertTrue(dialogs.get(1).isShowing());
        assertTrue(dialogs.get(1).findViewById(R.id.ivClose) != null);
        assertFalse(new File(converter.getFilesDir(), "json_data/currency_rates.json").exists());
    }

    @Test
    public void serverErrorStatusDismissesTheLoadingDialogAndShowsTheOkDialog() throws Exception {
        // Port 0 lets the system pick a free loopback port. Every request is answered with status
        // 500 and, because the length is -1, with no body.
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        // The rates URL setting is pointed at this server before the converter is built, so its
        // fetch meets the 500.
        System.setProperty(StandInServer.RATES_URL, "http://127.0.0.1:" + failing.getAddress().getPort() + "/");
        try {
            CurrencyConverterActivity converter = Robolectric.buildActivity(CurrencyConverterActivity.class).setup().get();
            waitFor(() -> ShadowDialog.getShownDialogs().size() == 2);
            List<Dialog> dialogs = ShadowDialog.getShownDialogs();
            assertFalse(dialogs.get(0).isShowing());
            assertTrue(dialogs.get(1).findViewById(R.id.ivClose) != null);
            assertFalse(new File(converter.getFilesDir(), "json_data/currency_rates.json").exists());
        } finally {
            // stop(0) closes the server at once, without waiting for open exchanges to finish.
            failing.stop(0);
        }
    }

    @Test
    public void searchFiltersRanksByFirstLetterAndShowsNoResult() {
        // Only the currencyType extra is given, and it marks the list as the picker for the "from"
        // side.
        Intent intent = new Intent().putExtra(PrefsConstants.currencyType, "From");
        CurrencyListActivity list = Robolectric.buildActivity(CurrencyListActivity.class, intent).setup().get();
        ActivityCurrencyListBinding b = list.getBinding();
        b.searchLayout.performClick();
        assertEquals(View.VISIBLE, b.searchEditText.getVisibility());

        // Names starting with the query come before names that only contain it. For "in", India
        // leads, then China, Singapore and United Kingdom; for "u", the two United names lead,
        // then Australia and European Union.
        b.searchEditText.setText("in");
        assertEquals(List.of("India", "China", "Singapore", "United Kingdom"), names(list));
        assertEquals(View.VISIBLE, b.cancelImage.getVisibility());
        b.searchEditText.setText("u");
        assertEquals(List.of("United Kingdom", "United States", "Australia", "European Union"), names(list));

        // A query that no name contains empties the adapter and shows the no-result text.
        b.searchEditText.setText("zz");
        assertEquals(0, b.countryDetailsList.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, b.noResultText.getVisibility());

        // Back first closes the search and shows the whole list again; the next back leaves.
        list.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(list.isFinishing());
        assertEquals(View.GONE, b.searchEditText.getVisibility());
        assertEquals(View.GONE, b.noResultText.getVisibility());
        // Once the search is closed, the full list holds ten countries again.
        assertEquals(10, b.countryDetailsList.getAdapter().getItemCount());
        list.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(list.isFinishing());
    }

    /**
     * Waits until the last-update row is visible, which happens once the served rates are handled,
     * so callers read converted values and not the loading state.
     */
    private CurrencyConverterActivity openConverter() {
        CurrencyConverterActivity converter = Robolectric.buildActivity(CurrencyConverterActivity.class).setup().get();
        waitFor(() -> converter.getBinding().lastUpdateLayout.getVisibility() == View.VISIBLE);
        return converter;
    }

    /** Runs the main looper until the network answer has been handled, for at most ten seconds. */
    private static void waitFor(BooleanSupplier done) {
        // Up to 500 rounds of 20 ms sleep give the background request real time to answer, and
        // each idle runs what it posted to the main looper. The condition is checked before each
        // round, so a condition that is already true returns without idling.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        // If ten seconds pass without the condition, this assertion fails the test here and not in
        // later checks on a screen that is only partly loaded.
        assertTrue(done.getAsBoolean());
    }

    /**
     * Reads the shown country names in child order, top to bottom; only rows that are children
     * after layOut are seen.
     */
    private static List<String> names(CurrencyListActivity list) {
        RecyclerView rv = list.getBinding().countryDetailsList;
        layOut(rv);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(CurrencyItemBinding.bind(rv.getChildAt(i)).tvCountryName.getText().toString());
        }
        return names;
    }

    /**
     * Returns the holder of the first row whose country name matches exactly, so its itemView can
     * be clicked; if no row matches, the test fails and names the country.
     */
    private static RecyclerView.ViewHolder rowOf(CurrencyListActivity list, String country) {
        RecyclerView rv = list.getBinding().countryDetailsList;
        layOut(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (CurrencyItemBinding.bind(rv.getChildAt(i)).tvCountryName.getText().toString().equals(country)) {
                return rv.getChildViewHolder(rv.getChildAt(i));
            }
        }
        throw new AssertionError("no row for " + country);
    }

    /**
     * Calling measure and layout directly makes the RecyclerView create and bind its rows now; the
     * exact 1080 × 4000 size leaves room for the rows read here.
     */
    private static void layOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
    }
}
