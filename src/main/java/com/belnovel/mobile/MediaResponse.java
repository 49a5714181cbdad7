package com.belnovel.mobile;

import com.google.gson.annotations.SerializedName;

/**
 * The platform's answer to an image upload: where the image is kept.
 */
public final class MediaResponse {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
