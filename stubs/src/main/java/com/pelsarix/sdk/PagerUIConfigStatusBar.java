package com.pelsarix.sdk;

import android.os.Parcel;

/**
 * Part of the stand-in for the Pager chat SDK's public types: the theme's setting for the status bar's look,
 * with the default that PagerUITheme.Builder takes.
 */
public final class PagerUIConfigStatusBar extends PagerUIConfig {
    public static final Creator<PagerUIConfigStatusBar> CREATOR = new Creator<PagerUIConfigStatusBar>() {
        @Override
        public PagerUIConfigStatusBar createFromParcel(Parcel source) {
            return new PagerUIConfigStatusBar();
        }

        @Override
        public PagerUIConfigStatusBar[] newArray(int size) {
            return new PagerUIConfigStatusBar[size];
        }
    };

    public static PagerUIConfigStatusBar createDefaultStatusBarConfig() {
        return new PagerUIConfigStatusBar();
    }
}
