/*
 * Holds one enrolled chit as eight text fields copied from a JSON row, which are then read or
 * overwritten through plain getters and setters. WebServices.getMyChitsList builds one per element
 * of the GetPersonInformationForMemberChitsResult array, so the keys read in the constructor must
 * match that response.
 */
package com.mibetec.sahayogchits.models;

import org.json.JSONObject;

public class MyChits {

    private String enl_ID;
    private String INST_NOS;
    private String runInst;
    private String chit_value;
    private String paidupto;
    private String chitRef;
    private String eNL_POS;
    private String nextAuctionDate;

    public String geteNL_POS() {
        return eNL_POS;
    }

    public void seteNL_POS(String eNL_POS) {
        this.eNL_POS = eNL_POS;
    }

    /**
     * Every key is read with optString, so a missing key leaves an empty string instead of
     * throwing, and a numeric value such as 5000 is kept as the text "5000". A row with absent
     * keys still builds.
     */
    public MyChits(JSONObject jsonObject) {
        // The key "Enl_Id" here differs in case from the "Enl_ID" that Outstanding reads, and JSON
        // keys are case-sensitive, so each model keeps its own spelling.
        enl_ID = jsonObject.optString("Enl_Id");
        INST_NOS = jsonObject.optString("INST_NOS");
        runInst = jsonObject.optString("RunInst");
        chit_value = jsonObject.optString("chit_value");
        paidupto = jsonObject.optString("paidupto");
        chitRef = jsonObject.optString("ChitRef");
        eNL_POS = jsonObject.optString("ENL_POS");
        nextAuctionDate = jsonObject.optString("NextAuctionDate");
    }

    public String getEnl_ID() {
        return enl_ID;
    }

    public void setEnl_ID(String enl_ID) {
        this.enl_ID = enl_ID;
    }

    public String getRunInst() {
        return runInst;
    }

    public void setRunInst(String runInst) {
        this.runInst = runInst;
    }

    public String getChit_value() {
        return chit_value;
    }

    public void setChit_value(String chit_value) {
        this.chit_value = chit_value;
    }

    public String getPaidupto() {
        return paidupto;
    }

    public void setPaidupto(String paidupto) {
        this.paidupto = paidupto;
    }

    public String getChitRef() {
        return chitRef;
    }

    public void setChitRef(String chitRef) {
        this.chitRef = chitRef;
    }

    public String getINST_NOS() {
        return INST_NOS;
    }

    public void setINST_NOS(String INST_NOS) {
        this.INST_NOS = INST_NOS;
    }

    public String getNextAuctionDate() {
        return nextAuctionDate;
    }

    public void setNextAuctionDate(String nextAuctionDate) {
        this.nextAuctionDate = nextAuctionDate;
    }
}
