/*
 * Holds a plain string with the parameters of Text, and turns the styling fields into span and
 * paragraph styles for annotated text. Both derived styles read a private merged TextStyle, so
 * they always agree with each other and with the fields as they are at the moment of reading.
 */
package com.drasatia.alwayson.composeviews.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * What CreateTextString draws: plain text with the parameters of Text. spanStyle and
 * paragraphStyle give the same look for building annotated text.
 */
data class UITextStyleString(
    val text: String,
    val modifier: Modifier = Modifier,
    val color: Color = Color.Unspecified,
    val fontSize: TextUnit = TextUnit.Unspecified,
    val fontStyle: FontStyle? = null,
    val fontWeight: FontWeight? = null,
    val fontFamily: FontFamily? = null,
    val letterSpacing: TextUnit = TextUnit.Unspecified,
    var textDecoration: TextDecoration? = null,
    var textAlign: TextAlign? = null,
    val lineHeight: TextUnit = TextUnit.Unspecified,
    val overflow: TextOverflow = TextOverflow.Clip,
    val maxLines: Int = Int.MAX_VALUE,
    val style: TextStyle? = null
) {
    /**
     * Recomputed on every read, so later changes to the var fields textDecoration and textAlign
     * show up. Merge keeps the base value wherever a field is Unspecified or null. For example, a
     * style with 14.sp and fontSize left Unspecified gives 14.sp, while fontSize 18.sp gives
     * 18.sp. Without a style the base is TextStyle.Default, not the ambient style. A null
     * textAlign becomes TextAlign.Unspecified so that the base alignment survives. modifier,
     * overflow and maxLines take no part in the merge.
     */
    private val textStyle: TextStyle
        get() = (style ?: TextStyle.Default).merge(
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontStyle = fontStyle,
            fontFamily = fontFamily,
            letterSpacing = letterSpacing,
            textDecoration = textDecoration,
            textAlign = textAlign ?: TextAlign.Unspecified,
            lineHeight = lineHeight
        )

    /**
     * Only the character-level part: color, font, letter spacing and decoration.
     */
    val spanStyle: SpanStyle get() = textStyle.toSpanStyle()

    /**
     * Only the paragraph-level part, such as textAlign and lineHeight.
     */
    val paragraphStyle: ParagraphStyle get() = textStyle.toParagraphStyle()
}
