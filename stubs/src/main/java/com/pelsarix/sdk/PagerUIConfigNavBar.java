package com.pelsarix.sdk;

import android.os.Parcel;

/**
 * Part of the stand-in for the Pager chat SDK's public types: the theme's setting for the navigation bar's look,
 * with the default that PagerUITheme.Builder takes.
 */
public final class PagerUIConfigNavBar extends PagerUIConfig {
    public static final Creator<PagerUIConfigNavBar> CREATOR = new Creator<PagerUIConfigNavBar>() {
        @Override
        public PagerUIConfigNavBar createFromParcel(Parcel source) {
            return new PagerUIConfigNavBar();
        }

        @Override
        public PagerUIConfigNavBar[] newArray(int size) {
            return new PagerUIConfigNavBar[size];
        }
    };

    public static PagerUIConfigNavBar createDefaultNavBarConfig() {
        return new PagerUIConfigNavBar();
    }
}
