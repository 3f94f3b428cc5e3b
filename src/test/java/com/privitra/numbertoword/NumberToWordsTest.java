/*
 * Drives the number-to-words screen under Robolectric by typing into its input and reading the
 * result text. The result text changes as soon as the input text is set. Tests cover both scales
 * and boundaries from zero up to eighteen nines. They also cover the clear, speak, copy and share
 * buttons, Done on empty input, and the speech engine's shutdown on destroy. Each test gets a
 * fresh activity from the field initialisers, and the Indian scale is in effect until cbWestern is
 * clicked.
 */
package com.privitra.numbertoword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import app.binding.ActivityNumberToWordsBinding;
import com.privitra.numbertoword.activities.NumberToWordsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/** A typed number in words, Indian or Western scale; clear, speak, copy, share, back. */
@RunWith(RobolectricTestRunner.class)
public class NumberToWordsTest {
    /**
     * 123456789 in the Indian scale: 12 crore, 34 lakh, 56 thousand, 789.
     */
    private static final String INDIAN = "Twelve crore thirty four lakh fifty six thousand seven hundred eighty nine";
    /**
     * The same 123456789 in the Western scale: 123 million, 456 thousand, 789, with commas between
     * groups.
     */
    private static final String WESTERN = "One hundred twenty three million, four hundred fifty six thousand, seven hundred eighty nine";

    /**
     * JUnit makes a new instance for each test, so each test gets its own activity from setup().
     */
    private final NumberToWordsActivity activity = Robolectric.buildActivity(NumberToWordsActivity.class).setup().get();
    private final ActivityNumberToWordsBinding b = activity.getBinding();

    /** The result text with runs of spaces folded: the code joins its words with extra spaces. */
    private String words() {
        // The trim also drops the trailing space of the Indian result, so words() can equal
        // INDIAN.
        return b.tvResultOfEditTextNumberToWordScreen.getText().toString().replaceAll(" +", " ").trim();
    }

    private String type(String number) {
        // The result is read straight after setText, which is when the screen updates it.
        b.edtNumberToWordSceen.setText(number);
        return words();
    }

    @Test
    public void typedNumberInBothScalesThenClearSpeakAndBack() {
        String hint = activity.getString(R.string.number_to_word_hint);
        // Before any input, the result shows the hint string.
        assertEquals(hint, b.tvResultOfEditTextNumberToWordScreen.getText().toString());
        b.edtNumberToWordSceen.setText("123456789");
        // Read raw, the Indian result ends with one space after the last word.
        assertEquals(INDIAN + " ", b.tvResultOfEditTextNumberToWordScreen.getText().toString());
        assertEquals(View.VISIBLE, b.ivClearTextNumberToWordScreen.getVisibility());
        b.cbWestern.performClick();
        assertTrue(b.cbWestern.isChecked() && !b.cbIndian.isChecked());
        assertEquals(WESTERN, words());
        b.cbIndian.performClick();
        assertEquals(INDIAN + " ", b.tvResultOfEditTextNumberToWordScreen.getText().toString());

        // Idles the main looper so that pending work has run before speak is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        b.ivSpeakTextNumberToWordScreen.performClick();
        // Speak passes the raw result, trailing space included.
        assertEquals(INDIAN + " ", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        // While speaking, the animation takes the place of the speak icon.
        assertEquals(View.VISIBLE, b.lottieSpeak.getVisibility());
        assertEquals(View.GONE, b.ivSpeakTextNumberToWordScreen.getVisibility());

        b.ivClearTextNumberToWordScreen.performClick();
        assertEquals("", b.edtNumberToWordSceen.getText().toString());
        assertEquals(hint, b.tvResultOfEditTextNumberToWordScreen.getText().toString());
        // INVISIBLE keeps the clear icon's space while hiding it, and the speak icon comes back.
        assertEquals(View.INVISIBLE, b.ivClearTextNumberToWordScreen.getVisibility());
        assertEquals(View.VISIBLE, b.ivSpeakTextNumberToWordScreen.getVisibility());

        b.tbNumberToWord.ivNumberToWordBackButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingTheScreenShutsTheSpeechEngineDown() {
        // A separate activity is built and destroyed. Its engine is the last TextToSpeech that
        // Robolectric recorded.
        Robolectric.buildActivity(NumberToWordsActivity.class).setup().destroy();
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown());
    }

    @Test
    public void zeroAndTheTensOnesAndScaleBoundaries() {
        String[][] indian = {{"0", "Zero"}, {"7", "Seven"}, {"19", "Nineteen"}, {"20", "Twenty"},
            {"21", "Twenty one"}, {"99", "Ninety nine"}, {"100", "One hundred"}, {"110", "One hundred ten"},
            {"1000", "One thousand"}, {"1019", "One thousand nineteen"}, {"100000", "One lakh"},
            {"10000000", "One crore"}, {"1000000000", "One arab"}};
        // Covers zero, the teens-to-tens step at 19 and 20, hundreds without "and" at 110 and
        // 1019, and each Indian scale word at its first value.
        for (String[] c : indian) assertEquals("Indian " + c[0], c[1], type(c[0]));

        b.cbWestern.performClick();
        // Western groups are joined by commas, as 1001 shows, while 119 and 120 show the teens and
        // tens after a hundred.
        String[][] western = {{"0", "Zero"}, {"7", "Seven"}, {"19", "Nineteen"}, {"20", "Twenty"},
            {"21", "Twenty one"}, {"100", "One hundred"}, {"119", "One hundred nineteen"},
            {"120", "One hundred twenty"}, {"1000", "One thousand"}, {"1001", "One thousand, one"},
            {"1000000", "One million"}, {"1000000000", "One billion"}};
        for (String[] c : western) assertEquals("Western " + c[0], c[1], type(c[0]));
    }

    @Test
    public void largestLongInBothScales() {
        // Typing 19 nines leaves 18 in the field, below Long.MAX_VALUE, which has 19 digits. The
        // words then spell 999,999,999,999,999,999.
        String eighteenNines = "999999999999999999";
        assertEquals("Nine shankh ninety nine padma ninety nine neel ninety nine kharab ninety nine arab"
            + " ninety nine crore ninety nine lakh ninety nine thousand nine hundred ninety nine", type(eighteenNines + "9"));
        assertEquals(eighteenNines, b.edtNumberToWordSceen.getText().toString());
        // Switching scale spells the same 18-digit value again, from 999 quadrillion down to 999.
        b.cbWestern.performClick();
        assertEquals("Nine hundred ninety nine quadrillion, nine hundred ninety nine trillion, nine hundred ninety nine billion,"
            + " nine hundred ninety nine million, nine hundred ninety nine thousand, nine hundred ninety nine", words());
    }

    @Test
    public void doneOnEmptyInputAsksForANumber() {
        // Done on an empty field shows a toast instead of converting.
        b.edtNumberToWordSceen.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Enter a number", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void copyAndShareCarryTheWords() {
        type("45");
        // The raw result, trailing space kept, is what copy and share carry.
        String result = b.tvResultOfEditTextNumberToWordScreen.getText().toString();
        b.ivCopyTextNumberToWordScreen.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(result, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());

        b.ivSendTextNumberToWordScreen.performClick();
        // Share starts a chooser wrapping a send intent. Its text begins with the number and the
        // words and ends with the package name.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Number: 45\nIn words: " + result + "\n\n"));
        assertTrue(text, text.endsWith(activity.getPackageName()));
    }
}
