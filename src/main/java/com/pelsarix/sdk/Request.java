/*
 * Mutable builder for an HTTP request. The constructor sets the method and base URL, and chained
 * setters add headers, query parameters, files, a body and a path; a client reads them back
 * through the getters. The maps are created lazily on first access, so the map getters can be
 * written through directly. url() joins the base URL and the path and, for GET only, adds the
 * query parameters.
 */
package com.pelsarix.sdk;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

final class Request {

    private byte[] body;
    private Map<String, File> fileParameters;
    private Map<String, String> headers;
    private RequestMethod method;
    private String path;
    private Map<String, String> queryParameters;
    private String url;

    /**
     * Both arguments go through the checking setters, so a null method or URL throws
     * IllegalArgumentException here.
     */
    Request(RequestMethod method, String url) {
        requestMethod(method);
        url(url);
    }

    Request(RequestMethod method, String url, String path) {
        this(method, url);
        path(path);
    }

    /**
     * An empty array is ignored and any earlier body is kept; a null array throws
     * NullPointerException on the length check.
     */
    Request body(byte[] body) {
        if (body.length == 0) {
            return this;
        }

        this.body = body;
        return this;
    }

    Map<String, String> params() {
        if (this.queryParameters == null) {
            this.queryParameters = new LinkedHashMap<String, String>();
        }

        return this.queryParameters;
    }

    String url() {

        // A null path adds nothing, so the result is just the base URL.
        String completeUrl = url + StringUtils.emptyIfNull(path);

        // For any other method the query parameters stay out of the URL.
        if (RequestMethod.GET.equals(method)) {
            completeUrl = HttpUtils.urlEncode(completeUrl, queryParameters, true);
        }

        return completeUrl;
    }

    Request addHeader(String name, String value) {
        headers().put(name, value);
        return this;
    }

    Request addHeaders(Map<String, String> map) {
        headers().putAll(map);
        return this;
    }

    String baseUrl() {
        return url;
    }

    byte[] body() {
        return this.body;
    }

    boolean containsBody() {
        return this.body != null && this.body.length != 0;
    }

    Request file(String name, File file) {
        files().put(name, file);
        return this;
    }

    Map<String, File> files() {
        if (this.fileParameters == null) {
            this.fileParameters = new LinkedHashMap<String, File>();
        }
        return this.fileParameters;
    }

    /**
     * Reads the field directly, so this check does not create an empty map.
     */
    boolean hasFiles() {
        return !CollectionUtils.empty(this.fileParameters);
    }

    Map<String, String> headers() {
        if (this.headers == null) {
            this.headers = new HashMap<String, String>();
        }

        return this.headers;
    }

    RequestMethod httpMethod() {
        return method;
    }

    Request param(String name, String value) {
        params().put(name, value);
        return this;
    }

    /**
     * Stores the caller's map itself, so later param calls write into it; after passing null, the
     * next params() call starts a new empty map.
     */
    Request params(Map<String, String> parameters) {
        this.queryParameters = parameters;
        return this;
    }

    Request path(String path) {
        this.path = path;
        return this;
    }

    String path() {
        return this.path;
    }

    Request url(String url) {
        if (url == null) {
            throw new IllegalArgumentException("Invalid URL");
        }

        this.url = url;
        return this;
    }

    Request requestMethod(RequestMethod method) {
        if (method == null) {
            throw new IllegalArgumentException("Invalid HTTP Method");
        }

        this.method = method;
        return this;
    }

    @Override
    public String toString() {
        return "Request{" +
                "method=" + method +
                ", url='" + url + '\'' +
                ", path='" + path + '\'' +
                ", headers=" + headers +
                ", queryParameters=" + queryParameters +
                ", body=" + Arrays.toString(body) +
                '}';
    }

}
