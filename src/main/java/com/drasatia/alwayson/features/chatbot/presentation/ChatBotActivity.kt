/*
 * Hosts the chatbot Compose screen as a Hilt entry point, so Hilt can inject into it, and clears
 * the DialogFlowManager session whenever the activity is destroyed.
 */
package com.drasatia.alwayson.features.chatbot.presentation

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import com.drasatia.alwayson.features.chatbot.data.manager.DialogFlowManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComponentActivity::class)
class ChatBotActivity : Hilt_ChatBotActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ChatBotScreen(modifier = Modifier)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        DialogFlowManager.cleanSession()
    }
}
