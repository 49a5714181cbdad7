package com.drasatia.alwayson.engagement_stream.models;

/**
 * One coach message of the bundled messages list: its title, text and time stamp.
 */
public class MessagesModel {

    private String title;
    private String message;
    private String timeStamp;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
