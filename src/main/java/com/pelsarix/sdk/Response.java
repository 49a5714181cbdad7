/*
 * Holds an HTTP status code, message, headers and body stream, and can buffer the body into memory
 * once so that it can be read as a string. Buffering happens at construction when copyResponse is
 * true, otherwise on the first toString call; after that the input stream is closed and the bytes
 * live in rawResponse.
 */
package com.pelsarix.sdk;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Response implements Closeable {

    private boolean alreadyCopied;
    private int code;
    private InputStream inRawResponse;
    private Map<String, List<String>> headers;
    private String responseMessage;
    private ByteArrayOutputStream rawResponse;

    Response(int code, String responseMessage, InputStream responseIn) {
        this(code, responseMessage, responseIn, false);
    }

    Response(int code, String responseMessage, InputStream responseIn, boolean copyResponse) {
        this.code = code;
        this.inRawResponse = responseIn;
        this.responseMessage = responseMessage;

        if (copyResponse) {
            copyIn();
        }
    }

    Map<String, List<String>> headers() {
        if (headers == null) {
            headers = new HashMap<>();
        }

        return headers;
    }

    @Override
    public String toString() {
        return toString("UTF-8");
    }

    /**
     * A null or empty charset falls back to UTF-8; an unknown charset name, or a response with no
     * body, returns null.
     */
    String toString(String charset) {
        if (charset == null || charset.length() == 0) {
            charset = "UTF-8";
        }

        copyIn();

        try {
            if (rawResponse != null) {
                return rawResponse.toString(charset);
            }
        } catch (UnsupportedEncodingException ignored) {
        }

        return null;
    }

    private void copyIn() {
        // The flag is set before copying, so a failed copy is never retried.
        if (alreadyCopied) {
            return;
        }

        alreadyCopied = true;

        if (inRawResponse != null) {
            rawResponse = new ByteArrayOutputStream();

            try {
                IOUtils.copy(inRawResponse, rawResponse);
            } catch (IOException ignored) {
                // A failed copy leaves no buffer, so toString returns null from then on.
                rawResponse = null;
                IOUtils.safelyClose(inRawResponse);
                inRawResponse = null;
            } finally {
                // Closing a ByteArrayOutputStream does not affect its contents, so the buffered
                // bytes stay readable after this.
                IOUtils.safelyClose(this);
            }
        }
    }

    @Override public void close() {
        IOUtils.safelyClose(inRawResponse);
        IOUtils.safelyClose(rawResponse);
    }

    int code() {
        return code;
    }

    /**
     * Returns the last value listed under the name, or an empty string when there are no headers
     * or none under that name; the lookup is whatever the map's own get does.
     */
    String header(String name) {

        String result = "";
        List<String> currentHeaderList;

        if (CollectionUtils.empty(headers)) {
            return result;
        }

        currentHeaderList = headers().get(name);

        if (CollectionUtils.empty(currentHeaderList)) {
            return result;
        }

        for (String value : currentHeaderList) {
            result = value;
        }

        return result;
    }

    Response headers(Map<String, List<String>> responseHeader) {
        this.headers = responseHeader;
        return this;
    }

    InputStream inRawResponse() {
        return inRawResponse;
    }

    boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    OutputStream rawResponse() {
        return rawResponse;
    }

    String responseMessage() {
        return responseMessage;
    }

}
