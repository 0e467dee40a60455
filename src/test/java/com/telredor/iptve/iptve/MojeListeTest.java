/*
 * Robolectric tests for the MojeListe screen. Each test builds the activity and drives one of its
 * per-slot buttons through the AlertDialog the button opens. It then checks the saved preferences,
 * the text on the screen, toasts and, in some tests, the row the home screen later builds. All
 * tests go through enter, and HomeTest supplies the preferences and the home-screen lookups.
 */
package com.telredor.iptve.iptve;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MojeListeTest {

    /**
     * setup() runs create, start and resume, so the buttons and their click handlers exist before
     * enter clicks them.
     */
    private static MojeListe screen() {
        return Robolectric.buildActivity(MojeListe.class).setup().get();
    }

    /** Presses the button, types the text into the dialog it opens and presses OK. */
    private static void enter(MojeListe screen, int button, String text) {
        screen.findViewById(button).performClick();
        // The click must have shown a dialog already; getLatestAlertDialog returns the newest one,
        // so each call acts on the dialog its own click opened.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's custom view is taken to be the EditText itself; if a layout wrapped it,
        // this cast would throw.
        EditText input = (EditText) shadowOf(dialog).getView();
        input.setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs what the OK handler posted to the main thread, such as a toast, before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String shown(MojeListe screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void urlIsStoredShownAndOfferedForDownload() {
        MojeListe screen = screen();
        // Slot 4 pairs button btnurl4 with the keys url4 and unos4; the typed URL is stored in
        // both.
        enter(screen, R.id.btnurl4, "http://127.0.0.1/list.m3u");
        SharedPreferences save = HomeTest.save();
        assertEquals("http://127.0.0.1/list.m3u", save.getString("url4", null));
        assertEquals("http://127.0.0.1/list.m3u", save.getString("unos4", null));
        // kod is 0 after a URL entry here and 1 after a code entry in
        // knownCodeFillsItsOwnSlotOnly.
        assertEquals(0, save.getInt("kod", -1));
        assertEquals("http://127.0.0.1/list.m3u", shown(screen, R.id.unos4));

        // Home row index 3 is the fourth row, slot 4's row; once a URL is stored, its subtitle
        // asks for a long press.
        assertEquals("Long press to update", HomeTest.text(HomeTest.row(HomeTest.home(), 3), R.id.podnapis));
    }

    @Test
    public void emptyOrNonHttpUrlIsRefused() {
        MojeListe screen = screen();
        // A scheme other than http is refused before anything is saved, so url2 stays absent.
        enter(screen, R.id.btnurl2, "ftp://127.0.0.1/list.m3u");
        assertEquals("Wrong format...", ShadowToast.getTextOfLatestToast());
        assertEquals(null, HomeTest.save().getString("url2", null));

        enter(screen, R.id.btnurl2, "");
        assertEquals("Url is empty..", ShadowToast.getTextOfLatestToast());
        // Unlike the refused format, an empty entry stores the literal text empty under url2,
        // besides showing its own toast.
        assertEquals("empty", HomeTest.save().getString("url2", null));
    }

    @Test
    public void knownCodeFillsItsOwnSlotOnly() {
        // name1 is seeded so the test can check that a code entered for another slot leaves slot
        // 1's name untouched.
        HomeTest.save().edit().putString("name1", "Mine").apply();
        MojeListe screen = screen();
        enter(screen, R.id.btncode3, "hg4992z");
        SharedPreferences save = HomeTest.save();
        // The code maps to the screen's lista3 field and the name London, and both are saved under
        // slot 3's keys.
        assertEquals(screen.lista3, save.getString("url3", null));
        assertEquals("hg4992z", save.getString("unos3", null));
        assertEquals("London", save.getString("name3", null));
        assertEquals(1, save.getInt("kod", 0));
        assertEquals("Mine", save.getString("name1", null));

        enter(screen, R.id.btncode5, "bk5un09");
        // A code entered in slot 5 gives lista1, so which list a code names does not depend on the
        // slot number it is typed into.
        assertEquals(screen.lista1, save.getString("url5", null));
        assertEquals("Opera", save.getString("name5", null));
        assertEquals("Mine", save.getString("name1", null));
    }

    @Test
    public void unknownCodeIsNotFound() {
        MojeListe screen = screen();
        enter(screen, R.id.btncode6, "nothing");
        assertEquals("Code not found...", ShadowToast.getTextOfLatestToast());
        // An unmatched code only shows a toast; url6 is never written.
        assertEquals(null, HomeTest.save().getString("url6", null));
    }

    @Test
    public void renameIsStoredAndShownOnHome() {
        MojeListe screen = screen();
        enter(screen, R.id.btnrename5, "Movies");
        assertEquals("Movies", HomeTest.save().getString("name5", null));
        assertEquals("Movies", shown(screen, R.id.editname5));

        enter(screen, R.id.btnrename5, "");
        // Renaming with empty text keeps the previous name instead of clearing it.
        assertEquals("Movies", HomeTest.save().getString("name5", null));

        // Row index 4 belongs to slot 5, and its title shows name5.
        assertEquals("Movies", HomeTest.text(HomeTest.row(HomeTest.home(), 4), R.id.naziv));
    }
}
