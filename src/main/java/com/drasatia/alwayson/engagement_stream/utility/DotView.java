/*
 * Holds one of four display states; status stays null until setStatus is called.
 */
package com.drasatia.alwayson.engagement_stream.utility;

public class DotView {

    private Status status;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    enum Status {
        SMALL,
        MEDIUM,
        UNSELECTED,
        SELECTED;
    }
}
