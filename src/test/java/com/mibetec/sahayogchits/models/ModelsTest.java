/*
 * Pins what the row models leave behind when a field is missing or malformed. The field-per-getter
 * classes are expected to stop reading at the first bad key, leaving that field and every later
 * one at null or 0. The getValue models and the MyChits getters are expected to give empty text
 * instead. Robolectric's runner supplies Android's working org.json.
 */
package com.mibetec.sahayogchits.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The reading rules of the row models: what a missing or bad field leaves behind.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelsTest {

    @Test
    public void myProfileReadsEveryFieldUnderItsOwnKey() throws Exception {
        JSONObject json = new JSONObject();
        // Each key's value is its own name plus " value", so a getter that read the wrong key
        // would show that other key's name.
        for (String key : new String[] {"m_Address", "m_Name", "m_Pr_Cell", "m_Pr_Email", "m_Pr_Fax", "m_Pr_OffPh1",
                "m_Pr_OffPh2", "m_Pr_Photo", "m_Pr_Resph1", "m_Pr_Resph2", "m_Pr_Signature", "m_Pr_So"}) {
            json.put(key, key + " value");
        }
        MyProfile profile = new MyProfile(json);
        assertEquals("m_Address value", profile.getM_Address());
        assertEquals("m_Name value", profile.getM_Name());
        assertEquals("m_Pr_Cell value", profile.getM_Pr_Cell());
        assertEquals("m_Pr_Email value", profile.getM_Pr_Email());
        assertEquals("m_Pr_Fax value", profile.getM_Pr_Fax());
        assertEquals("m_Pr_OffPh1 value", profile.getM_Pr_OffPh1());
        assertEquals("m_Pr_OffPh2 value", profile.getM_Pr_OffPh2());
        assertEquals("m_Pr_Photo value", profile.getM_Pr_Photo());
        assertEquals("m_Pr_Resph1 value", profile.getM_Pr_Resph1());
        assertEquals("m_Pr_Resph2 value", profile.getM_Pr_Resph2());
        assertEquals("m_Pr_Signature value", profile.getM_Pr_Signature());
        assertEquals("m_Pr_So value", profile.getM_Pr_So());

        // With m_Pr_Photo gone, OffPh2, read before it, keeps its value. Photo and the later
        // Signature and So stay null, so reading stops at the missing key.
        json.remove("m_Pr_Photo");
        profile = new MyProfile(json);
        assertEquals("m_Pr_OffPh2 value", profile.getM_Pr_OffPh2());
        assertNull(profile.getM_Pr_Photo());
        assertNull(profile.getM_Pr_Signature());
        assertNull(profile.getM_Pr_So());
    }

    @Test
    public void missingKeyGivesEmptyText() throws Exception {
        JSONObject row = new JSONObject().put("ChitRef", "A1/07").put("Enl_ID", "9");
        MyChits chit = new MyChits(row);
        assertEquals("A1/07", chit.getChitRef());
        assertEquals("", chit.getEnl_ID());
        // NextAuctionDate is not in the row, so its getter gives "", not the null that MyProfile
        // leaves.
        assertEquals("", chit.getNextAuctionDate());

        assertEquals("", new Contact_Us(row).getValue("Phone"));
    }

    @Test
    public void badFieldLeavesItAndLaterFieldsAtDefaults() throws Exception {
        // The text "n/a" in Others can't be read as a number. Penality (50), GrpRef and Total
        // (5050) therefore keep the defaults 0 and null. Enl_ID and Due, read earlier, keep 7 and
        // 5000.
        Outstanding dues = new Outstanding(new JSONObject("{\"Enl_ID\":7,\"Due\":5000,\"Others\":\"n/a\","
                + "\"Penality\":50,\"GrpRef\":\"A1\",\"PendInst\":\"2\",\"Total\":5050}"));
        assertEquals(7, dues.getEnl_ID());
        assertEquals(5000, dues.getDue());
        assertEquals(0, dues.getPenality());
        assertNull(dues.getGrpRef());
        assertEquals(0, dues.getTotal());

        // ChitAmount is read before GroupName and Max_Bid, so the text "lakh" leaves even those
        // well-formed fields at null and 0.
        UpcomingGroups group = new UpcomingGroups(new JSONObject("{\"ChitAmount\":\"lakh\",\"GroupName\":\"A1\","
                + "\"InstNo\":20,\"SubAmount\":5000,\"Max_Bid\":30000}"));
        assertEquals(0, group.getChitAmount());
        assertNull(group.getGroupName());
        assertEquals(0, group.getMax_Bid());
    }

    @Test
    public void paymentRowStopsAtFirstMissingKey() throws Exception {
        // RectAmt is absent and is read after PaymentStatus, before RectDate and Status. So only
        // PaymentStatus comes through, and RectDate and Status stay null although present.
        PaymentGatwayDetailList receipt = new PaymentGatwayDetailList(new JSONObject("{\"ChitRef\":\"A1/07\","
                + "\"PaymentStatus\":\"Paid\",\"RectDate\":\"01/12/2026\",\"RectSr\":\"R1\",\"Status\":\"Success\"}"));
        assertEquals("Paid", receipt.getPaymentStatus());
        assertNull(receipt.getRectAmt());
        assertNull(receipt.getRectDate());
        assertNull(receipt.getStatus());
    }
}
