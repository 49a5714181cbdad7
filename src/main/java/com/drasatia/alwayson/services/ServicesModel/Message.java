/*
 * Holds one conversation message with its body, sender details, owning user id, direction, read
 * and archive flags, and timestamps kept as plain strings. Every method only copies one value in
 * or out, with no checks or conversion.
 */
package com.drasatia.alwayson.services.ServicesModel;

public class Message {

    private String actor_private_conversation_post_id;

    /**
     * Primitive flags default to false and the int ids to 0 when never set, so a zero id cannot be
     * told apart from an id that was never filled.
     */
    private boolean archived;

    private String body;

    /**
     * Kept as the raw text received. No parsing or time zone handling happens here, so callers
     * that sort or compare messages must parse the text first.
     */
    private String created_at;

    private String direction;

    /**
     * The message id is text, while sender_id and user_id are ints.
     */
    private String id;

    private boolean read;

    private String read_at;

    private String sender;

    private int sender_id;

    private int user_id;

    public String getActor_private_conversation_post_id() {
        return actor_private_conversation_post_id;
    }

    public String getBody() {
        return body;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDirection() {
        return direction;
    }

    public String getId() {
        return id;
    }

    public String getRead_at() {
        return read_at;
    }

    public String getSender() {
        return sender;
    }

    public int getSender_id() {
        return sender_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public boolean isArchived() {
        return archived;
    }

    public boolean isRead() {
        return read;
    }

    public void setActor_private_conversation_post_id(String actor_private_conversation_post_id) {
        this.actor_private_conversation_post_id = actor_private_conversation_post_id;
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setRead_at(String read_at) {
        this.read_at = read_at;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setSender_id(int sender_id) {
        this.sender_id = sender_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
