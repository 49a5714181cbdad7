package com.pelsarix.sdk;

import android.os.Parcel;

/**
 * Part of the stand-in for the Pager chat SDK's public types: the theme's setting for the buttons' look,
 * with the default that PagerUITheme.Builder takes.
 */
public final class PagerUIConfigButton extends PagerUIConfig {
    public static final Creator<PagerUIConfigButton> CREATOR = new Creator<PagerUIConfigButton>() {
        @Override
        public PagerUIConfigButton createFromParcel(Parcel source) {
            return new PagerUIConfigButton();
        }

        @Override
        public PagerUIConfigButton[] newArray(int size) {
            return new PagerUIConfigButton[size];
        }
    };

    public static PagerUIConfigButton defaultButtonConfig() {
        return new PagerUIConfigButton();
    }
}
