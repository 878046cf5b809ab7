/*
 * Saves a member id into the username preference and reads it back as app code would. It posts
 * that id to fetch the member's chits, then prints each chit reference with its chit value in
 * grouped form.
 */
package com.mibetec.sahayogchits.models;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README example: a member's chits from the web service at "chitcare.host", as app code asks
 * for them. Robolectric is the host here. Run it with mvn test -Dtest=MyChitsExample while the
 * stand-in in stubs/ listens.
 */
@RunWith(RobolectricTestRunner.class)
public class MyChitsExample {

    @Test
    public void printMyChits() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Utilities.savePref(context, Utilities.PREF_USERNAME, "1024");
        String memberId = Utilities.loadPref(context, Utilities.PREF_USERNAME, "");

        JSONObject request = new JSONObject().put("MemberId", memberId);
        for (MyChits chit : WebServices.getMyChitsList(request, context)) {
            // parseDouble throws on empty text, which a row without chit_value gives, so such a
            // row fails the run.
            System.out.println(chit.getChitRef() + "  "
                    + Utilities.getFormatedDecimalNumber(Double.parseDouble(chit.getChit_value())));
        }
    }
}
