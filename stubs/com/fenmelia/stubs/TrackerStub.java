/*
 * Stand-in for the tracker server, an ad service that is not here. It answers the app's POST to
 * /apps/controller/tracker.jsp on this machine (port 80; stubs/hosts points tracker.example here)
 * with {"adallow": <its setting>}.
 */
package com.fenmelia.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public final class TrackerStub implements AutoCloseable {
    private static final int CHECKUPDATE = 70;

    private final HttpServer server;
    private final boolean adallow;
    /** requests answered so far */
    public final AtomicInteger answered = new AtomicInteger();

    private TrackerStub(boolean adallow) throws IOException {
        this.adallow = adallow;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("tracker.example"), 80), 0);
        server.createContext("/apps/controller/tracker.jsp", this::handle);
        server.start();
    }

    /** Starts the stand-in; it answers "adallow" with the given setting. */
    public static TrackerStub start(boolean adallow) throws IOException {
        return new TrackerStub(adallow);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int status;
        String answer;
        try {
            if (!"POST".equals(exchange.getRequestMethod())
                    || new JSONObject(request).getInt("actionId") != CHECKUPDATE) {
                throw new IllegalArgumentException("not a check for updates");
            }
            status = 200;
            answer = new JSONObject().put("adallow", adallow).toString();
            answered.incrementAndGet();
        } catch (Exception e) {
            status = 400;
            answer = "{}";
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
