/*
 * Robolectric tests that drive the personal-details list, form and record screens against the real
 * Room database. The helpers build activities and pump the main looper while Room works on its own
 * threads. They also lay out RecyclerViews so that view holders exist, and read or write the
 * DataOfJsonModel table with plain SQL to seed records and check what was saved. Screens are
 * chained by taking each started intent and building the next activity from it. The database
 * singleton is closed and cleared after every test.
 */
package com.privitra.numbertoword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.privitra.numbertoword.activities.DisplayListPersonalDetailsActivity;
import com.privitra.numbertoword.activities.DisplayPersonalDetailsActivity;
import com.privitra.numbertoword.activities.FillPersonalDetailsActivity;
import com.privitra.numbertoword.datalayers.database.PersonalDetailsDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.binding.ActivityDisplayListPersonalDetailsBinding;

/** Personal details kept in the real Room database, through the list, form and record screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class PersonalDetailsTest {
    /**
     * Application used for database access, the clipboard service and the latest popup window.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The database is a process-wide singleton: each test starts with a fresh one. */
    @After
    public void closeDatabase() throws Exception {
        // INSTANCE is read by reflection. Closing it and setting it to null makes the next
        // getPersonalDetailsDatabase call build a new database instead of reusing a handle from
        // the previous test.
        Field instance = PersonalDetailsDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        PersonalDetailsDatabase db = (PersonalDetailsDatabase) instance.get(null);
        // Null when the test never touched the database, so there is nothing to close.
        if (db != null) {
            db.close();
        }
        // A null receiver works here because the field is static.
        instance.set(null, null);
    }

    /** Runs the main looper until the condition holds, while Room works on its own threads. */
    private static void waitFor(BooleanSupplier condition) {
        // The ceiling is 10 seconds. Each round idles the main looper first so that callbacks Room
        // posts back can run, then checks, then sleeps 10 ms so the background threads can make
        // progress.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked after the condition, so a condition that turns true on the
            // last pass still passes.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Fixed wait of 20 rounds (about 200 ms plus idle time), for steps that have no observable
     * condition to poll, such as building the form or closing a dialog.
     */
    private static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private DisplayListPersonalDetailsActivity openList() {
        // setup() runs create, start and resume. The list's adapter is only present once the first
        // load has arrived, so a non-null adapter marks that load as done.
        DisplayListPersonalDetailsActivity list = Robolectric.buildActivity(DisplayListPersonalDetailsActivity.class).setup().get();
        waitFor(() -> rows(list).getAdapter() != null);
        return list;
    }

    private static RecyclerView rows(DisplayListPersonalDetailsActivity list) {
        return list.getBinding().rvPersonalDetails;
    }

    private static View row(RecyclerView rv, int position) {
        // Nothing is drawn on this host, so the RecyclerView is measured and laid out by hand at
        // 1000x4000 px to make it create view holders. The height must fit the asked position, or
        // findViewHolderForAdapterPosition returns null and itemView throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The cast to TextView also covers EditText, which extends it.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void type(Dialog dialog, int id, String value) {
        ((EditText) dialog.findViewById(id)).setText(value);
    }

    /** Waits (bounded) for the screen that the activity's background work starts. */
    private static List<Intent> waitForStart(Activity activity) {
        // The intent is collected into a list because the lambda cannot assign a local.
        // getNextStartedActivity removes the intent it returns, so it must be kept the moment it
        // appears.
        List<Intent> next = new ArrayList<>();
        waitFor(() -> {
            Intent i = shadowOf(activity).getNextStartedActivity();
            if (i != null) {
                next.add(i);
            }
            return !next.isEmpty();
        });
        return next;
    }

    private static Intent started(Activity activity, Class<?> expected) {
        // No waiting here: this is for starts that happen synchronously on the click. The intent
        // is consumed, so a later call sees the next start.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Fills the six required fields of the form (the date row fills itself) and the purpose. */
    private static void fillForm(FillPersonalDetailsActivity fill, String account, String holder) {
        // Indices are form rows: 0 account, 1 holder, 2 date (null, skipped), 3 amount, 4 bank
        // name, 5 branch code, 6 purpose.
        String[] values = {account, holder, null, "2500", "City Bank", "CB001", "Rent"};
        RecyclerView rv = fill.getBinding().rvPersonalDetails;
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                ((EditText) row(rv, i).findViewById(R.id.edtAddPersonalDetails)).setText(values[i]);
            }
        }
    }

    private FillPersonalDetailsActivity openForm(Intent intent) {
        // settle() lets posted work that fills the rows, such as loading a stored record for
        // editing, finish before tests touch them.
        FillPersonalDetailsActivity fill = Robolectric.buildActivity(FillPersonalDetailsActivity.class, intent).setup().get();
        settle();
        return fill;
    }

    /** Saves the filled form under a name; returns the record screen's intent. */
    private static Intent save(FillPersonalDetailsActivity fill, String name) {
        // Save only shows once every required field holds an allowed value; the other tests check
        // that it stays hidden otherwise.
        assertEquals(View.VISIBLE, fill.getBinding().tvSave.getVisibility());
        fill.getBinding().tvSave.performClick();
        // The latest dialog is the naming dialog that the save button just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog, R.id.edtSaveNameOfPersonalDetails, name);
        dialog.findViewById(R.id.tvSave).performClick();
        // Saving writes on a background thread before the record screen is started, so the start
        // is polled for rather than read at once.
        List<Intent> next = waitForStart(fill);
        assertEquals(DisplayPersonalDetailsActivity.class.getName(), next.get(0).getComponent().getClassName());
        return next.get(0);
    }

    private static String field(String json, String title) {
        // The leading greedy .* makes the match bind to the last object with this title, and [^}]*
        // keeps the value inside that same object. If nothing matches, replaceAll returns the
        // whole JSON unchanged. Example: on record("Home", "111"), the title "Bank name" yields
        // "Bank".
        return json.replaceAll(".*\"title\":\"" + title + "\",[^}]*\"value\":\"([^\"]*)\".*", "$1");
    }

    private List<String[]> storedRows() {
        List<String[]> out = new ArrayList<>();
        // Reads the table directly, so assertions see what was persisted regardless of what the UI
        // shows. ORDER BY id puts rows in insertion order, so index 0 is the first record stored.
        try (Cursor c = PersonalDetailsDatabase.getPersonalDetailsDatabase(app).getOpenHelper().getReadableDatabase()
                .query("SELECT id, jsonString FROM DataOfJsonModel ORDER BY id")) {
            while (c.moveToNext()) {
                out.add(new String[]{c.getString(0), c.getString(1)});
            }
        }
        return out;
    }

    /**
     * Inserts only jsonString and leaves the id for the database to assign, bypassing the app's
     * save path.
     */
    private void store(String json) {
        PersonalDetailsDatabase.getPersonalDetailsDatabase(app).getOpenHelper().getWritableDatabase()
                .execSQL("INSERT INTO DataOfJsonModel (jsonString) VALUES (?)", new Object[]{json});
    }

    private static String record(String name, String account) {
        // Builds the JSON the app stores: six objects, each holding title, value and the record's
        // name in addName. For record("Home", "111") the first object is {"title":"Account
        // number","value":"111","addName":"Home"} and the holder is "A Home". Values are appended
        // unescaped.
        StringBuilder sb = new StringBuilder("[");
        String[][] f = {{"Account number", account}, {"Account holder's name", "A " + name}, {"Date", "01 May 2024"},
                {"Amount", "10"}, {"Bank name", "Bank"}, {"Branch code", "B1"}};
        for (int i = 0; i < f.length; i++) {
            sb.append(i == 0 ? "" : ",").append("{\"title\":\"").append(f[i][0]).append("\",\"value\":\"")
                    .append(f[i][1]).append("\",\"addName\":\"").append(name).append("\"}");
        }
        return sb.append("]").toString();
    }

    private static PopupWindow rowMenu(Application app, RecyclerView rv, int position) {
        // Tapping a row's icon opens its menu as a PopupWindow, which the shadow application hands
        // back as the latest one.
        row(rv, position).findViewById(R.id.ivPopUpIcon).performClick();
        return shadowOf(app).getLatestPopupWindow();
    }

    @Test
    public void addListViewRenameAndDeleteARecord() {
        // With an empty table the list shows the no-data panel and the add button, and hides the
        // RecyclerView.
        DisplayListPersonalDetailsActivity list = openList();
        ActivityDisplayListPersonalDetailsBinding lb = list.getBinding();
        assertEquals(View.VISIBLE, lb.llNoData.getVisibility());
        assertEquals(View.VISIBLE, lb.btnAddNew.getVisibility());
        assertEquals(View.GONE, lb.rvPersonalDetails.getVisibility());

        lb.btnAddNew.performClick();
        Intent formIntent = started(list, FillPersonalDetailsActivity.class);
        FillPersonalDetailsActivity fill = openForm(formIntent);
        // A fresh form hides Save until the required fields are filled.
        assertEquals(View.GONE, fill.getBinding().tvSave.getVisibility());
        fillForm(fill, "123456789", "Asha Rao");
        Intent recordIntent = save(fill, "Home");

        // The record screen opened straight after a save shows the saved name and no edit button.
        // It has seven rows: the six required fields plus the purpose.
        DisplayPersonalDetailsActivity view = Robolectric.buildActivity(DisplayPersonalDetailsActivity.class, recordIntent).setup().get();
        assertEquals("Home", view.getBinding().toolbar.titleText.getText().toString());
        assertEquals(View.GONE, view.getBinding().toolbar.editButton.getVisibility());
        RecyclerView fields = view.getBinding().rvDisplayPersonalSetails;
        assertEquals(7, fields.getAdapter().getItemCount());
        assertEquals("Account number", text(row(fields, 0), R.id.tvTitleDisplayPersonalDetails));
        assertEquals("123456789", text(row(fields, 0), R.id.tvResultDisplayPersonalDetails));
        assertEquals("City Bank", text(row(fields, 4), R.id.tvResultDisplayPersonalDetails));

        // The form reports the save to the list, which reloads from the database.
        shadowOf(list).receiveResult(formIntent, Activity.RESULT_OK, new Intent());
        // receiveResult delivers onActivityResult by hand, because Robolectric does not return
        // results between activities on its own.
        waitFor(() -> rows(list).getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, lb.rvPersonalDetails.getVisibility());
        assertEquals(View.GONE, lb.llNoData.getVisibility());
        assertEquals("Home", text(row(rows(list), 0), R.id.tvNameOfList));
        assertEquals("123456789", text(row(rows(list), 0), R.id.tvResultOfAccount));

        // Opened from the list, unlike after a save, the record screen shows the edit button.
        row(rows(list), 0).performClick();
        DisplayPersonalDetailsActivity opened = Robolectric.buildActivity(DisplayPersonalDetailsActivity.class,
                started(list, DisplayPersonalDetailsActivity.class)).setup().get();
        assertEquals("Home", opened.getBinding().toolbar.titleText.getText().toString());
        assertEquals(View.VISIBLE, opened.getBinding().toolbar.editButton.getVisibility());
        assertEquals("Asha Rao", text(row(opened.getBinding().rvDisplayPersonalSetails, 1), R.id.tvResultDisplayPersonalDetails));
        // Copy puts the fields on the clipboard as "title: value" lines, starting with the account
        // number.
        opened.getBinding().rlCopy.performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("Account number: 123456789\n"));

        rowMenu(app, rows(list), 0).getContentView().findViewById(R.id.llRename).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        // The rename dialog comes prefilled with the current name.
        assertEquals("Home", ((EditText) rename.findViewById(R.id.edtSaveNameOfPersonalDetails)).getText().toString());
        type(rename, R.id.edtSaveNameOfPersonalDetails, "Office");
        rename.findViewById(R.id.tvUpdate).performClick();
        waitFor(() -> "Office".equals(text(row(rows(list), 0), R.id.tvNameOfList)));
        // A new list activity reloads from the database, proving the rename was stored and not
        // only shown.
        DisplayListPersonalDetailsActivity reopened = openList();
        waitFor(() -> rows(reopened).getAdapter().getItemCount() == 1);
        assertEquals("Office", text(row(rows(reopened), 0), R.id.tvNameOfList));

        rowMenu(app, rows(list), 0).getContentView().findViewById(R.id.llDelete).performClick();
        // Delete asks for confirmation first, and tvYes confirms it. The empty table shows the row
        // left the database, not just the adapter.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
        waitFor(() -> rows(list).getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, lb.llNoData.getVisibility());
        assertEquals(View.VISIBLE, lb.btnAddNew.getVisibility());
        assertTrue(storedRows().isEmpty());
    }

    @Test
    public void emptyRequiredFieldsAreMarkedAndNothingIsUpdated() {
        // One seeded record opened for editing: the form is prefilled from its JSON, so row 4
        // holds "Bank".
        store(record("Home", "111"));
        DisplayListPersonalDetailsActivity list = openList();
        rowMenu(app, rows(list), 0).getContentView().findViewById(R.id.llEdit).performClick();
        FillPersonalDetailsActivity fill = openForm(started(list, FillPersonalDetailsActivity.class));
        RecyclerView rv = fill.getBinding().rvPersonalDetails;
        assertEquals("Bank", ((EditText) row(rv, 4).findViewById(R.id.edtAddPersonalDetails)).getText().toString());

        ((EditText) row(rv, 4).findViewById(R.id.edtAddPersonalDetails)).setText("");
        ((EditText) row(rv, 5).findViewById(R.id.edtAddPersonalDetails)).setText("");
        // With bank name and branch code cleared, Save stays hidden, and Update is tapped anyway.
        assertEquals(View.GONE, fill.getBinding().tvSave.getVisibility());
        fill.getBinding().tvUpdataData.performClick();
        settle();
        View bank = row(rv, 4);
        // Each empty required row shows its own message, a filled row (0) shows none, the form
        // stays open, and the stored record keeps "Bank".
        assertEquals(View.VISIBLE, bank.findViewById(R.id.tvEmptyField).getVisibility());
        assertEquals("Please enter the bank name", text(bank, R.id.tvEmptyField));
        assertEquals("Please enter the branch code", text(row(rv, 5), R.id.tvEmptyField));
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.tvEmptyField).getVisibility());
        assertFalse(fill.isFinishing());
        assertEquals("Bank", field(storedRows().get(0)[1], "Bank name"));
    }

    @Test
    public void namesAndRequiredValuesWithADotAreRefused() {
        // A value with a dot in a required field hides Save and shows the dot warning on that row.
        // "12.5" is then replaced by "12".
        FillPersonalDetailsActivity fill = openForm(new Intent(app, FillPersonalDetailsActivity.class));
        fillForm(fill, "42", "Ravi");
        ((EditText) row(fill.getBinding().rvPersonalDetails, 3).findViewById(R.id.edtAddPersonalDetails)).setText("12.5");
        assertEquals(View.GONE, fill.getBinding().tvSave.getVisibility());
        assertEquals(View.VISIBLE, row(fill.getBinding().rvPersonalDetails, 3).findViewById(R.id.tvDotField).getVisibility());
        ((EditText) row(fill.getBinding().rvPersonalDetails, 3).findViewById(R.id.edtAddPersonalDetails)).setText("12");

        fill.getBinding().rlExtraField.performClick();
        Dialog addField = ShadowDialog.getLatestDialog();
        type(addField, R.id.edtAddFieldPersonalDetails, "I.F.S.C");
        // An added-field label containing dots is flagged, and Save leaves the dialog open. "IFSC"
        // is accepted and becomes an eighth row at position 7, after the seven form rows.
        assertEquals(View.VISIBLE, addField.findViewById(R.id.tvDotField).getVisibility());
        addField.findViewById(R.id.tvSave).performClick();
        assertTrue(addField.isShowing());
        type(addField, R.id.edtAddFieldPersonalDetails, "IFSC");
        addField.findViewById(R.id.tvSave).performClick();
        assertFalse(addField.isShowing());
        settle();
        assertEquals(8, fill.getBinding().rvPersonalDetails.getAdapter().getItemCount());
        assertEquals("IFSC", text(row(fill.getBinding().rvPersonalDetails, 7), R.id.tvAddPersonalDetails));

        fill.getBinding().tvSave.performClick();
        Dialog saveDialog = ShadowDialog.getLatestDialog();
        // A record name with a dot is refused the same way: the naming dialog stays open and
        // nothing is written.
        type(saveDialog, R.id.edtSaveNameOfPersonalDetails, "my.bank");
        assertEquals(View.VISIBLE, saveDialog.findViewById(R.id.tvDotField).getVisibility());
        saveDialog.findViewById(R.id.tvSave).performClick();
        settle();
        assertTrue(saveDialog.isShowing());
        assertTrue(storedRows().isEmpty());
    }

    @Test
    public void identicalRecordsAreSharedOnce() {
        // Two identical "Home" records and one "Office" give three list rows.
        store(record("Home", "111"));
        store(record("Home", "111"));
        store(record("Office", "222"));
        DisplayListPersonalDetailsActivity list = openList();
        assertEquals(3, rows(list).getAdapter().getItemCount());

        // A long press enters selection with one row picked, and select-all raises the count to 3.
        row(rows(list), 0).performLongClick();
        assertEquals("1", list.getBinding().includeToolbar.tvSelectedCount.getText().toString());
        list.getBinding().includeToolbar.ivSelectAll.performClick();
        assertEquals("3", list.getBinding().includeToolbar.tvSelectedCount.getText().toString());
        list.getBinding().includeToolbar.ivShare.performClick();
        Intent chooser = shadowOf(list).getNextStartedActivity();
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // split with limit -1 keeps trailing empty parts, so the number of parts minus one is the
        // number of occurrences. For example, one occurrence gives 2 parts, hence 1. The two
        // identical records therefore appear once in the shared text, which ends with the package
        // name.
        assertEquals(1, shared.split("Account number: 111", -1).length - 1);
        assertEquals(1, shared.split("Account number: 222", -1).length - 1);
        assertTrue(shared.endsWith(app.getPackageName()));
    }

    @Test
    public void searchWithNoMatchShowsNoResult() {
        store(record("Home", "111"));
        store(record("Office", "222"));
        DisplayListPersonalDetailsActivity list = openList();
        list.getBinding().includeToolbar.ivSearch.performClick();
        assertEquals(View.VISIBLE, list.getBinding().includeToolbar.svSearch.getVisibility());

        // The lowercase query "off" matches "Office", so matching ignores case.
        list.getBinding().includeToolbar.svSearch.setQuery("off", false);
        assertEquals(1, rows(list).getAdapter().getItemCount());
        assertEquals("Office", text(row(rows(list), 0), R.id.tvNameOfList));

        // With no match the list is empty: the no-search-result text and the no-data panel show,
        // but the no-data title stays hidden.
        list.getBinding().includeToolbar.svSearch.setQuery("zz", false);
        assertEquals(0, rows(list).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getBinding().tvNoSearchResult.getVisibility());
        assertEquals(View.VISIBLE, list.getBinding().llNoData.getVisibility());
        assertEquals(View.GONE, list.getBinding().tvNoDataTitle.getVisibility());
    }

    @Test
    public void renamingALowerRowKeepsTheNewName() {
        store(record("Home", "111"));
        store(record("Office", "222"));
        // The list shows the newest record first (editUpdatesTheSameRecord checks this), so row 1
        // is the older "Home". It is opened once before the rename.
        DisplayListPersonalDetailsActivity list = openList();
        row(rows(list), 1).performClick();
        started(list, DisplayPersonalDetailsActivity.class);

        rowMenu(app, rows(list), 1).getContentView().findViewById(R.id.llRename).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        type(rename, R.id.edtSaveNameOfPersonalDetails, "Flat");
        rename.findViewById(R.id.tvUpdate).performClick();
        waitFor(() -> "Flat".equals(text(row(rows(list), 1), R.id.tvNameOfList)));
        // A new list keeps "Flat" on row 1 and "Office" on row 0: the rename reached the tapped
        // record only.
        DisplayListPersonalDetailsActivity reopened = openList();
        assertEquals("Flat", text(row(rows(reopened), 1), R.id.tvNameOfList));
        assertEquals("Office", text(row(rows(reopened), 0), R.id.tvNameOfList));
    }

    @Test
    public void editUpdatesTheSameRecord() {
        store(record("Home", "111"));
        store(record("Office", "222"));
        // Ids come from storedRows in insertion order, so index 1 is the "Office" record, which
        // the list shows on row 0.
        String officeId = storedRows().get(1)[0];
        DisplayListPersonalDetailsActivity list = openList();
        assertEquals("Office", text(row(rows(list), 0), R.id.tvNameOfList));

        rowMenu(app, rows(list), 0).getContentView().findViewById(R.id.llEdit).performClick();
        Intent edit = started(list, FillPersonalDetailsActivity.class);
        FillPersonalDetailsActivity fill = openForm(edit);
        // The edit form uses the edit_details toolbar title and offers Update.
        assertEquals(app.getString(R.string.edit_details), fill.getBinding().personalDetailsTab.tvAddDetailsToolbar.getText().toString());
        ((EditText) row(fill.getBinding().rvPersonalDetails, 4).findViewById(R.id.edtAddPersonalDetails)).setText("Union Bank");
        assertEquals(View.VISIBLE, fill.getBinding().tvUpdataData.getVisibility());
        fill.getBinding().tvUpdataData.performClick();
        List<Intent> next = waitForStart(fill);

        // Update starts the record screen with inserted_id set to the edited record's id. The
        // table still has two rows and keeps that id: the record is updated in place, untouched
        // fields such as the account stay, and "Home" is unchanged.
        assertEquals(Long.parseLong(officeId), next.get(0).getLongExtra("inserted_id", -1));
        List<String[]> stored = storedRows();
        assertEquals(2, stored.size());
        assertEquals(officeId, stored.get(1)[0]);
        assertEquals("Union Bank", field(stored.get(1)[1], "Bank name"));
        assertEquals("222", field(stored.get(1)[1], "Account number"));
        assertEquals("Bank", field(stored.get(0)[1], "Bank name"));
    }

    @Test
    public void aRecycledRowShowsItsWholeValue() {
        FillPersonalDetailsActivity fill = openForm(new Intent(app, FillPersonalDetailsActivity.class));
        RecyclerView rv = fill.getBinding().rvPersonalDetails;
        // The name is 30 characters long, longer than the 20 the branch-code row allows.
        String bank = "State Bank of a Very Long Name";
        ((EditText) row(rv, 4).findViewById(R.id.edtAddPersonalDetails)).setText(bank);
        // The branch-code holder (20 characters at most) is bound again to the bank-name row.
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(5);
        ((RecyclerView.Adapter) rv.getAdapter()).bindViewHolder(holder, 4);
        // The holder of position 5 has been bound again to position 4's data, and the full
        // 30-character value must show, so the branch-code row's length limit must not carry over
        // to a recycled holder.
        assertEquals(bank, ((EditText) holder.itemView.findViewById(R.id.edtAddPersonalDetails)).getText().toString());
    }

    @Test
    public void updateAfterRemovingTheEditedAddedField() {
        // The seeded record has six fields and no purpose, so the added IFSC row lands at position
        // 6 and deleting it leaves six rows.
        store(record("Home", "111"));
        DisplayListPersonalDetailsActivity list = openList();
        rowMenu(app, rows(list), 0).getContentView().findViewById(R.id.llEdit).performClick();
        FillPersonalDetailsActivity fill = openForm(started(list, FillPersonalDetailsActivity.class));
        RecyclerView rv = fill.getBinding().rvPersonalDetails;
        fill.getBinding().rlExtraField.performClick();
        Dialog addField = ShadowDialog.getLatestDialog();
        type(addField, R.id.edtAddFieldPersonalDetails, "IFSC");
        addField.findViewById(R.id.tvSave).performClick();
        settle();
        ((EditText) row(rv, 6).findViewById(R.id.edtAddPersonalDetails)).setText("CB0001");
        // The added field gets a value before it is removed. Update still opens the record screen,
        // the stored JSON has no IFSC entry, and the original fields remain.
        row(rv, 6).findViewById(R.id.ivDeleteLayout).performClick();
        settle();
        assertEquals(6, rv.getAdapter().getItemCount());

        fill.getBinding().tvUpdataData.performClick();
        Intent next = waitForStart(fill).get(0);
        assertEquals(DisplayPersonalDetailsActivity.class.getName(), next.getComponent().getClassName());
        String stored = storedRows().get(0)[1];
        assertFalse(stored.contains("IFSC"));
        assertEquals("111", field(stored, "Account number"));
    }

    @Test
    public void longPressAfterOpeningASearchResultFlagsNoOtherRecord() {
        // Searching "hom" leaves only "Home". Opening it passes its JSON in latest_data, which
        // holds the holder value "A Home".
        store(record("Home", "111"));
        store(record("Office", "222"));
        DisplayListPersonalDetailsActivity list = openList();
        list.getBinding().includeToolbar.ivSearch.performClick();
        list.getBinding().includeToolbar.svSearch.setQuery("hom", false);
        row(rows(list), 0).performClick();
        Intent opened = started(list, DisplayPersonalDetailsActivity.class);
        assertTrue(opened.getStringExtra("latest_data").contains("A Home"));
        shadowOf(list).receiveResult(opened, Activity.RESULT_OK, new Intent());
        // After the result comes back, the search view is still open.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, list.getBinding().includeToolbar.svSearch.getVisibility());

        // Long presses are ignored while the search results are shown.
        row(rows(list), 0).performLongClick();
        // Selection mode never starts: the selected count and the share button stay hidden.
        assertEquals(View.GONE, list.getBinding().includeToolbar.tvSelectedCount.getVisibility());
        assertEquals(View.GONE, list.getBinding().includeToolbar.ivShare.getVisibility());
    }
}
