/*
 * Wraps a single description string in an immutable DataBody that Gson serializes under the key
 * description; create is the only way to build one.
 */
package com.pelsarix.sdk;

import com.google.gson.annotations.SerializedName;

final class RequestCallDataBody implements DataBody {

    @SerializedName("description")
    private final String description;

    private RequestCallDataBody(String description) {

        this.description = description;
    }

    static RequestCallDataBody create(String description) {
        return new RequestCallDataBody(description);
    }

    String description() {
        return description;
    }
}
