/*
 * Sends one request through BaseManager.send to a local server that plays the SquareMessageRefresh
 * endpoint. The server records the request's headers and body, and replies with fixed JSON: a
 * success code and one message. The test checks that the returned object is parsed and that the
 * same object reached the callback. It also checks that the body went out as exact JSON and that
 * the app's uniqueId and rtoken headers were set.
 */
package com.peltano.it.shennan.model.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.peltano.it.shennan.model.square.req.SquareMessageRefreshReq;
import com.peltano.it.shennan.model.square.resp.SquareMessageRefreshResp;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.PoorFlowPrefs;

@RunWith(RobolectricTestRunner.class)
public class BaseManagerTest {

    private HttpServer server;
    /**
     * Set on the server's thread before it replies, so both fields are filled by the time send
     * returns with the reply.
     */
    private Headers headers;
    private String body;

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/SquareMessageRefresh", ex -> {
            headers = ex.getRequestHeaders();
            body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Code "1" is what isSuccess is expected to accept, and data is the list whose first
            // entry's Content is checked.
            byte[] reply = "{\"code\":\"1\",\"message\":\"ok\",\"data\":[{\"MessagePK\":\"7\",\"Content\":\"你好\"}]}"
                    .getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, reply.length);
            ex.getResponseBody().write(reply);
            ex.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** The same call as SquareMessageApi.refreshSquareMessage, sent to the test's server. */
    @Test
    public void aRequestGoesOutWithTheAppHeadersAndItsReplyComesBackParsed() {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/SquareMessageRefresh";
        List<SquareMessageRefreshResp> delivered = new ArrayList<>();

        // send both returns the parsed reply and hands it to the listener, here delivered::add.
        SquareMessageRefreshResp resp = BaseManager.send(new SquareMessageRefreshReq("7", "M1001"),
                delivered::add, url, SquareMessageRefreshResp.class);

        assertTrue(resp.isSuccess());
        assertEquals("你好", resp.getData().get(0).Content);
        // The listener must get the same instance, not a second parse.
        assertSame(resp, delivered.get(0));
        // Compared as an exact string, so key order and the absence of spaces matter: "7" goes out
        // as MessagePK and "M1001" as MemberUserPK.
        assertEquals("{\"MemberUserPK\":\"M1001\",\"MessagePK\":\"7\"}", body);
        assertEquals(PoorFlowPrefs.readUniqueId(RuntimeEnvironment.getApplication()), headers.getFirst("shennan_uniqueId"));
        // Only presence is checked; a missing header makes getFirst return null, and the isEmpty
        // call then fails the test.
        assertFalse(headers.getFirst("shennan_rtoken").isEmpty());
    }
}
