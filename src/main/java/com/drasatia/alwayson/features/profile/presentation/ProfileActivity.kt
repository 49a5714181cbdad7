package com.drasatia.alwayson.features.profile.presentation

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the profile details screen; its up arrow closes the screen.
 */
@AndroidEntryPoint(ComponentActivity::class)
class ProfileActivity : Hilt_ProfileActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ProfileDetailsScreen(navigateUp = ::finish)
        }
    }
}
