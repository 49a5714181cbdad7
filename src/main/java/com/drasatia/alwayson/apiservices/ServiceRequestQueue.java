package com.drasatia.alwayson.apiservices;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * The one Volley request queue of the app, bound to the application context.
 */
public class ServiceRequestQueue {
    private static ServiceRequestQueue instance;
    private final RequestQueue requestQueue;

    private ServiceRequestQueue(Context context) {
        // As Volley.newRequestQueue builds it, without naming the Apache HTTP client that
        // Volley's helper keeps for old Android versions (absent from the current platform).
        requestQueue = new RequestQueue(new DiskBasedCache(new File(context.getApplicationContext().getCacheDir(), "volley")),
                new BasicNetwork(new HurlStack()));
        requestQueue.start();
    }

    public static synchronized ServiceRequestQueue getInstanceSingletonClass(Context context) {
        if (instance == null) {
            instance = new ServiceRequestQueue(context);
        }
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        requestQueue.add(request);
    }
}
