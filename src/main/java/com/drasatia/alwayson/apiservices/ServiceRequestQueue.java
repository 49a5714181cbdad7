package com.drasatia.alwayson.apiservices;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The one Volley request queue of the app, bound to the application context.
 */
public class ServiceRequestQueue {
    private static ServiceRequestQueue instance;
    private final RequestQueue requestQueue;

    private ServiceRequestQueue(Context context) {
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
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
