/*
 * Holds one selectable option as a value string and a display text string, readable through public
 * fields or getters.
 */
package com.drasatia.alwayson.engagement_stream.models;

public class SelectOption {

    public String Value;
    public String Text;

    public String getText() {
        return Text;
    }

    public String getValue() {
        return Value;
    }

    public void setText(String text) {
        Text = text;
    }

    public void setValue(String value) {
        Value = value;
    }

}
