/*
 * Builds the service endpoint addresses, sends JSON requests to them by HTTP POST, and turns each
 * reply into a list of model objects. Every list method calls postRequest, which checks
 * connectivity with isNetworkAvailable, sends the body as UTF-8 and returns the reply text or
 * null. The list method then parses that text, looks for an array under the endpoint's name plus
 * "Result", and builds one model per element. Failures, from being offline to bad JSON, end as an
 * empty or shortened list rather than an exception to the caller.
 */
package com.mibetec.sahayogchits.models;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.ParseException;
import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class WebServices {

    private static final String TAG = "WebServices";

    /**
     * DOMAIN_NAME is joined with "/Method". DOMAIN_NAME2 already ends in a slash and takes page
     * names directly. The host comes from the system property "chitcare.host" when it is set.
     */
    private static final String DOMAIN_NAME = System.getProperty("chitcare.host", "https://m.groupsavings.example") + "/ChitcareServices.svc";
    private static final String DOMAIN_NAME2 = System.getProperty("chitcare.host", "https://m.groupsavings.example") + "/";
    /**
     * All addresses are fixed when the class initializes, so setting "chitcare.host" after that
     * has no effect on them.
     */
    public static final String MEMBER_LOGIN_URL = DOMAIN_NAME+"/MemberLogin";
    public static final String CHANGE_PASSWORD_URL = DOMAIN_NAME+"/ChangePWD";
    public static final String FORGET_PASSWORD_URL = DOMAIN_NAME+"/ForgetPWD";
    public static final String UPCOMING_GROUPS_URL = DOMAIN_NAME+"/UpcommingGroupsRetrive";
    public static final String GET_PERSON_INFORMATION_FOR_MEMBER_CHITS_URL = DOMAIN_NAME+"/GetPersonInformationForMemberChits";
    public static final String GET_CONTACTUS_DETAILS_URL = DOMAIN_NAME+"/GetContactUsDetails";
    public static final String COLLECTION_AGENT_OUTSTAND_INFOR_URL = DOMAIN_NAME+"/CollectionAgentOutstandingInformation";
    public static final String ACCOUNT_COPY_URL = DOMAIN_NAME+"/GetAccountCopyForMob";
    public static final String AUTO_FILL_INFORMATION_URL = DOMAIN_NAME+"/ChitRefAutoFillMyBidInformation";
    public static final String AUCTION_DETAILS_AUTOFILL_INFORMATION_URL = DOMAIN_NAME+"/ChitRefAutoFillInformation";
    public static final String PERSONS_NAME_ADDRESS_URL = DOMAIN_NAME+"/GetPersonsNameAddress";
    public static final String AUCTION_ROOM_ENTRIES_RETRIVE_URL = DOMAIN_NAME+"/AuctionRoomEntriesRetrive";

    /**
     * These two fields and the two page addresses below are not final, so an assignment anywhere
     * changes the address that every later call uses.
     */
    public static String PAYMENT_GATEWAY_DETAILS_URL = DOMAIN_NAME+"/GetGatewayReceipts";
    public static String INSERT_DATA_FOR_TRID_URL = DOMAIN_NAME+"/MemberReceiptInsert";

    public static final String AUCTION_DETAILS_RETRIVE_URL = DOMAIN_NAME+"/AuctionRoomDetailsRetrive";
    public static final String AUCTION_DETAIL_INSERT_URL = DOMAIN_NAME+"/AuctionRoomDetailsInsert";
    public static final String AUCTION_MAX_BIDAMOUNT_RETRIVE_URL = DOMAIN_NAME+"/AuctionRoomMaxBidAmtRetrive";

    /**
     * SUCCESS_URL and FAILED_URL hold the same page address.
     */
    public static String SUCCESS_URL = DOMAIN_NAME2+"PayumoneyPaymentSuccess.aspx";
    public static String FAILED_URL = DOMAIN_NAME2+"PayumoneyPaymentSuccess.aspx";




    /**
     * Reports true only when an active network exists, is available, is connected and is not a
     * failover network; with no active network it reports false. Each getActiveNetworkInfo call
     * queries again, so the state can change between checks. Android requires the
     * ACCESS_NETWORK_STATE permission for this query.
     */
    public static boolean isNetworkAvailable(Context context) throws Exception
        {

            ConnectivityManager connMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // Failover is tested first, so a connected failover network still returns false.
            if (connMgr.getActiveNetworkInfo() != null
                    && connMgr.getActiveNetworkInfo().isFailover()) {

                return false;
            } else {
                if (connMgr.getActiveNetworkInfo() != null
                        && connMgr.getActiveNetworkInfo().isAvailable()
                        && connMgr.getActiveNetworkInfo().isConnected()) {


                    return true;
                } else {


                    return false;
                }
            }
    }


    // Returns the response body, or null when offline or on any request error
    public static String postRequest(String url, JSONObject jsonObject, Context context)
    {
        String result = null;
        // A new client is built for each call, so no connection state carries over between
        // requests.
        HttpClient client = new DefaultHttpClient();
        HttpPost request = new HttpPost(url);

        // A null jsonObject throws NullPointerException here, before any network check; the list
        // methods' catch blocks swallow it.
        String jsonData = jsonObject.toString();
        Log.i(TAG,"===> postRequest(" + url + ")");
        // An exception from the connectivity check is printed and treated as offline, so nothing
        // is sent and null is returned.
        boolean connected = false;
        try {
            connected = isNetworkAvailable(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(connected)
        {

            try {
                // JSON goes as UTF-8, so text in any script is sent as typed.
                ByteArrayEntity jsonEntity = new ByteArrayEntity(jsonData.getBytes("UTF-8"));
                request.setEntity(jsonEntity);
            }
            catch (UnsupportedEncodingException e)
            {
                e.printStackTrace();

                return null;
            }

            request.setHeader("Accept", "application/json");
            // The entity carries no type of its own, so this header gives the body its type.
            request.setHeader("Content-type", "application/json");

            // The status code is not checked, so a body sent with an error status is returned like
            // a success body.
            HttpResponse response = null;
            try {
                response = client.execute(request);
            } catch (ClientProtocolException e) {
                e.printStackTrace();

                return null;
            } catch (IOException e) {
                e.printStackTrace();

                return null;
            }
            try {
                // Decodes using the charset in the response Content-Type, falling back to
                // UTF-8, the charset of JSON.
                result = EntityUtils.toString(response.getEntity(), "UTF-8");
            } catch (ParseException e) {
                e.printStackTrace();

                return null;
            } catch (IOException e) {
                e.printStackTrace();

                return null;
            }
            // The full reply body is written to the log at info level.
            Log.i(TAG,"<=== postRequest response: " + url +", "+result);

        }

        return result;
    }


    /**
     * Blocks for the whole HTTP exchange, so it must run off the main thread, where Android
     * rejects network I/O. A null reply makes the JSONObject constructor throw, and the empty
     * catch swallows it, so being offline, a request failure and bad JSON all return an empty
     * list. A reply without the Result key also gives an empty list.
     */
    public static List<UpcomingGroups> getUpCoimngGroupList(JSONObject jsonObject,Context context){
        String response;
        List<UpcomingGroups> upcomingGrouplist = new ArrayList<UpcomingGroups>();
        try {
            response = WebServices.postRequest(WebServices.UPCOMING_GROUPS_URL, jsonObject, context);
            JSONObject jsonObject1 = new JSONObject(response);
            if (jsonObject1.has("UpcommingGroupsRetriveResult")) {
                JSONArray jsonArray = jsonObject1.getJSONArray("UpcommingGroupsRetriveResult");
                // An exception inside the loop ends it but keeps the rows added so far: with five
                // elements and the third not an object, getJSONObject throws at i = 2 and two
                // groups are returned.
                for (int i = 0; i < jsonArray.length(); i++) {
                    upcomingGrouplist.add(new UpcomingGroups(jsonArray.getJSONObject(i)));
                }
            }
        }catch (Exception ex){
        }

        return upcomingGrouplist;
    }

    /**
     * Same flow as getUpCoimngGroupList. Because MyChits reads with optString, rows missing keys
     * are still added and do not stop the loop.
     */
    public static List<MyChits> getMyChitsList(JSONObject jsonObject,Context context){

        String response;
        List<MyChits> mychitsList = new ArrayList<MyChits>();
        try {
            response = WebServices.postRequest(WebServices.GET_PERSON_INFORMATION_FOR_MEMBER_CHITS_URL, jsonObject, context);
            JSONObject jsonObject1 = new JSONObject(response);
            if (jsonObject1.has("GetPersonInformationForMemberChitsResult")) {
                JSONArray jsonArray = jsonObject1.getJSONArray("GetPersonInformationForMemberChitsResult");
                for (int i = 0; i < jsonArray.length(); i++) {
                    mychitsList.add(new MyChits(jsonArray.getJSONObject(i)));
                }
            }
        }catch (Exception ex){
        }
        return mychitsList;
    }

    /**
     * Same post, parse and swallow flow as the method above, so an empty list means either no data
     * or any failure.
     */
    public static List<Contact_Us> getContactUs(JSONObject jsonObject,Context context){

        String response;
        List<Contact_Us> contactUslist = new ArrayList<Contact_Us>();
        try {
            response = WebServices.postRequest(WebServices.GET_CONTACTUS_DETAILS_URL, jsonObject, context);
            JSONObject jsonObject1 = new JSONObject(response);
            if (jsonObject1.has("GetContactUsDetailsResult")) {
                JSONArray jsonArray = jsonObject1.getJSONArray("GetContactUsDetailsResult");
                for (int i = 0; i < jsonArray.length(); i++) {
                    contactUslist.add(new Contact_Us(jsonArray.getJSONObject(i)));
                }
            }
        }catch (Exception ex){
        }
        return contactUslist;
    }


    /**
     * Outstanding catches its own JSONException, so a row with bad fields is still added with zero
     * or null values instead of ending the loop.
     */
    public static List<Outstanding> getOutstandList(JSONObject jsonObject,Context context){

        String response;
        List<Outstanding> outstandlist = new ArrayList<Outstanding>();
        try {
            response = WebServices.postRequest(WebServices.COLLECTION_AGENT_OUTSTAND_INFOR_URL, jsonObject, context);
            JSONObject jsonObject1 = new JSONObject(response);
            if (jsonObject1.has("CollectionAgentOutstandingInformationResult")) {
                JSONArray jsonArray = jsonObject1.getJSONArray("CollectionAgentOutstandingInformationResult");
                for (int i = 0; i < jsonArray.length(); i++) {
                    outstandlist.add(new Outstanding(jsonArray.getJSONObject(i)));
                }
            }
        }catch (Exception ex){
        }
        return outstandlist;
    }

    /**
     * Same flow; callers can't tell an empty account copy from a failed request.
     */
    public static List<AccountsCopy> getAccountsList(JSONObject jsonObject,Context context){

        String response;
        List<AccountsCopy> accountsCopylist = new ArrayList<AccountsCopy>();
        try {
            response = WebServices.postRequest(WebServices.ACCOUNT_COPY_URL, jsonObject, context);
            JSONObject jsonObject1 = new JSONObject(response);
            if (jsonObject1.has("GetAccountCopyForMobResult")) {
                JSONArray jsonArray = jsonObject1.getJSONArray("GetAccountCopyForMobResult");
                for (int i = 0; i < jsonArray.length(); i++) {
                    accountsCopylist.add(new AccountsCopy(jsonArray.getJSONObject(i)));
                }
            }
        }catch (Exception ex){
        }
        return accountsCopylist;
    }


    /**
     * optJSONObject returns null for an element that is not an object, so the loop passes null to
     * the row constructor instead of throwing here.
     */
    public static List<AutoFIllInform> getAutoFIllInformationData(JSONObject jsonObject, Context context) {

        String response;
        List<AutoFIllInform> autoFIllInformList = new ArrayList<AutoFIllInform>();
        try {
            response = WebServices.postRequest(WebServices.AUTO_FILL_INFORMATION_URL, jsonObject, context);
            JSONObject jsonObject1 = new JSONObject(response);
            if (jsonObject1.has("ChitRefAutoFillMyBidInformationResult")) {
                JSONArray jsonArray = jsonObject1.getJSONArray("ChitRefAutoFillMyBidInformationResult");
                for (int i = 0; i < jsonArray.length(); i++) {
                    autoFIllInformList.add(new AutoFIllInform(jsonArray.optJSONObject(i)));
                }
            }
        }catch (Exception ex){
        }
        return autoFIllInformList;

    }

    /**
     * A non-object element reaches PaymentGatwayDetailList as null, and its getString call throws
     * NullPointerException, which its JSONException catch does not cover. That exception lands in
     * this catch, so the list keeps only the rows before it.
     */
    public static List<PaymentGatwayDetailList> getPamemtDetails(JSONObject jsonObject,Context context){

        String response;
        List<PaymentGatwayDetailList> paymentDetailList = new ArrayList<PaymentGatwayDetailList>();
        try {
            response = WebServices.postRequest(WebServices.PAYMENT_GATEWAY_DETAILS_URL, jsonObject, context);
            JSONObject jsonObject1 = new JSONObject(response);
            if (jsonObject1.has("GetGatewayReceiptsResult")) {
                JSONArray jsonArray = jsonObject1.getJSONArray("GetGatewayReceiptsResult");
                for (int i = 0; i < jsonArray.length(); i++) {
                    paymentDetailList.add(new PaymentGatwayDetailList(jsonArray.optJSONObject(i)));
                }
            }
        }catch (Exception ex){
        }
        return paymentDetailList;
    }

    /**
     * Posts to the AuctionRoomEntriesRetrive address, not AUCTION_DETAILS_RETRIVE_URL, and reads
     * AuctionRoomEntriesRetriveResult.
     */
    public static List<AuctionDetailsRetriveList> getAuctionDetailRetriveList(JSONObject jsonObject,Context context){

        String response;
        List<AuctionDetailsRetriveList> auctionRetriveList = new ArrayList<AuctionDetailsRetriveList>();
        try {
            response = WebServices.postRequest(WebServices.AUCTION_ROOM_ENTRIES_RETRIVE_URL, jsonObject, context);
            JSONObject jsonObject1 = new JSONObject(response);
            if (jsonObject1.has("AuctionRoomEntriesRetriveResult")) {
                JSONArray jsonArray = jsonObject1.getJSONArray("AuctionRoomEntriesRetriveResult");
                for (int i = 0; i < jsonArray.length(); i++) {
                    auctionRetriveList.add(new AuctionDetailsRetriveList(jsonArray.optJSONObject(i)));
                }
            }
        }catch (Exception ex){
        }
        return auctionRetriveList;
    }

    /**
     * Posts to the ChitRefAutoFillInformation address. Like the two methods above, it uses
     * optJSONObject, so non-object elements reach the constructor as null.
     */
    public static List<AutoFIllInform1> getAuctionDataInformationData(JSONObject jsonObject, Context context){

        String response;
        List<AutoFIllInform1> autoFIllInform1List = new ArrayList<AutoFIllInform1>();
        try {
            response = WebServices.postRequest(WebServices.AUCTION_DETAILS_AUTOFILL_INFORMATION_URL, jsonObject, context);
            JSONObject jsonObject1 = new JSONObject(response);
            if (jsonObject1.has("ChitRefAutoFillInformationResult")) {
                JSONArray jsonArray = jsonObject1.getJSONArray("ChitRefAutoFillInformationResult");
                for (int i = 0; i < jsonArray.length(); i++) {
                    autoFIllInform1List.add(new AutoFIllInform1(jsonArray.optJSONObject(i)));
                }
            }
        }catch (Exception ex){
        }
        return autoFIllInform1List;
    }

}
