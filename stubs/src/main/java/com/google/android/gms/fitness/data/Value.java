package com.google.android.gms.fitness.data;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Google Fit API (play-services-fitness, not served). A field's value: a number or a map of named numbers.
 */
public final class Value {

    private float number;
    private final Map<String, Float> map = new HashMap<>();

    Value() {
    }

    void set(float value) {
        number = value;
    }

    void setKeyValues(Map<String, Float> values) {
        map.putAll(values);
    }

    public int asInt() {
        return (int) number;
    }

    public float asFloat() {
        return number;
    }

    public Float getKeyValue(String key) {
        return map.get(key);
    }
}
