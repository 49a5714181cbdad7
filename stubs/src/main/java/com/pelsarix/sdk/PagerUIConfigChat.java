package com.pelsarix.sdk;

import android.content.Context;
import android.os.Parcel;

/**
 * Part of the stand-in for the Pager chat SDK's public types: the theme's setting for the chat bubbles' look,
 * with the default that PagerUITheme.Builder takes.
 */
public final class PagerUIConfigChat extends PagerUIConfig {
    public static final Creator<PagerUIConfigChat> CREATOR = new Creator<PagerUIConfigChat>() {
        @Override
        public PagerUIConfigChat createFromParcel(Parcel source) {
            return new PagerUIConfigChat();
        }

        @Override
        public PagerUIConfigChat[] newArray(int size) {
            return new PagerUIConfigChat[size];
        }
    };

    public static PagerUIConfigChat createDefaultChatConfig(Context context) {
        return new PagerUIConfigChat();
    }
}
