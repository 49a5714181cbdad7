/*
 * Binds estrm_message_layout, a RelativeLayout made of a message list RecyclerView and a send
 * container holding an EditText and a send TextView. inflate feeds the inflated root to bind,
 * which looks up the four children by id in order. bind constructs the binding only when all four
 * exist; otherwise it throws NullPointerException naming the first absent id. The resulting fields
 * are final references into that one view tree.
 */
package com.drasatia.alwayson.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasatia.alwayson.R;

public final class EstrmMessageLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout esMsgSendContainer;

    @NonNull
    public final EditText esMsgTxt;

    /**
     * Declared as a TextView, so callers use TextView methods on it.
     */
    @NonNull
    public final TextView esSendBtn;

    @NonNull
    public final RecyclerView estrmMsgListRecylerview;

    private EstrmMessageLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout esMsgSendContainer, @NonNull EditText esMsgTxt,
            @NonNull TextView esSendBtn, @NonNull RecyclerView estrmMsgListRecylerview) {
        this.rootView = rootView;
        this.esMsgSendContainer = esMsgSendContainer;
        this.esMsgTxt = esMsgTxt;
        this.esSendBtn = esSendBtn;
        this.estrmMsgListRecylerview = estrmMsgListRecylerview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EstrmMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static EstrmMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching yields layout parameters that fit parent;
        // attaching is a separate step.
        View root = inflater.inflate(R.layout.estrm_message_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout, or the final cast throws ClassCastException.
     */
    @NonNull
    public static EstrmMessageLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Example: if the send container and the text field are found but the send button is not,
        // id holds R.id.es_send_btn and the list lookup is skipped.
        missingId: {
            id = R.id.es_msg_send_container;
            RelativeLayout esMsgSendContainer = ViewBindings.findChildViewById(rootView, id);
            if (esMsgSendContainer == null) {
                break missingId;
            }

            id = R.id.es_msg_txt;
            EditText esMsgTxt = ViewBindings.findChildViewById(rootView, id);
            if (esMsgTxt == null) {
                break missingId;
            }

            id = R.id.es_send_btn;
            TextView esSendBtn = ViewBindings.findChildViewById(rootView, id);
            if (esSendBtn == null) {
                break missingId;
            }

            id = R.id.estrm_msg_list_recylerview;
            RecyclerView estrmMsgListRecylerview = ViewBindings.findChildViewById(rootView, id);
            if (estrmMsgListRecylerview == null) {
                break missingId;
            }

            return new EstrmMessageLayoutBinding((RelativeLayout) rootView, esMsgSendContainer,
                    esMsgTxt, esSendBtn, estrmMsgListRecylerview);
        }
        // The missing id is reported by its resource name rather than its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
