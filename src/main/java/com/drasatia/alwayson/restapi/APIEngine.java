/*
 * Sends blocking HTTP requests to the hosts URLProvider gives and wraps each answer's status code
 * and text with ResponseKt.createResponse. Both public calls go through call, which sets the
 * shared headers and timeouts. getForgotPassword sends whatever setMainJsonObj last stored, so
 * setMainJsonObj has to run first, or an empty JSON object is sent.
 */
package com.drasatia.alwayson.restapi;

import android.content.Context;

import com.drasatia.alwayson.ResponseKt;
import com.drasatia.alwayson.common.AlwaysOnUtilities;
import com.drasatia.alwayson.services.Response;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Blocking service calls for screens that run their work off the main thread (AsyncTaskListener):
 * each returns the status code and body of the answer.
 */
public class APIEngine {

    private JSONObject mainJsonObj = new JSONObject();

    /**
     * Only checks that a context was given: with a null one, construction fails with an
     * IOException before any request is made.
     */
    public APIEngine(Context context) throws IOException {
        if (context == null) {
            throw new IOException("No context for the service call");
        }
    }

    /** The body of the next call. */
    public void setMainJsonObj(JSONObject mainJsonObj) {
        this.mainJsonObj = mainJsonObj;
    }

    /** PUT {svc}/api/users/reset_password with the body set before: the user's new password. */
    public Response getForgotPassword(Context context) throws IOException {
        return call("PUT", URLProvider.getServiceUrl() + "/api/users/reset_password", mainJsonObj.toString());
    }

    /** GET {proxy}/login/proxylogin: whether the platform knows the user name. */
    public Response proxyLogin(String username, Context context) throws IOException {
        // A null name is sent as an empty parameter; encoding keeps spaces or & in a name from
        // splitting the query.
        String name = URLEncoder.encode(username == null ? "" : username, "UTF-8");
        return call("GET", URLProvider.getProxyURL() + "/login/proxylogin?username=" + name, null);
    }

    /**
     * Runs one request on the calling thread and returns only after the whole answer is read; a
     * null body means nothing is written, as for the GET.
     */
    private Response call(String method, String url, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        // Connecting and reading may each wait up to 30 seconds before failing with an
        // IOException.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(30000);
        connection.setRequestProperty("platform_Id", "android");
        connection.setRequestProperty("lcid", new AlwaysOnUtilities().getLanguageCode());
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            // Closing the stream finishes the body before getResponseCode sends the request and
            // waits for the answer.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = connection.getResponseCode();
        // For codes of 400 and up, getInputStream would throw, so the text is taken from the error
        // stream.
        InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
        // getErrorStream can be null when the server sent no body; the text is then empty.
        String text = in == null ? "" : read(in);
        connection.disconnect();
        // For example, a 200 with body X gives createResponse(200, X, "") and a 404 with body X
        // gives createResponse(404, "", X).
        return code < 400 ? ResponseKt.createResponse(code, text, "") : ResponseKt.createResponse(code, "", text);
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies only the n bytes each read filled and stops when read returns -1 at the end
            // of the stream.
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
