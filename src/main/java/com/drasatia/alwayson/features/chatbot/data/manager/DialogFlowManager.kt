package com.drasatia.alwayson.features.chatbot.data.manager

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

object DialogFlowManager {
    val agent = "YOUR_DIALOGFLOW_AGENT_ID"
    val project = "YOUR_DIALOGFLOW_PROJECT_ID"
    
    // Lazily creates a 16-character session id that is reused until cleanSession() is called
    @OptIn(ExperimentalUuidApi::class)
    fun getSession(): String {
        if (sessionId.isEmpty()) {
            // A 32-character hex UUID cut to its first 16 characters; an empty string marks "no
            // session yet".
            sessionId = Uuid.random().toHexString().take(16)
        } 
        return sessionId
    }
    
    private var sessionId: String = ""
    
    /**
     * The next getSession() call after this draws a fresh id, so later requests carry a different
     * session.
     */
    fun cleanSession() {
        sessionId = ""
    }
}
