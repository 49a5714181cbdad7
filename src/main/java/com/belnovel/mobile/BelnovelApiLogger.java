package com.belnovel.mobile;

import androidx.annotation.NonNull;

import com.belnovel.common.BelnovelLog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each call to the Belnovel platform: method, path and status (no query, so no token).
 */
final class BelnovelApiLogger implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        BelnovelLog.d(request.method() + " " + request.url().encodedPath() + " -> " + response.code());
        return response;
    }
}
