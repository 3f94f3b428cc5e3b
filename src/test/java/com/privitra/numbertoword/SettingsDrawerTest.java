/*
 * Robolectric tests of the rows in the home navigation drawer and the settings screen: share,
 * rate, privacy policy, licences, update, ad-free purchase and consent. Before an activity is
 * built, each test sets the network state through the shadow ConnectivityManager and the
 * store-install and EEA flags in AppPref. It then clicks rows and checks the started intents, the
 * dialogs and the stored preferences. Billing state is forced through PlayBilling.setStateForTest
 * and put back to UNPAID after every test.
 */
package com.privitra.numbertoword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.startup.InitializationProvider;

import com.common.module.activity.PrivacyPolicyActivity;
import com.common.module.storage.AppPref;
import com.privitra.numbertoword.activities.LicenseDetailActivity;
import com.privitra.numbertoword.activities.MainActivity;
import com.privitra.numbertoword.activities.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.concurrent.TimeUnit;

import app.binding.ActivityMainBinding;
import app.binding.ActivitySettingsBinding;
import billing.PlayBilling;

@RunWith(RobolectricTestRunner.class)
public class SettingsDrawerTest {

    /** Android creates the manifest's startup provider (WorkManager, process lifecycle) at launch. */
    @Before
    public void startProviders() {
        // The authority is the package name plus ".androidx-startup", the one the androidx startup
        // provider registers under.
        Robolectric.setupContentProvider(InitializationProvider.class, RuntimeEnvironment.getApplication().getPackageName() + ".androidx-startup");
    }

    @After
    public void resetBilling() {
        // The billing state is set statically, so without this reset a PENDING state would carry
        // into the next test.
        PlayBilling.setStateForTest(PlayBilling.State.UNPAID);
    }

