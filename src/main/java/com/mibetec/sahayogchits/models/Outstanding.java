/*
 * Copies one outstanding-dues row from JSON into five ints and two strings, then exposes them
 * through getters and setters. WebServices.getOutstandList creates one per row of the
 * CollectionAgentOutstandingInformationResult array.
 */
package com.mibetec.sahayogchits.models;

import org.json.JSONException;
import org.json.JSONObject;

public class Outstanding {

    private int enl_ID;
    private int due;
    private int others;
    private int penality;
    private String grpRef;
    private String pendInst;
    private int total;

    /**
     * getInt and getString throw on the first missing or unconvertible key, and the catch only
     * prints it, so the remaining fields keep their defaults: 0 for ints, null for strings. For a
     * row missing "Others", others, penality and total read 0 and grpRef and pendInst stay null,
     * which can't be told apart from real zero amounts.
     */
    public Outstanding(JSONObject jsonObject) {
        try {
            enl_ID = jsonObject.getInt("Enl_ID");
            due = jsonObject.getInt("Due");
            others = jsonObject.getInt("Others");
            penality = jsonObject.getInt("Penality");
            grpRef = jsonObject.getString("GrpRef");
            pendInst = jsonObject.getString("PendInst");
            // total is taken from the server as sent; it is not summed here from due, others and
            // penality.
            total = jsonObject.getInt("Total");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    public int getEnl_ID() {
        return enl_ID;
    }

    public void setEnl_ID(int enl_ID) {
        this.enl_ID = enl_ID;
    }

    public int getDue() {
        return due;
    }

    public void setDue(int due) {
        this.due = due;
    }

    public int getOthers() {
        return others;
    }

    public void setOthers(int others) {
        this.others = others;
    }

    public int getPenality() {
        return penality;
    }

    public void setPenality(int penality) {
        this.penality = penality;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getGrpRef() {
        return grpRef;
    }

    public void setGrpRef(String grpRef) {
        this.grpRef = grpRef;
    }

    public String getPendInst() {
        return pendInst;
    }

    public void setPendInst(String pendInst) {
        this.pendInst = pendInst;
    }
}
