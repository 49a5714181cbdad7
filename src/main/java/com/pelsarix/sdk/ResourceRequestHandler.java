/*
 * Picasso request handler that loads bitmaps from Android resources. It accepts requests that
 * carry a nonzero resource id or an android.resource URI, resolves the Resources and id through
 * Utils, decodes the bitmap and reports it as loaded from disk.
 */
package com.pelsarix.sdk;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import java.io.FileNotFoundException;

class ResourceRequestHandler extends RequestHandler {
    private final Context context;

    ResourceRequestHandler(Context context) {
        this.context = context;
    }

    @Override public boolean canHandleRequest(PicassoRequest data) {
        if (data.resourceId != 0) {
            return true;
        }
        return "android.resource".equals(data.uri.getScheme());
    }

    @Override public Result load(PicassoRequest request, int networkPolicy) throws FileNotFoundException {
        Resources res = Utils.getResources(context, request);
        int id = Utils.getResourceId(res, request);
        return new Result(decodeResource(res, id, request), Picasso.LoadedFrom.DISK);
    }

    private static Bitmap decodeResource(Resources resources, int id, PicassoRequest data) {
        final BitmapFactory.Options options = RequestHandler.createBitmapOptions(data);
        // When sampling is needed, the bitmap from this first decode is discarded; only the
        // dimensions it writes into options feed calculateInSampleSize before the real decode.
        if (RequestHandler.requiresInSampleSize(options)) {
            BitmapFactoryInstrumentation.decodeResource(resources, id, options);
            RequestHandler.calculateInSampleSize(data.targetWidth, data.targetHeight, options, data);
        }
        return BitmapFactoryInstrumentation.decodeResource(resources, id, options);
    }
}
