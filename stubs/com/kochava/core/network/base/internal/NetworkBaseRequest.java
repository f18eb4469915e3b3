/*
 * Stand-in, written for this project from its callers: the maker's published SDK is not fetched here.
 */
package com.kochava.core.network.base.internal;

import android.content.Context;
import android.net.Uri;

import com.kochava.core.json.internal.JsonElementApi;
import com.kochava.core.json.internal.JsonObjectApi;
import com.od.json.JsonElementFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps what a request sends and makes the HTTP call.
 */
public abstract class NetworkBaseRequest {
    protected final Context context;
    protected final Uri url;
    protected final JsonElementApi data;
    protected final Map<String, String> headers = new HashMap<>();

    protected NetworkBaseRequest(final Context context, final Uri url, final JsonElementApi data) {
        this.context = context;
        this.url = url;
        this.data = data;
        headers.put("Accept", "application/json");
        if (data != null) {
            headers.put("Content-Type", "application/json; charset=utf-8");
        }
    }

    /**
     * The wait before the given attempt is retried: one second more for each attempt, at most a minute.
     */
    public long getRetryTimeMillis(final int attempt) {
        return Math.min(Math.max(attempt, 1), 60) * 1000L;
    }

    /**
     * GET when data is null, else POST of data's JSON text; returns the body as JSON.
     *
     * @throws IOException when the connection fails or the answer has an error status
     */
    protected JsonElementApi httpCallRespondJsonElement(final JsonObjectApi metrics,
                                                        final Context context,
                                                        final Uri url,
                                                        final Map<String, String> headers,
                                                        final JsonElementApi data,
                                                        final int timeoutMillis) throws IOException {
        final HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        try {
            connection.setConnectTimeout(timeoutMillis);
            connection.setReadTimeout(timeoutMillis);
            for (final Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (data != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(data.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            final int status = connection.getResponseCode();
            if (status >= 400) {
                throw new IOException("HTTP status " + status + " from " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                final ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                return JsonElementFactory.fromString(body.toString(StandardCharsets.UTF_8));
            }
        } finally {
            connection.disconnect();
        }
    }
}
