/*
 * Renders a labelled multi-line form input: an optional heading above a bordered, fixed-height
 * Material text field. The caller's text is wrapped in the app's BodyText typography, and the
 * field's style and color are copied from that wrapped object into a Compose TextStyle. The field
 * is stateless, so the caller keeps the text and passes it back in through value on each
 * recomposition.
 */
package com.drasatia.alwayson.composeviews.resources

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TextField as MaterialTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp

import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.components.UITextStyleString

/**
 * Singleton namespace, so call sites read as AlwaysOnFormFields.TextField and the name does not
 * clash with Material's TextField, which is imported under an alias.
 */
object AlwaysOnFormFields {
    /**
     * Edits reach the caller only through onValueChange, and the field always shows value. With
     * the default no-op callback, typing therefore changes nothing on screen.
     */
    @Composable
    fun TextField(
        modifier: Modifier = Modifier,
        title: String? = null,
        titleColor: Color = AlwaysOnColors.N800,
        placeholder: String? = null,
        value: String = "",
        enabled: Boolean = true,
        onValueChange: (String) -> Unit = {}
    ) {
        // The outer column always fills the width. The caller's modifier is applied to the inner
        // text field, not to this column.
        Column(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // When the title is null, no heading is drawn and the field's top padding below falls
            // back to 0dp.
            title?.let {
                CreateTextString(
                    AlwaysOnTypography.H5(
                        text = it,
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        color = titleColor
                    )
                )
            }

            // The value is styled with color N700 here. The text field then reads both its text
            // and its TextStyle attributes from this object, not from value directly.
            val bodyText: UITextStyleString = AlwaysOnTypography.BodyText(
                text = value,
                color = AlwaysOnColors.N700
            )

            // The modifier order matters: background and border are drawn first, then content is
            // clipped to the same 4dp corners, then padding is applied. With title "Notes" the top
            // inset is 8dp, and with a null title it is 0dp. The height stays fixed at 128dp
            // whatever the length of the text. Any style attribute missing from bodyText.style
            // falls back to null or Unspecified.
            MaterialTextField(
                value = bodyText.text,
                onValueChange = onValueChange,
                modifier = modifier
                    .fillMaxWidth()
                    .height(128.dp)
                    .background(
                        color = AlwaysOnColors.WHITE,
                        shape = RoundedCornerShape(4.dp)
                    )
                    .border(
                        1.dp,
                        AlwaysOnColors.N600,
                        RoundedCornerShape(4.dp),
                    )
                    .clip(RoundedCornerShape(4.dp))
                    .padding(
                        start = 0.dp,
                        top = title?.let { 8.dp } ?: 0.dp,
                        end = 0.dp,
                        bottom = 0.dp
                    ),
                enabled = enabled,
                // Body text style, start-aligned
                textStyle = TextStyle(
                    color = bodyText.color,
                    fontSize = bodyText.fontSize,
                    fontWeight = bodyText.fontWeight,
                    fontStyle = bodyText.fontStyle,
                    fontSynthesis = bodyText.style?.fontSynthesis,
                    fontFamily = bodyText.fontFamily,
                    fontFeatureSettings = bodyText.style?.fontFeatureSettings,
                    letterSpacing = bodyText.letterSpacing,
                    baselineShift = bodyText.style?.baselineShift,
                    textGeometricTransform = bodyText.style?.textGeometricTransform,
                    localeList = bodyText.style?.localeList,
                    background = bodyText.style?.background ?: Color.Unspecified,
                    textDecoration = bodyText.textDecoration,
                    shadow = bodyText.style?.shadow,
                    textAlign = TextAlign.Start,
                    textDirection = bodyText.style?.textDirection ?: TextDirection.Unspecified,
                    lineHeight = bodyText.lineHeight,
                    textIndent = bodyText.style?.textIndent
                ),
                placeholder = placeholder?.let {
                    {
                        // Only built when placeholder is non-null; otherwise null is passed and no
                        // placeholder shows. No color is given here, unlike the N700 set for the
                        // value.
                        CreateTextString(
                            AlwaysOnTypography.BodyText(
                                text = it,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight()
                            )
                        )
                    }
                },
                shape = RoundedCornerShape(4.dp),
                colors = AlwaysOnColors.TextField.default(),
            )
        }
    }
}
