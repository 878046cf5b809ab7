/*
 * Checks three Utilities helpers: preferences kept in the private "Pref-Values" file, the progress
 * dialog it builds, and its two number formats.
 */
package com.mibetec.sahayogchits.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.mibetec.sahayogchits.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProgressDialog;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

    @Test
    public void savesLoadsAndRemovesPreferencesInPrefValues() {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric gives each test fresh preferences, so before any save the default comes
        // back.
        assertEquals("none", Utilities.loadPref(context, Utilities.PREF_USERNAME, "none"));

        Utilities.savePref(context, Utilities.PREF_USERNAME, "M1024");
        Utilities.savePref(context, Utilities.PREF_PASSWORD, "secret");
        assertEquals("M1024", Utilities.loadPref(context, Utilities.PREF_USERNAME, "none"));
        // Reading the file directly ties the helpers to this name, so what they save is what any
        // code opening "Pref-Values" reads.
        assertEquals("M1024", context.getSharedPreferences("Pref-Values", Context.MODE_PRIVATE)
                .getString(Utilities.PREF_USERNAME, null));

        // removePref takes a string resource id, not a key. Clearing PREF_USERNAME through
        // R.string.pref_username means that resource's text must equal the key.
        Utilities.removePref(context, R.string.pref_username);
        assertEquals("none", Utilities.loadPref(context, Utilities.PREF_USERNAME, "none"));
        // Only the named key is removed; the password saved alongside it stays.
        assertEquals("secret", Utilities.loadPref(context, Utilities.PREF_PASSWORD, "none"));
    }

    @Test
    public void progressDialogShowsMessageAndIsCancelableOnlyByBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProgressDialog dialog = Utilities.progressDialog(activity, "Loading chits...");
        dialog.show();

        ShadowProgressDialog shadow = Shadows.shadowOf(dialog);
        assertTrue(ShadowDialog.getLatestDialog() == dialog && dialog.isShowing());
        assertEquals("Loading chits...", shadow.getMessage().toString());
        // A touch outside does not cancel it, yet Back dismisses it below.
        assertFalse(shadow.isCancelableOnTouchOutside());
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void formatsAmounts() {
        // At most two decimals, with trailing zeros dropped: 3.14159 gives 3.14 and 2.0 gives 2.
        assertEquals("3.14", Utilities.getDecimalFormat(3.14159));
        assertEquals("2", Utilities.getDecimalFormat(2.0));
        // Rounded to a whole number with thousands grouping: 1234.6 gives 1,235.
        assertEquals("1,235", Utilities.getFormatedDecimalNumber(1234.6));
        assertEquals("50,000", Utilities.getFormatedDecimalNumber(50000));
    }
}
