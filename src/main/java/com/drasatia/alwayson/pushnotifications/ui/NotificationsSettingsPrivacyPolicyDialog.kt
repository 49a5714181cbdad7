/*
 * Shows a dialog with a title, a message ending in an underlined privacy policy link, and an OK
 * text button. The caller's three lambdas carry every outcome: dismissing outside, tapping OK and
 * tapping the link. The dialog keeps no state of its own. The message is split so that its
 * trailing link words can be styled by buildPrivacyPolicyLink and hit-tested by the click handler.
 */
package com.drasatia.alwayson.pushnotifications.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.components.UITextStyleString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography

@Composable
fun NotificationsSettingsPrivacyPolicyDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    onPrivacyPolicyTextTapped: () -> Unit
) {
    // Read once here because the title and the link text both use it, and the link is later found
    // by matching this exact string.
    val privacyPolicyString = stringResource(id = R.string.txt_privacy_policy)
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            val okString = stringResource(id = R.string.ok)
            val colorResource = colorResource(id = R.color.alert_box_green)
            val modifier = Modifier.wrapContentSize()
            val onClick = remember(onConfirm) { { onConfirm() } }
            CreateTextString(
                AlwaysOnTypography.H4(
                    okString,
                    modifier
                        .clickable(onClick = onClick)
                        .padding(16.dp),
                    colorResource
                )
            )
        },
        title = {
            CreateTextString(
                AlwaysOnTypography.H3(privacyPolicyString)
            )
        },
        text = {
            val baseTextStyle = AlwaysOnTypography.BodyText("")
            val ackMessage = stringResource(id = R.string.push_notification_acknowledgement_message)
            val textPart = ackMessage.removeSuffix("$privacyPolicyString.")

            val annotatedText = buildPrivacyPolicyLink(
                textPart = textPart,
                privacyPolicyString = privacyPolicyString,
                baseTextStyle = baseTextStyle
            )

            val onTextClick = remember(annotatedText, privacyPolicyString, onPrivacyPolicyTextTapped) {
                { offset: Int ->
                    val startIndex = annotatedText.text.indexOf(privacyPolicyString)
                    // The offset counts characters in the whole annotated text. With a
                    // 40-character lead-in and a 14-character link, indexOf gives 40, and offsets
                    // 40 through 54 call onPrivacyPolicyTextTapped. Taps elsewhere do nothing.
                    if (offset in startIndex..(startIndex + privacyPolicyString.length)) {
                        onPrivacyPolicyTextTapped()
                    }
                }
            }

            ClickableText(
                text = annotatedText,
                onClick = onTextClick
            )
        }
    )
}

/**
 * Rebuilds the message as one paragraph: the lead-in in the base span style, then the link text in
 * that style underlined and recolored, then a plain period. If the acknowledgement message did not
 * end with the link text and a period, removeSuffix left it whole, so the link and period are
 * appended after the full message.
 */
private fun buildPrivacyPolicyLink(
    textPart: String,
    privacyPolicyString: String,
    baseTextStyle: UITextStyleString
) = buildAnnotatedString {
    withStyle(baseTextStyle.paragraphStyle) {
        withStyle(baseTextStyle.spanStyle) {
            append(textPart)
        }
        val urlSpanStyle = with(baseTextStyle.spanStyle) {
            copy(
                textDecoration = TextDecoration.Underline,
                color = AlwaysOnColors.PC600
            )
        }
        withStyle(urlSpanStyle) {
            append(privacyPolicyString)
        }
        withStyle(baseTextStyle.spanStyle) {
            append(".")
        }
    }
}
