package com.pelsarix.sdk;

import android.os.Parcel;

/**
 * Part of the stand-in for the Pager chat SDK's public types: the theme's setting for the fonts (the system font),
 * with the default that PagerUITheme.Builder takes.
 */
public final class PagerUIConfigFont extends PagerUIConfig {
    public static final Creator<PagerUIConfigFont> CREATOR = new Creator<PagerUIConfigFont>() {
        @Override
        public PagerUIConfigFont createFromParcel(Parcel source) {
            return new PagerUIConfigFont();
        }

        @Override
        public PagerUIConfigFont[] newArray(int size) {
            return new PagerUIConfigFont[size];
        }
    };

    public static PagerUIConfigFont useSystemFont() {
        return new PagerUIConfigFont();
    }
}
