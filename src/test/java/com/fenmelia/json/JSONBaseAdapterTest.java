/*
 * Tests for JSONBaseAdapter against a local HttpServer: a retry after an answer that is not JSON
 * sends the same body again, and a request built in one time zone still passes isValidCrypt when
 * checked in another.
 */
package com.fenmelia.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenmelia.json.JSONBaseAdapter.ResultType;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JSONBaseAdapterTest {

    @Test
    public void aRetryAfterAnUnreadableAnswerSendsTheWholeRequestAgain() throws Exception {
        List<String> requests = new ArrayList<>();
        // Port 0 lets the system pick a free port, which the URL then reads back through
        // getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("localhost"), 0), 0);
        server.createContext("/", exchange -> {
            requests.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // The first answer is not JSON and the second is valid: request 1 gets "busy" and
            // request 2 gets adallow true, so success needs the second try that setMaxReconnect(2)
            // allows.
            byte[] answer = (requests.size() == 1 ? "busy" : "{\"adallow\":true}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        try {
            JSONBaseAdapter request = new JSONBaseAdapter(RuntimeEnvironment.getApplication());
            request.setActionId(70);
            request.setMaxReconnect(2);
            JSONBaseAdapter answer = request.getFromUrl("http://localhost:" + server.getAddress().getPort() + "/", null, ResultType.NO_CACHE);

            assertNotNull(answer);
            assertTrue(answer.getBoolean("adallow"));
            assertEquals(2, requests.size());
            // Both bodies equal the full request, so the retry resent all of it and not just a
            // remainder.
            assertEquals(request.toString(), requests.get(0));
            assertEquals(request.toString(), requests.get(1));
        } finally {
            // Stops at once, even if the assertions failed.
            server.stop(0);
        }
    }

    @Test
    public void aRequestIsValidWhereTheReaderLivesInAnotherTimeZone() {
        TimeZone own = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
            JSONBaseAdapter request = new JSONBaseAdapter(RuntimeEnvironment.getApplication());
            // The reader's zone changes after the request is built, so the check must not depend
            // on the default zone at build time.
            TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
            assertTrue(request.isValidCrypt());
        } finally {
            // Restores the JVM-wide default so that later tests run in their own zone.
            TimeZone.setDefault(own);
        }
    }
}
