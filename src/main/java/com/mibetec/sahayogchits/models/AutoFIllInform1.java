/*
 * Same shape as AutoFIllInform but filled from a different service method. Being a separate type,
 * a list of one can never hold rows of the other.
 */
package com.mibetec.sahayogchits.models;

import org.json.JSONObject;

/**
 * One row of the ChitRefAutoFillInformationResult array. Values are read by key as the server's text.
 */
public class AutoFIllInform1 {

    private JSONObject jsonObject;

    public AutoFIllInform1(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    // optString never throws: a missing key gives an empty string
    public String getValue(String key) {
        return jsonObject.optString(key);
    }
}
