/*
 * Keeps one gateway receipt row as six strings taken from JSON and exposed through getters and
 * setters. WebServices.getPamemtDetails builds one per element of the GetGatewayReceiptsResult
 * array.
 */
package com.mibetec.sahayogchits.models;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentGatwayDetailList {
    /**
     * These fields have package access, so classes in this package can read or write them directly
     * without the setters.
     */
    String chitRef;
    String paymentStatus;
    String rectAmt;
    String rectDate;
    String rectSr;
    String status;

    /**
     * Each value goes through getString, so amounts and dates stay as server text. The first
     * missing key throws JSONException, which is only printed, leaving that field and all later
     * ones null.
     */
    public PaymentGatwayDetailList(JSONObject jsonObject) {
        try {
            chitRef = jsonObject.getString("ChitRef");
            paymentStatus = jsonObject.getString("PaymentStatus");
            rectAmt = jsonObject.getString("RectAmt");
            rectDate = jsonObject.getString("RectDate");
            rectSr = jsonObject.getString("RectSr");
            status = jsonObject.getString("Status");
        } catch (JSONException je) {

            je.printStackTrace();
        }


    }

    public String getChitRef() {
        return chitRef;
    }

    public void setChitRef(String chitRef) {
        this.chitRef = chitRef;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getRectAmt() {
        return rectAmt;
    }

    public void setRectAmt(String rectAmt) {
        this.rectAmt = rectAmt;
    }

    public String getRectDate() {
        return rectDate;
    }

    public void setRectDate(String rectDate) {
        this.rectDate = rectDate;
    }

    public String getRectSr() {
        return rectSr;
    }

    public void setRectSr(String rectSr) {
        this.rectSr = rectSr;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
