package com.pelsarix.sdk;

/**
 * Part of the stand-in for the Pager chat SDK's public types: the languages the chat can be held
 * in. The stand-in sends the tag with each request to the chat server.
 */
public enum Language {
    EN_US("en-US"),
    ES_CO("es-CO");

    final String tag;

    Language(String tag) {
        this.tag = tag;
    }
}
