/*
 * Drives the deposit slip screen under Robolectric. Each test starts the activity and reads its
 * view binding. It then works the note rows of its RecyclerView and the buttons, and checks
 * counts, row totals, the total in words, the scale toggles and the extra-note dialog. The helpers
 * share the activity and binding set by start(), so start() must run first in any test that uses
 * them. Each helper that acts ends by idling the main looper, so work the screen posts has run
 * before the next check.
 */
package com.privitra.numbertoword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.binding.ActivityDepositSlipBinding;
import app.binding.DepositSlipNotesItemBinding;
import com.privitra.numbertoword.activities.DepositSlipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/** The deposit slip, from its screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class DepositSlipTest {
    /**
     * Both fields are set only by start(), and the helpers below read them.
     */
    private DepositSlipActivity activity;
    private ActivityDepositSlipBinding screen;

    private void start() {
        // setup() takes the activity through create, start, resume and visible, so the binding and
        // the list adapter exist when getBinding() is read.
        activity = Robolectric.buildActivity(DepositSlipActivity.class).setup().get();
        screen = activity.getBinding();
        idle();
    }

    /**
     * Runs every task queued on the paused main looper. Without it, work the screen posts, such as
     * list updates or a shown dialog, would not yet be seen by the assertions.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(View view) {
        view.performClick();
        idle();
    }

    private int rowCount() {
        // Counts adapter items rather than laid-out views.
        return screen.notesList.getAdapter().getItemCount();
    }

    private DepositSlipNotesItemBinding row(int position) {
        // Idles first so the RecyclerView has laid out and a holder exists for the position.
        // findViewHolderForAdapterPosition gives null for a row not laid out. The tall screen in
        // @Config leaves room for the rows the tests read.
        idle();
        return DepositSlipNotesItemBinding.bind(screen.notesList.findViewHolderForAdapterPosition(position).itemView);
    }

    private String note(int position) {
        // The denomination label of the row, for example "1000" for row 0 of the default list.
        return row(position).knowNotesText.getText().toString();
    }

    private void setCount(int position, String count) {
        row(position).numberOfNotesEditText.setText(count);
        idle();
    }

    /** Converts and returns the result dialog's total and words (spaces collapsed). */
    private String convert() {
        // ShadowDialog.getLatestDialog gives the dialog the click just showed. With counts of 2 on
        // 1000 and 3 on 500, this returns "3500 = three thousand, five hundred".
        click(screen.convert);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String total = ((TextView) dialog.findViewById(R.id.tvTotalResultDepositSlip)).getText().toString();
        String words = ((TextView) dialog.findViewById(R.id.tvWordsOfTotalDepositSlip)).getText().toString();
        // Dismissed so that the screen is back on the slip before the next step.
        dialog.dismiss();
        idle();
        return total + " = " + words.trim().replaceAll("\\s+", " ");
    }

    private Dialog openExtraNotes() {
        click(screen.rlExtraField);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Types the amount into the dialog and presses save. Whether the dialog stays open or closes
     * is asserted by the callers.
     */
    private static void save(Dialog dialog, String note) {
        ((TextView) dialog.findViewById(R.id.edtAddAmountAddNotes)).setText(note);
        dialog.findViewById(R.id.tvSaveNoteDepositSlip).performClick();
        idle();
    }

    @Test
    public void countsOnTwoRowsConvertToTheTotalAndItsWords() {
        start();
        assertEquals("1000", note(0));
        assertEquals("500", note(1));
        setCount(0, "2");
        setCount(1, "3");
        // Each row total is note times count: 1000 × 2 = 2000 and 500 × 3 = 1500.
        assertEquals("2000", row(0).totalAmountText.getText().toString());
        assertEquals("1500", row(1).totalAmountText.getText().toString());

        // 2000 + 1500 = 3500, spelt in the western scale with commas between groups.
        assertEquals("3500 = three thousand, five hundred", convert());

        // Back goes through the dispatcher, the path the system back action takes, and must finish
        // the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingTheScreenShutsTheSpeechEngineDown() {
        // Builds its own activity without start() and destroys it. Robolectric's last recorded
        // TextToSpeech must then report shutdown.
        Robolectric.buildActivity(DepositSlipActivity.class).setup().destroy();
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown());
    }

    @Test
    public void bothScalesSpellTheTotal() {
        start();
        click(screen.indian);
        // The Indian scale drops the 1000 row, so 500 comes first.
        assertEquals("500", note(0));
        setCount(0, "9999");
        // 500 × 9999 = 4999500, which is 49 lakh, 99 thousand and 500 in the Indian scale.
        assertEquals("4999500 = forty nine lakh ninety nine thousand five hundred", convert());

        click(screen.western);
        // Back on western, the 1000 row returns at position 0 and the 500 row keeps its 9999, so
        // the total is still 4999500.
        assertEquals("4999500 = four million, nine hundred ninety nine thousand, five hundred", convert());

        // A count of zero is not blank: it converts to a zero total.
        setCount(1, "");
        setCount(1, "0");
        // With the 1000 row blank and the 500 row at 0, the total is 0 × 500 = 0, and a dialog
        // still opens.
        assertEquals("0 = zero", convert());
    }

    @Test
    public void extraNoteRefusesEmptyDuplicateAndZeroNotes() {
        start();
        Dialog dialog = openExtraNotes();
        // The same error view reports each refused save.
        TextView error = dialog.findViewById(R.id.tvEmptyField);
        save(dialog, "");
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("Please enter amount", error.getText().toString());
        // 500 is already a row, so it is refused as a duplicate and the dialog stays open.
        save(dialog, "500");
        assertEquals("Note already exist", error.getText().toString());
        assertTrue(dialog.isShowing());

        // "000" closes the dialog with the valid_note toast, and no row is added, so the list
        // stays at its six defaults.
        save(dialog, "000");
        assertFalse(dialog.isShowing());
        assertEquals(activity.getString(R.string.valid_note), ShadowToast.getTextOfLatestToast());
        assertEquals(6, rowCount());

        // A new note goes in its place, highest first, with a delete button that removes it.
        save(openExtraNotes(), "2000");
        // 2000 sorts above 1000, so it becomes row 0 and the count goes from 6 to 7.
        assertEquals(7, rowCount());
        assertEquals("2000", note(0));
        assertEquals(View.VISIBLE, row(0).deleteImage.getVisibility());
        // INVISIBLE on a default row keeps the button's space in the layout while hiding it.
        assertEquals(View.INVISIBLE, row(1).deleteImage.getVisibility());
        click(row(0).deleteImage);
        assertEquals(6, rowCount());
        // Deleting the added row brings back the six defaults with 1000 first.
        assertEquals("1000", note(0));
    }

    @Test
    public void indianRemovesTheDefaultThousandRowAndWesternRestoresIt() {
        start();
        click(screen.indian);
        // The western list has six rows and the Indian list five, without the 1000 row.
        assertEquals(5, rowCount());
        assertEquals("500", note(0));
        // The two scale controls are exclusive: checking one unchecks the other.
        assertFalse(screen.western.isChecked());

        click(screen.western);
        assertEquals(6, rowCount());
        assertEquals("1000", note(0));
        assertFalse(screen.indian.isChecked());
    }

    @Test
    public void resetClearsTheCountsAndConvertNeedsACount() {
        start();
        View reset = screen.depositSlipToolbar.resetButton;
        // Every count blank: convert shows nothing.
        click(screen.convert);
        // Robolectric clears the latest dialog between tests, so null here means convert showed
        // none.
        assertNull(ShadowDialog.getLatestDialog());
        // Reset stays disabled while every count is blank.
        assertFalse(reset.isEnabled());

        click(screen.indian);
        setCount(0, "4");
        setCount(2, "7");
        // A count on any row enables reset.
        assertTrue(reset.isEnabled());
        click(reset);
        assertFalse(reset.isEnabled());
        // Reset also puts the scale back to western, with six rows, all blank.
        assertTrue(screen.western.isChecked());
        assertEquals(6, rowCount());
        for (int position = 0; position < 6; position++) {
            assertEquals("", row(position).numberOfNotesEditText.getText().toString());
            assertEquals("", row(position).totalAmountText.getText().toString());
        }
        click(screen.convert);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
