/*
 * Renders the initials step of a terms-of-service screen: an instruction line above a bordered
 * single-line field that shows a placeholder until something non-blank is typed. The field keeps
 * no state of its own. It shows the caller's text and reports each edit through onTextChanged, so
 * the caller must store the new value, perhaps after a validator pass, and send it back for
 * keystrokes to appear. Styling comes from the app's typography object and is copied field by
 * field into a Compose TextStyle.
 */
package com.drasatia.alwayson.termsofservice.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp

import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.components.UITextStyleString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography

/**
 * actions is passed to the text field unchanged, so the caller can react to the keyboard's action
 * key, such as Done.
 */
@Composable
fun TermsOfServiceDisclosureInitials(
    text: String,
    onTextChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    actions: KeyboardActions = KeyboardActions()
) {
    Column(modifier = modifier.fillMaxWidth().wrapContentHeight()) {
        CreateTextString(
            AlwaysOnTypography.BodyText(
                stringResource(R.string.txt_enter_your_initials_to_confirm_your_agreement_to_these_terms_and_conditions),
                Modifier.fillMaxWidth().wrapContentHeight(),
                AlwaysOnColors.N900
            )
        )
        // Modifier order matters here. The height is fixed at 48dp first, and the 8dp top padding
        // then falls outside the white background and border, so the visible bordered area is 40dp
        // tall. Clip comes last and only clips the field drawn inside.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .padding(top = 8.dp)
                .background(AlwaysOnColors.WHITE, shape = RoundedCornerShape(4.dp))
                .border(1.dp, AlwaysOnColors.N400, shape = RoundedCornerShape(4.dp))
                .clip(RoundedCornerShape(4.dp))
        ) {
            // The typed text goes through BodyText only to pick up its font settings with the N700
            // colour.
            val textStyleString: UITextStyleString = AlwaysOnTypography.BodyText(
                text,
                color = AlwaysOnColors.N700
            )
            // When the nested style is null, the values that come from it fall back to null or
            // Unspecified. Alignment is always forced to Start, whatever the typography says.
            val textStyle = TextStyle(
                color = textStyleString.color,
                fontSize = textStyleString.fontSize,
                fontWeight = textStyleString.fontWeight,
                fontStyle = textStyleString.fontStyle,
                fontSynthesis = textStyleString.style?.fontSynthesis,
                fontFamily = textStyleString.fontFamily,
                fontFeatureSettings = textStyleString.style?.fontFeatureSettings,
                letterSpacing = textStyleString.letterSpacing,
                baselineShift = textStyleString.style?.baselineShift,
                textGeometricTransform = textStyleString.style?.textGeometricTransform,
                localeList = textStyleString.style?.localeList,
                background = textStyleString.style?.background ?: Color.Unspecified,
                textDecoration = textStyleString.textDecoration,
                shadow = textStyleString.style?.shadow,
                textAlign = TextAlign.Start,
                textDirection = textStyleString.style?.textDirection ?: TextDirection.Unspecified,
                lineHeight = textStyleString.lineHeight,
                textIndent = textStyleString.style?.textIndent
            )

            // KeyboardCapitalization.Characters only asks the keyboard for capitals. It does not
            // change the text that reaches onTextChanged.
            BasicTextField(
                value = text,
                onValueChange = onTextChanged,
                modifier = Modifier.wrapContentSize().padding(start = 8.dp).align(Alignment.CenterStart),
                textStyle = textStyle,
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Characters),
                keyboardActions = actions,
                singleLine = true,
                decorationBox = { innerTextField ->
                    // Placeholder shown while no initials have been entered
                    if (text.isBlank()) {
                        // The placeholder is drawn before innerTextField, so the real field and
                        // its cursor are still composed while the hint shows.
                        CreateTextString(
                            AlwaysOnTypography.BodyText(
                                stringResource(R.string.txt_enter_initials),
                                Modifier.fillMaxWidth().wrapContentHeight()
                            )
                        )
                    }
                    innerTextField()
                })
        }
    }
}
