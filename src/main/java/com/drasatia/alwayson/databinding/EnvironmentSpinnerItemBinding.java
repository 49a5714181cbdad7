/*
 * Binds environment_spinner_item, a layout whose root is itself a single TextView. No child
 * lookups occur, and getRoot and loginEnvironmentTextView refer to the same object.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drasatia.alwayson.R;

public final class EnvironmentSpinnerItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView loginEnvironmentTextView;

    private EnvironmentSpinnerItemBinding(@NonNull TextView rootView,
            @NonNull TextView loginEnvironmentTextView) {
        this.rootView = rootView;
        this.loginEnvironmentTextView = loginEnvironmentTextView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static EnvironmentSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static EnvironmentSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.environment_spinner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EnvironmentSpinnerItemBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime. Without this check, a null root would pass the cast
        // and yield a binding whose fields are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is any other view type.
        TextView view = (TextView) rootView;
        return new EnvironmentSpinnerItemBinding(view, view);
    }
}
