/*
 * Turns one JSON object of member profile data into twelve string fields, which are then read and
 * replaced through getters and setters. The constructor reads every key with getString inside one
 * try block, so which fields end up set depends on the order of the reads and on where the first
 * missing key falls.
 */
package com.mibetec.sahayogchits.models;

import org.json.JSONException;
import org.json.JSONObject;

public class MyProfile {
    private String m_Address;
    private String m_Name;
    private String m_Pr_Cell;
    private String m_Pr_Email;
    private String m_Pr_Fax;
    private String m_Pr_OffPh1;
    private String m_Pr_OffPh2;
    private String m_Pr_Photo;
    private String m_Pr_Resph1;
    private String m_Pr_Resph2;
    private String m_Pr_Signature;
    private String m_Pr_So;

   /**
    * getString throws JSONException for a missing key, and the catch only prints the stack trace.
    * Construction therefore never fails from a missing key; it just stops filling fields at that
    * point.
    */
   public MyProfile(JSONObject jsonObject){
        try
        {
            // Fields are read in this fixed order and keep whatever was set before a failure. If
            // "m_Pr_Fax" is absent, m_Address, m_Name, m_Pr_Cell and m_Pr_Email are set, while
            // m_Pr_Fax and the seven fields after it stay null, so callers should expect null from
            // any getter.
            m_Address=jsonObject.getString("m_Address");
            m_Name=jsonObject.getString("m_Name");
            m_Pr_Cell=jsonObject.getString("m_Pr_Cell");
            m_Pr_Email=jsonObject.getString("m_Pr_Email");
            m_Pr_Fax=jsonObject.getString("m_Pr_Fax");
            m_Pr_OffPh1=jsonObject.getString("m_Pr_OffPh1");
            m_Pr_OffPh2=jsonObject.getString("m_Pr_OffPh2");
            m_Pr_Photo=jsonObject.getString("m_Pr_Photo");
            m_Pr_Resph1=jsonObject.getString("m_Pr_Resph1");
            m_Pr_Resph2=jsonObject.getString("m_Pr_Resph2");
            m_Pr_Signature=jsonObject.getString("m_Pr_Signature");
            m_Pr_So=jsonObject.getString("m_Pr_So");

        }catch (JSONException e){e.printStackTrace();}

    }


    public String getM_Address() {
        return m_Address;
    }

    public void setM_Address(String m_Address) {
        this.m_Address = m_Address;
    }

    public String getM_Name() {
        return m_Name;
    }

    public void setM_Name(String m_Name) {
        this.m_Name = m_Name;
    }

    public String getM_Pr_Cell() {
        return m_Pr_Cell;
    }

    public void setM_Pr_Cell(String m_Pr_Cell) {
        this.m_Pr_Cell = m_Pr_Cell;
    }

    public String getM_Pr_Email() {
        return m_Pr_Email;
    }

    public void setM_Pr_Email(String m_Pr_Email) {
        this.m_Pr_Email = m_Pr_Email;
    }

    public String getM_Pr_Fax() {
        return m_Pr_Fax;
    }

    public void setM_Pr_Fax(String m_Pr_Fax) {
        this.m_Pr_Fax = m_Pr_Fax;
    }

    public String getM_Pr_OffPh1() {
        return m_Pr_OffPh1;
    }

    public void setM_Pr_OffPh1(String m_Pr_OffPh1) {
        this.m_Pr_OffPh1 = m_Pr_OffPh1;
    }

    public String getM_Pr_OffPh2() {
        return m_Pr_OffPh2;
    }

    public void setM_Pr_OffPh2(String m_Pr_OffPh2) {
        this.m_Pr_OffPh2 = m_Pr_OffPh2;
    }

    public String getM_Pr_Photo() {
        return m_Pr_Photo;
    }

    public void setM_Pr_Photo(String m_Pr_Photo) {
        this.m_Pr_Photo = m_Pr_Photo;
    }

    public String getM_Pr_Resph1() {
        return m_Pr_Resph1;
    }

    public void setM_Pr_Resph1(String m_Pr_Resph1) {
        this.m_Pr_Resph1 = m_Pr_Resph1;
    }

    public String getM_Pr_Resph2() {
        return m_Pr_Resph2;
    }

    public void setM_Pr_Resph2(String m_Pr_Resph2) {
        this.m_Pr_Resph2 = m_Pr_Resph2;
    }

    public String getM_Pr_Signature() {
        return m_Pr_Signature;
    }

    public void setM_Pr_Signature(String m_Pr_Signature) {
        this.m_Pr_Signature = m_Pr_Signature;
    }

    public String getM_Pr_So() {
        return m_Pr_So;
    }

    public void setM_Pr_So(String m_Pr_So) {
        this.m_Pr_So = m_Pr_So;
    }
}
