/*
 * Generic base for presenters that pairs a model of type M with a view of type V and runs
 * updateView only once both are present, whichever arrives second. The view is held through a
 * WeakReference, so getView returns null once it has been collected or when none was bound, and
 * subclasses must check for that. A shared helper also sends a visibility change request and
 * reports the outcome by toast and optional callback.
 */
package com.drasatia.alwayson.engagement_stream.presenters;

import android.content.Context;
import android.widget.Toast;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.apiservices.ServiceController;
import com.drasatia.alwayson.engagement_stream.models.Connection;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<M, V> {

    private WeakReference<V> view;
    protected M model;

    public void setModel(M model) {
        // resetState runs before the new model is assigned, so an override still sees the old
        // model in the field.
        resetState();
        this.model = model;
        if (setupDone()) updateView();
    }

    public void bindView(V view) {
        this.view = new WeakReference<>(view);
        // Rebinding replaces any earlier view; the refresh runs only if a model is already set.
        if (setupDone()) updateView();
    }

    protected abstract void updateView();

    protected void updateSharedStatus(final Context context, int userId, String actionId, int actionType, final int visibilityStatus, final SharedStatusCallback callback) {
        ServiceController serviceController = new ServiceController(context, null, (statusCode, result) -> {
            if (statusCode == 200) {
                // Compared against enum ordinals, so visibilityStatus must follow
                // ConnectionStatusId's order; any other value on success shows no toast.
                if (visibilityStatus == Connection.ConnectionStatusId.NO_CONNECTION.ordinal()) {
                    Toast.makeText(context, context.getString(R.string.connections_feature_visibility_only_you), Toast.LENGTH_SHORT).show();
                } else if (visibilityStatus == Connection.ConnectionStatusId.INNER_CIRCLE.ordinal()) {
                    Toast.makeText(context, context.getString(R.string.connections_feature_visibility_inner_circle), Toast.LENGTH_SHORT).show();
                } else if (visibilityStatus == Connection.ConnectionStatusId.OUTER_CIRCLE.ordinal()) {
                    Toast.makeText(context, context.getString(R.string.connections_feature_visibility_outer_circle), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, "Something went wrong. Please try again later.", Toast.LENGTH_SHORT).show();
            }

            // Runs after the toast on success and failure alike and passes on the raw status code.
            if (callback != null) {
                callback.onStatusChanged(statusCode);
            }
        });

        serviceController.updateSharedFeature(userId, actionId, actionType, visibilityStatus);
    }

    protected V getView() {
        return view == null ? null : view.get();
    }

    protected boolean setupDone() {
        return getView() != null && model != null;
    }

    protected void resetState() {
        // Override this to reset the view as per any changes made to the model
    }

    protected interface SharedStatusCallback {

        // statusCode will be HttpsURLConnection.HTTP_OK if the call is success
        void onStatusChanged(int statusCode);
    }
}