    private static void setOnline(boolean online) {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A new capabilities object has no capabilities. Adding INTERNET marks the active network
        // as online, and leaving it empty marks it offline.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (online) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    private static SettingActivity openSettings(boolean fromStore, boolean eea) {
        // The flags are written before the activity is built because the row visibility is decided
        // during setup, as purchaseAndConsentRowsFollowStoreInstallAndEeaInSettingsAndDrawer
        // shows.
        AppPref.getInstance().setValue("IS_FROM_PLAY_STORE", fromStore);
        AppPref.getInstance().setValue("EEA_USER", eea);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Confirms the rate / buy-ad-free question that is showing. */
    private static void confirmLatestDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button is the "yes" of the question.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static boolean prefersTrue(String key) {
        // A missing key reads as false.
        return AppPref.getInstance().getSharedPreferences().getBoolean(key, false);
    }

    private static MainActivity openHome(boolean fromStore, boolean eea) {
        AppPref.getInstance().setValue("IS_FROM_PLAY_STORE", fromStore);
        AppPref.getInstance().setValue("EEA_USER", eea);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Opens the home drawer from the toolbar and taps one of its rows. */
    private static void tapDrawerRow(MainActivity home, View row) {
        click(home.getBinding().mainToolbar.ivSettings);
        // Advances main-looper time by one second so the drawer's posted opening work runs.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The host draws no frames: one computeScroll lets the drawer's slide settle as a frame would.
        home.getBinding().rootLayout.computeScroll();
        // The drawer must be visible before the row is tapped, so the click acts on an open
        // drawer.
        assertTrue(home.getBinding().rootLayout.isDrawerVisible(Gravity.START));
        click(row);
    }

    @Test
    public void homeDrawerSharesRatesOpensPolicyAndLicencesUpdatesAndStaysUnpaid() {
        setOnline(true);
        MainActivity home = openHome(true, true);
        ActivityMainBinding binding = home.getBinding();

        // Share starts a chooser that wraps ACTION_SEND, whose text begins with the
        // share_app_message string.
        tapDrawerRow(home, binding.llShareAppMenuNavigationDrawer);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(home.getString(R.string.share_app_message)));

        tapDrawerRow(home, binding.llRateAppMenuNavigationDrawer);
        confirmLatestDialog();
        // Rating opens the store page for this package only after the dialog is confirmed.
        String storePage = "market://details?id=" + home.getPackageName();
        assertEquals(storePage, shadowOf(home).getNextStartedActivity().getDataString());

        tapDrawerRow(home, binding.llPrivacyPolicyMenuNavigationDrawer);
        Intent privacy = shadowOf(home).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), privacy.getComponent().getClassName());
        String url = privacy.getStringExtra("url");
        assertNotNull(url);
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, privacy).setup().get();
        // The policy screen loads the url extra into its WebView.
        assertEquals(url, shadowOf((WebView) policy.findViewById(R.id.wvAll)).getLastLoadedUrl());

        tapDrawerRow(home, binding.llLicenceMenuNavigationDrawer);
        Intent licences = shadowOf(home).getNextStartedActivity();
        LicenseDetailActivity licence = Robolectric.buildActivity(LicenseDetailActivity.class, licences).setup().get();
        String page = shadowOf(licence.getBinding().wvAll).getLastLoadedUrl();
        // The licence screen loads an HTML page from the license folder of the app assets.
        assertTrue(page, page.startsWith("file:///android_asset/license/") && page.endsWith(".html"));

        tapDrawerRow(home, binding.llUpdateAppMenuNavigationDrawer);
        Dialog update = ShadowDialog.getLatestDialog();
        // Update now opens the same store page as rating and closes the dialog.
        click(update.findViewById(R.id.tvUpdateNow));
        assertEquals(storePage, shadowOf(home).getNextStartedActivity().getDataString());
        assertFalse(update.isShowing());

        tapDrawerRow(home, binding.llAdsMenuNavigationDrawer);
        confirmLatestDialog();
        // With billing UNPAID, confirming the ad-free question stores neither key and the row
        // stays visible.
        assertFalse(prefersTrue("REMOVE_ADS_KEY"));
        assertFalse(prefersTrue("IS_PURCHASE_PENDING"));
        assertEquals(View.VISIBLE, binding.llAdsMenuNavigationDrawer.getVisibility());
    }

    @Test
    public void settingsRowsShareAndOpenThePolicy() {
        setOnline(true);
        SettingActivity activity = openSettings(true, true);
        // The settings screen's share and privacy rows act like the drawer's.
        click(activity.getBinding().llShareApp);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        click(activity.getBinding().llPrivacy);
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), privacy.getComponent().getClassName());
        assertNotNull(privacy.getStringExtra("url"));
    }

    @Test
    public void offlineTapsShowTheOkDialogInsteadOfActing() {
        setOnline(false);
        SettingActivity activity = openSettings(true, true);
        ActivitySettingsBinding binding = activity.getBinding();
        // Offline, each of the three rows shows a dialog with secondary text instead of acting.
        // ivClose dismisses it, and no activity is started at all.
        for (View row : new View[] {binding.llPrivacy, binding.inAppLayout, binding.consentLayout}) {
            click(row);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertNotNull(dialog.findViewById(R.id.tvSecondaryText));
            click(dialog.findViewById(R.id.ivClose));
            assertFalse(dialog.isShowing());
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void purchaseAndConsentRowsFollowStoreInstallAndEeaInSettingsAndDrawer() {
        // With no store install both rows are hidden. Outside the EEA only the purchase row shows,
        // and inside it both show. The drawer follows the same rules.
        ActivitySettingsBinding notFromStore = openSettings(false, true).getBinding();
        assertEquals(View.GONE, notFromStore.inAppLayout.getVisibility());
        assertEquals(View.GONE, notFromStore.consentLayout.getVisibility());

        ActivitySettingsBinding notEea = openSettings(true, false).getBinding();
        assertEquals(View.VISIBLE, notEea.inAppLayout.getVisibility());
        assertEquals(View.GONE, notEea.consentLayout.getVisibility());

        ActivitySettingsBinding eea = openSettings(true, true).getBinding();
        assertEquals(View.VISIBLE, eea.inAppLayout.getVisibility());
        assertEquals(View.VISIBLE, eea.consentLayout.getVisibility());

        ActivityMainBinding homeNotFromStore = openHome(false, true).getBinding();
        assertEquals(View.GONE, homeNotFromStore.llAdsMenuNavigationDrawer.getVisibility());
        assertEquals(View.GONE, homeNotFromStore.llConsentAppMenuNavigationDrawer.getVisibility());

        ActivityMainBinding homeNotEea = openHome(true, false).getBinding();
        assertEquals(View.VISIBLE, homeNotEea.llAdsMenuNavigationDrawer.getVisibility());
        assertEquals(View.GONE, homeNotEea.llConsentAppMenuNavigationDrawer.getVisibility());

        ActivityMainBinding homeEea = openHome(true, true).getBinding();
        assertEquals(View.VISIBLE, homeEea.llConsentAppMenuNavigationDrawer.getVisibility());
    }

    @Test
    public void pendingPurchaseShowsThePendingDialogAndRemovesNoAds() {
        setOnline(true);
        // With a pending purchase, confirming sets IS_PURCHASE_PENDING but not REMOVE_ADS_KEY, and
        // shows a dialog whose tvBuy button closes it.
        PlayBilling.setStateForTest(PlayBilling.State.PENDING);
        SettingActivity activity = openSettings(true, true);

        click(activity.getBinding().inAppLayout);
        confirmLatestDialog();
        assertTrue(prefersTrue("IS_PURCHASE_PENDING"));
        assertFalse(prefersTrue("REMOVE_ADS_KEY"));
        Dialog pending = ShadowDialog.getLatestDialog();
        assertNotNull(pending.findViewById(R.id.tvBuy));
        click(pending.findViewById(R.id.tvBuy));
        assertFalse(pending.isShowing());

        // Opening the screen again while the purchase is still pending tells it again.
        openSettings(true, true);
        // Building the settings screen again while the purchase is still pending shows the pending
        // dialog again.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tvBuy));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
