/*
 * Holds an icon's key and description in public fields that the getters and setters also expose.
 */
package com.drasatia.alwayson.engagement_stream.models;

public class Icon {
    public String Description;

    public String Key;

    public String getDescription() {
        return Description;
    }

    public String getKey() {
        return Key;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setKey(String key) {
        Key = key;
    }
}
