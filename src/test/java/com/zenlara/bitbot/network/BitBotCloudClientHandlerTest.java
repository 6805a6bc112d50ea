/*
 * Drives BitBotCloudClientHandler and BitBotCloudClient against a MockWebServer on a fixed local
 * address. It checks request paths, methods, JSON bodies and the access-key header. It also checks
 * what each call returns when the server answers with an error status or cannot be reached.
 * Responses are queued before the calls, and requests are taken back afterwards in the order they
 * arrived. Shutting the server mid-test makes every later call fail to connect.
 */
package com.zenlara.bitbot.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenlara.bitbot.models.FreeBitcoinAutoBonusConfig;
import com.zenlara.bitbot.models.FreeBitcoinEventRequest;
import com.zenlara.bitbot.utils.Tools;

import java.net.InetAddress;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitBotCloudClientHandlerTest {

    /**
     * An account with an active auto-bonus config. It is served twice, once for each account call
     * in the first test.
     */
    static final String ACCOUNT = "{\"accountId\":\"111\",\"autoBonusConfig\":{\"active\":true,\"funBonus\":\"fun_1\"}}";

    MockWebServer cloud = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        cloud.start(InetAddress.getByName("127.0.0.1"), 8480);
    }

    @After
    public void tearDown() throws Exception {
        cloud.shutdown();
    }

    @Test
    public void accountCallsSendTheAccessKeyAndGiveNullOnAnErrorOrAFailure() throws Exception {
        // Pins Tools.sha256 to a fixed hex digest, so the access-key header check below rests on a
        // known hashing.
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", Tools.sha256("abc"));
        cloud.enqueue(new MockResponse().setBody(ACCOUNT));
        cloud.enqueue(new MockResponse().setBody(ACCOUNT));
        // The third answer is a 401, which getAutoAccount turns into null rather than an
        // exception.
        cloud.enqueue(new MockResponse().setResponseCode(401));

        assertEquals("fun_1", BitBotCloudClientHandler.getAutoAccount("111").getAutoBonusConfig().getFunBonus());
        assertEquals("111", BitBotCloudClientHandler.getAutoAccountReadyForAutoRoll("111").getAccountId());
        assertNull(BitBotCloudClientHandler.getAutoAccount("111"));
        // takeRequest gives the first recorded call, the plain account lookup. The shutdown that
        // follows makes the roller lookup fail to connect, and it must give null as well.
        RecordedRequest account = cloud.takeRequest();
        cloud.shutdown();
        assertNull(BitBotCloudClientHandler.getAutoAccountReadyForAutoRoll("111"));

        assertEquals("/s/freebitcoin/api/accounts/auto/111", account.getPath());
        assertEquals(Tools.sha256("KEY_FOR_APP::com.zenlara.bitbot"), account.getHeader("API-ACCESS-KEY"));
        // The second recorded call shows that the roller lookup appends /roller to the account
        // path.
        assertEquals("/s/freebitcoin/api/accounts/auto/111/roller", cloud.takeRequest().getPath());
    }

    @Test
    public void awaitingProductsAreEmptyUnderTheIdWhenTheCallFails() throws Exception {
        cloud.enqueue(new MockResponse().setBody("{\"id\":\"111\",\"data\":[\"p1\"]}"));
        assertEquals(List.of("p1"), BitBotCloudClientHandler.getAutoBonusAwaitingProducts("111").getData());
        cloud.shutdown();
        // After a failed connection the call still returns an object carrying the requested id,
        // with an empty data list, rather than null.
        assertEquals("111", BitBotCloudClientHandler.getAutoBonusAwaitingProducts("111").getId());
        assertTrue(BitBotCloudClientHandler.getAutoBonusAwaitingProducts("111").getData().isEmpty());
    }

    @Test
    public void eventsSettingsAndTheBonusCatalogueReachTheirPaths() throws Exception {
        // Two empty 200 answers serve the two POSTs, then the bonus catalogue JSON serves the GET.
        cloud.enqueue(new MockResponse());
        cloud.enqueue(new MockResponse());
        cloud.enqueue(new MockResponse().setBody("{\"wofBonus\":[{\"id\":\"wof_5\",\"name\":\"5 spins\"}]}"));

        BitBotCloudClientHandler.saveEventDetails("111", FreeBitcoinEventRequest.builder().action("A").value("p1").build());
        BitBotCloudClient.instance.saveAutoBonusSetting("111", FreeBitcoinAutoBonusConfig.builder().active(true).wofBonus("wof_5").build()).execute();
        assertEquals("5 spins", BitBotCloudClient.instance.getRPBonuses().execute().body().getWofBonus().get(0).getName());

        RecordedRequest event = cloud.takeRequest();
        assertEquals("POST /s/freebitcoin/api/accounts/event/111 HTTP/1.1", event.getRequestLine());
        // Only the fields set on the builder appear, so unset fields are left out of the JSON.
        assertEquals("{\"action\":\"A\",\"value\":\"p1\"}", event.getBody().readUtf8());
        RecordedRequest setting = cloud.takeRequest();
        assertEquals("POST /s/freebitcoin/api/accounts/rp-settings/111/auto-bonus HTTP/1.1", setting.getRequestLine());
        assertEquals("{\"active\":true,\"wofBonus\":\"wof_5\"}", setting.getBody().readUtf8());
        assertEquals("/s/freebitcoin/api/accounts/permit-all/rp-bonuses", cloud.takeRequest().getPath());
    }
}
