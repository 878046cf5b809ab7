/*
 * Holds one upcoming group row, a name and four whole-number amounts read from JSON, with getters
 * and setters.
 */
package com.mibetec.sahayogchits.models;

import org.json.JSONObject;

public class UpcomingGroups {
    private int ChitAmount;
    private int InstNo;
    private int Max_Bid;
    private String GroupName;
    private int SubAmount;

    /**
     * Keys are read in a different order from the field declarations, and any exception, including
     * one from a null argument, is swallowed. If "InstNo" is missing, ChitAmount and GroupName are
     * set while InstNo, SubAmount and Max_Bid stay 0.
     */
    public UpcomingGroups(JSONObject jsonObject) {
        try {
            ChitAmount = jsonObject.getInt("ChitAmount");
            GroupName = jsonObject.getString("GroupName");
            InstNo = jsonObject.getInt("InstNo");
            SubAmount = jsonObject.getInt("SubAmount");
            Max_Bid = jsonObject.getInt("Max_Bid");
        } catch (Exception ex) {
        }

    }


    public int getChitAmount() {
        return ChitAmount;
    }

    public void setChitAmount(int chitAmount) {
        ChitAmount = chitAmount;
    }

    public int getInstNo() {
        return InstNo;
    }

    public void setInstNo(int instNo) {
        InstNo = instNo;
    }

    public int getMax_Bid() {
        return Max_Bid;
    }

    public void setMax_Bid(int max_Bid) {
        Max_Bid = max_Bid;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public int getSubAmount() {
        return SubAmount;
    }

    public void setSubAmount(int subAmount) {
        SubAmount = subAmount;
    }
}
