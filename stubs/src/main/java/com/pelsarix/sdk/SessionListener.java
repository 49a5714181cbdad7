package com.pelsarix.sdk;

/**
 * Part of the stand-in for the Pager chat SDK's public types: what a session tells the app about
 * itself and its encounters (chats).
 */
public interface SessionListener {
    void onSessionInvalid(PagerSession session);

    void onCreateEncounter(PagerSession session, Encounter encounter);

    void onUpdateEncounter(PagerSession session, Encounter encounter);
}
