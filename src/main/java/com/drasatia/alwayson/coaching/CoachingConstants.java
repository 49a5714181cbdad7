package com.drasatia.alwayson.coaching;

/**
This class defines all string constants required for Chatting with Coach Feature.
 */

public class CoachingConstants {
    /**
     * Values of a message's direction, compared ignoring case by CoachMessageListAdapter.
     */
    public static final String MSG_OUTBOUND = "outbound";
    public static final String MSG_INBOUND = "inbound";

}
