/*
 * getContactUs in WebServices returns one of these for each element of the result array. Each
 * keeps its row and looks keys up at call time.
 */
package com.mibetec.sahayogchits.models;

import org.json.JSONObject;

/**
 * One row of the GetContactUsDetailsResult array. Values are read by key as the server's text.
 */
public class Contact_Us {

    private JSONObject jsonObject;

    public Contact_Us(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    // optString never throws: a missing key gives an empty string
    public String getValue(String key) {
        return jsonObject.optString(key);
    }
}
