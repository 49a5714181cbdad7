package com.pelsarix.sdk;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Part of the stand-in for the Pager chat SDK's public types: the common base of the theme's
 * configuration parts (button, font, chat, toolbar, status bar, navigation bar). The stand-in's
 * chat screen draws with the theme's accent colour only, so the parts carry no settings of their
 * own; they are parcelled with the theme.
 */
public abstract class PagerUIConfig implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
