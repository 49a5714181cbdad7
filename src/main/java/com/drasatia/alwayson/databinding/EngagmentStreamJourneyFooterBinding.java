/*
 * Binds the engagment_stream_journey_footer layout: a LinearLayout root holding a secondary logo
 * image, a license text line and a grey divider view. It can be inflated on its own, and
 * EngagementStreamHomeFragmentBinding also binds it by passing the included footer's root into
 * bind. bind resolves the three children in order and, on the first one absent, fails with a
 * NullPointerException that names its id.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class EngagmentStreamJourneyFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageSecondaryLogo;

    @NonNull
    public final TextView textLicenseLine;

    /**
     * Typed as a plain View, so callers get only View methods on it.
     */
    @NonNull
    public final View viewGreyLicenseLine;

    private EngagmentStreamJourneyFooterBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imageSecondaryLogo, @NonNull TextView textLicenseLine,
            @NonNull View viewGreyLicenseLine) {
        this.rootView = rootView;
        this.imageSecondaryLogo = imageSecondaryLogo;
        this.textLicenseLine = textLicenseLine;
        this.viewGreyLicenseLine = viewGreyLicenseLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EngagmentStreamJourneyFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static EngagmentStreamJourneyFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.engagment_stream_journey_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout. When called from the home fragment binding, it is the view
     * found under layout_secondary_logo.
     */
    @NonNull
    public static EngagmentStreamJourneyFooterBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Example: if the image is found but the license text is not, id holds
        // R.id.text_license_line and the divider is not looked up.
        missingId: {
            id = R.id.image_secondary_logo;
            ImageView imageSecondaryLogo = ViewBindings.findChildViewById(rootView, id);
            if (imageSecondaryLogo == null) {
                break missingId;
            }

            id = R.id.text_license_line;
            TextView textLicenseLine = ViewBindings.findChildViewById(rootView, id);
            if (textLicenseLine == null) {
                break missingId;
            }

            id = R.id.view_grey_license_line;
            View viewGreyLicenseLine = ViewBindings.findChildViewById(rootView, id);
            if (viewGreyLicenseLine == null) {
                break missingId;
            }

            return new EngagmentStreamJourneyFooterBinding((LinearLayout) rootView, imageSecondaryLogo,
                    textLicenseLine, viewGreyLicenseLine);
        }
        // The missing id is reported by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
