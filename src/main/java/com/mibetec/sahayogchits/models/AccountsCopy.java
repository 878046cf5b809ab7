/*
 * Keeps the row object itself rather than copying fields out, so any key in it reads through
 * getValue, including keys no code names yet.
 */
package com.mibetec.sahayogchits.models;

import org.json.JSONObject;

/**
 * One row of the GetAccountCopyForMobResult array. Values are read by key as the server's text.
 */
public class AccountsCopy {

    private JSONObject jsonObject;

    public AccountsCopy(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    // optString never throws: a missing key gives an empty string
    public String getValue(String key) {
        return jsonObject.optString(key);
    }
}
