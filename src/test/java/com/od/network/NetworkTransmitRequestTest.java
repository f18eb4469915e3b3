/*
 * Drives NetworkTransmitRequest against an HttpServer on a free loopback port. The server records
 * the request body and answers with the text held in answer. The tests check that the validate
 * listener receives readData and the parsed answer, that an accepted answer exposes data and
 * metrics, that the retry choices of a ValidateResult reach the response, and that a refused
 * connection leaves error details in the metrics.
 */
package com.od.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import com.kochava.core.network.internal.NetworkRequestApi;
import com.kochava.core.network.internal.NetworkResponseApi;
import com.od.json.JsonElementFactory;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetworkTransmitRequestTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private Uri url;
    private String received;
    /**
     * The field is not final so that a test can change it before sending; the handler reads it on
     * every request.
     */
    private String answer = "{\"ok\":true}";

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system choose a free port; a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The "/" context matches every path, including the "/events" path used below.
        server.createContext("/", exchange -> {
            received = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            final byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            // Sending the exact length sets Content-Length so the client can read the whole body.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The real port is known only after binding, so the URL is built here.
        url = Uri.parse("http://127.0.0.1:" + server.getAddress().getPort() + "/events");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void acceptedAnswerGivesDataAndMetrics() throws Exception {
        final NetworkRequestApi request = NetworkTransmitRequest.createWithElement(context, url, JsonElementFactory.fromString("{\"id\":7}"));
        // A one-element array lets the lambda record a value, because lambdas may capture only
        // effectively final locals.
        final String[] seen = new String[1];

        final NetworkResponseApi response = request.transmit(1, (attempt, readData, element) -> {
            seen[0] = readData + " " + element;
            return ValidateResult.successResult();
        });

        // The POST body is the element's JSON text, exactly as parsed.
        assertEquals("{\"id\":7}", received);
        // readData is true for an answered call, and the element prints as its JSON text.
        assertEquals("true {\"ok\":true}", seen[0]);
        assertTrue(response.isSuccess());
        assertEquals("{\"ok\":true}", response.getData().toString());
        final JSONObject metrics = new JSONObject(response.getMetrics().toString());
        assertEquals(url.toString(), metrics.getString("url"));
        assertTrue(metrics.getDouble("duration") >= 0);
        assertTrue(metrics.getJSONObject("response").getBoolean("ok"));
    }

    @Test
    public void rejectedAnswerGivesRetryRulesAndNoData() throws Exception {
        answer = "{\"ok\":false}";
        final NetworkTransmitRequest request = (NetworkTransmitRequest) NetworkTransmitRequest.create(context, url);

        // retryWithoutDelay is expected to fall back to the request's own retry time for attempt
        // 3.
        final NetworkResponseApi ownDelay = request.transmit(3, (attempt, readData, element) -> ValidateResult.retryWithoutDelay());
        // A negative delay of -500 is expected to come back as 0.
        final NetworkResponseApi clamped = request.transmitWithTimeout(1, 5000, (attempt, readData, element) -> ValidateResult.retryAfter(-500));
        final NetworkResponseApi failed = request.transmit(1, (attempt, readData, element) -> ValidateResult.failure());

        assertTrue(ownDelay.isRetryAllowed());
        assertEquals(request.getRetryTimeMillis(3), ownDelay.getRetryDelayMillis());
        assertTrue(clamped.isRetryAllowed());
        assertEquals(0, clamped.getRetryDelayMillis());
        assertFalse(failed.isRetryAllowed());
        for (final NetworkResponseApi response : Arrays.asList(ownDelay, clamped, failed)) {
            assertFalse(response.isSuccess());
            // getData throws IllegalStateException for any response that is not a success.
            assertThrows(IllegalStateException.class, response::getData);
            // The rejected answer is still recorded under "response" in the metrics.
            assertFalse(new JSONObject(response.getMetrics().toString()).getJSONObject("response").getBoolean("ok"));
        }
    }

    @Test
    public void refusedConnectionGivesNoReadDataAndAnError() throws Exception {
        // Stopping the server first makes the connection fail.
        server.stop(0);
        // The flag starts as true, so the later assertFalse proves that the listener was called
        // with false.
        final boolean[] readData = {true};

        final NetworkResponseApi response = NetworkTransmitRequest.create(context, url).transmit(1, (attempt, read, element) -> {
            readData[0] = read;
            return ValidateResult.failure();
        });

        assertFalse(readData[0]);
        final JSONObject metrics = new JSONObject(response.getMetrics().toString());
        assertFalse(metrics.getString("error").isEmpty());
        assertFalse(metrics.getString("stacktrace").isEmpty());
    }
}
