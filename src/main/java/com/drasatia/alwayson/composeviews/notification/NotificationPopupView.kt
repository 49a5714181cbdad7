/*
 * Shows a full-screen prompt asking the user to turn on notifications. A background image fills a
 * Box, and a padded column on top of it holds a title, a subtitle and two buttons. The composable
 * keeps no state of its own. It only passes taps on to the optional callbacks, so a missing
 * callback makes that button do nothing.
 */
package com.drasatia.alwayson.composeviews.notification

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.unit.dp

import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.components.BottomBlueRoundedBorderButton
import com.drasatia.alwayson.composeviews.components.BottomBlueRoundedCornerButton
import com.drasatia.alwayson.composeviews.components.ContentSubtitleCenter16Sp
import com.drasatia.alwayson.composeviews.components.ContentTitleToolbarWithBackground
import com.drasatia.alwayson.composeviews.components.CreateDrawableImage
import com.drasatia.alwayson.composeviews.components.ImageContent

import java.util.Locale

/**
 * Both callbacks default to null, so a caller can show the popup without handling either tap,
 * because each onClick uses ?.invoke() and does nothing when the callback is absent.
 */
@Composable
fun ShowNotificationPopupView(onGetNotification: (() -> Unit)? = null, onSkip: (() -> Unit)? = null) {

    Column(modifier = Modifier.fillMaxSize()) {
        // Box draws its children in order, so the image declared first stays behind the column
        // declared after it.
        Box(modifier = Modifier.fillMaxSize()) {

            // ContentScale.Crop scales the image to cover the whole screen and trims the edges
            // that overflow rather than leaving empty bars.
            CreateDrawableImage(ImageContent(
                modifier = Modifier.fillMaxSize(),
                painter = painterResource(id = R.drawable.notification_message_bg),
                contentScale = ContentScale.Crop
            ))

            Column(modifier = Modifier.padding(top = 80.dp)) {
                ContentTitleToolbarWithBackground(modifier = Modifier
                    .padding(start = 32.dp, end = 32.dp, bottom = 20.dp), value = stringResource(id = R.string.text_get_notified))
                ContentSubtitleCenter16Sp(modifier = Modifier.padding(start = 32.dp, end = 32.dp, bottom = 20.dp), content = stringResource(id = R.string.text_stay_on_top))
                BottomBlueRoundedCornerButton(modifier = Modifier.padding(bottom = 0.dp, start = 15.dp, end = 15.dp), text = stringResource(id = R.string.text_get_notification), enabled = true, onClick = { onGetNotification?.invoke() })
                // The skip label is lowercased with Locale.ROOT and then has its first letter
                // raised using the current locale, so a resource value such as "SKIP" shows as
                // "Skip".
                BottomBlueRoundedBorderButton(modifier = Modifier.padding(bottom = 0.dp, start = 15.dp, end = 15.dp),
                    text = stringResource(id = R.string.text_skip).lowercase(Locale.ROOT).capitalize(androidx.compose.ui.text.intl.Locale.current), enabled = true, onClick = { onSkip?.invoke() })
            }
        }
    }
}
