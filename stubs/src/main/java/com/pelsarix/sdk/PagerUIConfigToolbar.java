package com.pelsarix.sdk;

import android.os.Parcel;

/**
 * Part of the stand-in for the Pager chat SDK's public types: the theme's setting for the toolbar's look,
 * with the default that PagerUITheme.Builder takes.
 */
public final class PagerUIConfigToolbar extends PagerUIConfig {
    public static final Creator<PagerUIConfigToolbar> CREATOR = new Creator<PagerUIConfigToolbar>() {
        @Override
        public PagerUIConfigToolbar createFromParcel(Parcel source) {
            return new PagerUIConfigToolbar();
        }

        @Override
        public PagerUIConfigToolbar[] newArray(int size) {
            return new PagerUIConfigToolbar[size];
        }
    };

    public static PagerUIConfigToolbar createDefaultToolbarConfig() {
        return new PagerUIConfigToolbar();
    }
}
