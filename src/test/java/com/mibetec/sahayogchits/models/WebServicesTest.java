/*
 * Runs each WebServices call against an in-process HTTP server and checks both what was posted and
 * how the reply becomes a list of rows. The server logs every request's path and body and keeps
 * the last request's headers. It answers from a map of canned bodies that each test fills before
 * calling. A fresh server starts before and stops after every test. The network state WebServices
 * checks is driven through Robolectric's connectivity shadow.
 */
package com.mibetec.sahayogchits.models;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Every WebServices call, against a local server on the port of the "chitcare.host"
 * setting. The server answers only at the paths a test gives it a reply for.
 */
@RunWith(RobolectricTestRunner.class)
public class WebServicesTest {

    /**
     * Maps a path to its reply body; a path with no entry gets 404 with no body. JUnit builds a
     * new test object per test, so entries never carry over between tests.
     */
    private final Map<String, String> replies = new HashMap<>();
    /**
     * Each request as "path body" in arrival order, so tests can check what was sent, and that
     * nothing was.
     */
    private final List<String> requests = new ArrayList<>();
    private Headers lastHeaders;
    private HttpServer server;
    private Context context;

    @Before
    public void startServer() throws IOException {
        context = RuntimeEnvironment.getApplication();
        // The chitcare.host system property must be a URL with an explicit port. If it is unset,
        // URI.create throws; if it has no port, getPort gives -1, which InetSocketAddress rejects.
        int port = URI.create(System.getProperty("chitcare.host")).getPort();
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // The body is read before replying, so each logged entry holds the full JSON posted.
            requests.add(path + " " + new String(exchange.getRequestBody().readAllBytes(), UTF_8));
            lastHeaders = exchange.getRequestHeaders();
            String reply = replies.get(path);
            byte[] body = (reply == null ? "" : reply).getBytes(UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            // For HttpServer, -1 means no body while 0 would mean a chunked body of any length, so
            // an empty reply must send -1. Writing the empty array after that adds nothing.
            exchange.sendResponseHeaders(reply == null ? 404 : 200, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        // Stops with no delay so the port is free for the next test's server.
        server.stop(0);
    }

    /**
     * Wraps raw row text in the service's reply shape. For example, reply("GetContactUsDetails",
     * "GetContactUsDetailsResult", row) serves {"GetContactUsDetailsResult":[row]} at
     * /ChitcareServices.svc/GetContactUsDetails. Rows go in unchecked, so a test can slip in
     * elements that are not objects.
     */
    private void reply(String method, String resultKey, String rows) {
        replies.put("/ChitcareServices.svc/" + method, "{\"" + resultKey + "\":[" + rows + "]}");
    }

    private static JSONObject member() throws Exception {
        return new JSONObject().put("MemberId", "M1024");
    }

    /**
     * Setting the active network info on this shadow changes what WebServices sees for the rest of
     * the test.
     */
    private ShadowConnectivityManager connectivity() {
        return Shadows.shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    @Test
    public void networkIsAvailableOnlyWhenConnectedAndNotFailover() throws Exception {
        // Robolectric starts with a connected active network.
        assertTrue(WebServices.isNetworkAvailable(context));

        NetworkInfo failover = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // A connected network marked as failover still counts as unavailable.
        failover.setFailover(true);
        connectivity().setActiveNetworkInfo(failover);
        assertFalse(WebServices.isNetworkAvailable(context));

        connectivity().setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(WebServices.isNetworkAvailable(context));

        // No active network at all gives false rather than an exception.
        connectivity().setActiveNetworkInfo(null);
        assertFalse(WebServices.isNetworkAvailable(context));
    }

    @Test
    public void postRequestSendsJsonAndReturnsTheBody() throws Exception {
        replies.put("/ChitcareServices.svc/MemberLogin", "{\"MemberLoginResult\":\"ok\"}");
        // MEMBER_LOGIN_URL must reach this server's MemberLogin path, since only that path has a
        // reply.
        String body = WebServices.postRequest(WebServices.MEMBER_LOGIN_URL, member(), context);

        assertEquals("{\"MemberLoginResult\":\"ok\"}", body);
        // The posted body is exactly the request object's JSON text.
        assertEquals("/ChitcareServices.svc/MemberLogin {\"MemberId\":\"M1024\"}", requests.get(0));
        assertEquals("application/json", lastHeaders.getFirst("Accept"));
        // Headers matches keys without regard to case, so Content-type is found however the client
        // spells it.
        assertEquals("application/json", lastHeaders.getFirst("Content-type"));
    }

    @Test
    public void postRequestGivesNullOfflineAndWhenNothingListens() throws Exception {
        int closedPort;
        // Binding to port 0 takes a free port, and closing it at once leaves a port where nothing
        // listens. The refused connection must come back as null, not as an exception.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        assertNull(WebServices.postRequest("http://localhost:" + closedPort + "/x", member(), context));

        connectivity().setActiveNetworkInfo(null);
        assertNull(WebServices.postRequest(WebServices.MEMBER_LOGIN_URL, member(), context));
        // With no active network postRequest gives null before connecting. The empty log shows no
        // request reached the server; the refused one above never could.
        assertTrue(requests.isEmpty());
    }

    @Test
    public void getUpCoimngGroupListReadsUpcomingGroups() {
        reply("UpcommingGroupsRetrive", "UpcommingGroupsRetriveResult",
                "{\"ChitAmount\":100000,\"GroupName\":\"A1\"},{\"ChitAmount\":200000,\"GroupName\":\"B2\"}");
        // An empty request object is enough here, since this server ignores request bodies.
        List<UpcomingGroups> groups = WebServices.getUpCoimngGroupList(new JSONObject(), context);

        assertEquals(2, groups.size());
        // ChitAmount comes back as an int read from the JSON number.
        assertEquals(200000, groups.get(1).getChitAmount());
        assertEquals("B2", groups.get(1).getGroupName());
    }

    @Test
    public void getMyChitsListReadsMemberChits() throws Exception {
        reply("GetPersonInformationForMemberChits", "GetPersonInformationForMemberChitsResult",
                "{\"ChitRef\":\"A1/07\",\"chit_value\":\"100000\"},{\"ChitRef\":\"B2/03\",\"chit_value\":\"200000\"}");
        List<MyChits> chits = WebServices.getMyChitsList(member(), context);

        // Rows keep the server's order, so index 1 is the second row sent back.
        assertEquals(2, chits.size());
        assertEquals("A1/07", chits.get(0).getChitRef());
        assertEquals("200000", chits.get(1).getChit_value());
    }

    @Test
    public void getContactUsReadsContactDetails() {
        reply("GetContactUsDetails", "GetContactUsDetailsResult", "{\"Phone\":\"0401\"},{\"Phone\":\"0402\"}");
        List<Contact_Us> contacts = WebServices.getContactUs(new JSONObject(), context);

        assertEquals(2, contacts.size());
        assertEquals("0402", contacts.get(1).getValue("Phone"));
    }

    @Test
    public void getOutstandListReadsOutstandingDues() throws Exception {
        reply("CollectionAgentOutstandingInformation", "CollectionAgentOutstandingInformationResult",
                "{\"Enl_ID\":7,\"Due\":5000},{\"Enl_ID\":8,\"Due\":2500}");
        List<Outstanding> dues = WebServices.getOutstandList(member(), context);

        assertEquals(2, dues.size());
        // Enl_ID and Due are numbers in this model, unlike the text-only getValue rows.
        assertEquals(7, dues.get(0).getEnl_ID());
        assertEquals(2500, dues.get(1).getDue());
    }

    @Test
    public void getAccountsListReadsAccountCopy() throws Exception {
        reply("GetAccountCopyForMob", "GetAccountCopyForMobResult", "{\"RectAmt\":\"5000\"},{\"RectAmt\":\"4500\"}");
        List<AccountsCopy> rows = WebServices.getAccountsList(member(), context);

        assertEquals(2, rows.size());
        assertEquals("4500", rows.get(1).getValue("RectAmt"));
    }

    @Test
    public void getAutoFIllInformationDataReadsMyBidAutofill() throws Exception {
        reply("ChitRefAutoFillMyBidInformation", "ChitRefAutoFillMyBidInformationResult",
                "{\"ChitRef\":\"A1/07\"},{\"ChitRef\":\"A1/08\"}");
        List<AutoFIllInform> rows = WebServices.getAutoFIllInformationData(member(), context);

        assertEquals(2, rows.size());
        assertEquals("A1/08", rows.get(1).getValue("ChitRef"));
    }

    @Test
    public void getPamemtDetailsReadsGatewayReceipts() throws Exception {
        reply("GetGatewayReceipts", "GetGatewayReceiptsResult", "{\"ChitRef\":\"A1/07\"},{\"ChitRef\":\"B2/03\"}");
        List<PaymentGatwayDetailList> receipts = WebServices.getPamemtDetails(member(), context);

        assertEquals(2, receipts.size());
        assertEquals("B2/03", receipts.get(1).getChitRef());
    }

    @Test
    public void getAuctionDetailRetriveListReadsAuctionRoomEntries() throws Exception {
        reply("AuctionRoomEntriesRetrive", "AuctionRoomEntriesRetriveResult", "{\"BidAmt\":\"20000\"},{\"BidAmt\":\"21000\"}");
        List<AuctionDetailsRetriveList> entries = WebServices.getAuctionDetailRetriveList(member(), context);

        assertEquals(2, entries.size());
        assertEquals("21000", entries.get(1).getValue("BidAmt"));
    }

    @Test
    public void getAuctionDataInformationDataReadsAuctionAutofill() throws Exception {
        reply("ChitRefAutoFillInformation", "ChitRefAutoFillInformationResult", "{\"ChitRef\":\"B2/03\"},{\"ChitRef\":\"B2/04\"}");
        List<AutoFIllInform1> rows = WebServices.getAuctionDataInformationData(member(), context);

        assertEquals(2, rows.size());
        assertEquals("B2/04", rows.get(1).getValue("ChitRef"));
    }

    @Test
    public void fetchersGiveEmptyListOfflineForNonJsonAndWithoutResultKey() throws Exception {
        // A body that is not JSON fails to parse and gives an empty list, not null or an
        // exception.
        replies.put("/ChitcareServices.svc/GetContactUsDetails", "<html>Service Unavailable</html>");
        assertTrue(WebServices.getContactUs(new JSONObject(), context).isEmpty());

        // Valid JSON under another key also gives an empty list; only the method's own result key
        // is read.
        replies.put("/ChitcareServices.svc/GetContactUsDetails", "{\"OtherResult\":[{\"Phone\":\"0401\"}]}");
        assertTrue(WebServices.getContactUs(new JSONObject(), context).isEmpty());

        reply("GetContactUsDetails", "GetContactUsDetailsResult", "{\"Phone\":\"0401\"}");
        // Offline, the list is empty even though the server has a good reply ready.
        connectivity().setActiveNetworkInfo(null);
        assertTrue(WebServices.getContactUs(new JSONObject(), context).isEmpty());
    }

    @Test
    public void badElementEndsTheLoopAndKeepsEarlierRows() throws Exception {
        // The bare 5 is not an object, so reading it ends the loop: A1 is kept and B2, after it,
        // is lost.
        reply("UpcommingGroupsRetrive", "UpcommingGroupsRetriveResult",
                "{\"ChitAmount\":100000,\"GroupName\":\"A1\"},5,{\"ChitAmount\":200000,\"GroupName\":\"B2\"}");
        List<UpcomingGroups> groups = WebServices.getUpCoimngGroupList(new JSONObject(), context);
        assertEquals(1, groups.size());
        assertEquals("A1", groups.get(0).getGroupName());

        // A JSON null element ends the loop the same way.
        reply("GetGatewayReceipts", "GetGatewayReceiptsResult", "{\"ChitRef\":\"A1/07\"},null,{\"ChitRef\":\"B2/03\"}");
        List<PaymentGatwayDetailList> receipts = WebServices.getPamemtDetails(member(), context);
        assertEquals(1, receipts.size());
        assertEquals("A1/07", receipts.get(0).getChitRef());
    }
}
