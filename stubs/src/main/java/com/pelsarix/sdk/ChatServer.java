package com.pelsarix.sdk;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Part of the stand-in for the Pager chat SDK: its calls to the chat server, made off the main
 * thread and answered on it. The server's address is the setting "pager.sdk.url" (a system
 * property; the launcher points it at the stand-in server), else the SDK's own host.
 */
final class ChatServer {
    private static final String SDK_HOST = "https://sdk-api.service.example/sdk";
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "pager-sdk");
        thread.setDaemon(true);
        return thread;
    });

    /** The server's answer: the HTTP status (0 when none came) and the parsed body, or null. */
    interface Answer {
        void onAnswer(int status, JsonElement body);
    }

    private ChatServer() {
    }

    static void call(String method, String path, String sessionToken, JsonObject body, Answer answer) {
        Handler main = new Handler(Looper.getMainLooper());
        PagerConfig config = Pager.config;
        WORKER.execute(() -> {
            int status = 0;
            JsonElement result = null;
            try {
                String base = System.getProperty("pager.sdk.url", SDK_HOST);
                HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
                connection.setRequestMethod(method);
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                if (config != null) {
                    connection.setRequestProperty("x-api-key", config.apiKey);
                    connection.setRequestProperty("Accept-Language", Pager.language.tag);
                }
                if (sessionToken != null) {
                    connection.setRequestProperty("Authorization", "Bearer " + sessionToken);
                }
                if (body != null) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                    }
                }
                status = connection.getResponseCode();
                InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                if (in != null) {
                    try (InputStream stream = in) {
                        String text = new String(stream.readAllBytes(), StandardCharsets.UTF_8);
                        result = text.isBlank() ? null : JsonParser.parseString(text);
                    }
                }
            } catch (IOException | RuntimeException e) {
                // no usable answer: the status stays what came (0 for none) and the body null
                result = null;
            }
            int finalStatus = status;
            JsonElement finalResult = result;
            main.post(() -> answer.onAnswer(finalStatus, finalResult));
        });
    }
}
