/*
 * Builds UITextStyleString descriptors for a fixed ladder of text levels, each pairing a font
 * size, line height, default color and default weight. Every function passes the caller's text,
 * modifier, color, maxLines and optional style straight through, so only size, line height and
 * weight are decided here. Where a level sets a weight, a supplied style's fontWeight wins, and
 * the level's default is used only when style is null or has no weight. Line heights are either
 * fixed sp values or derived from the font size through the headerLineHeight and
 * bodyTextLineHeight extensions. No state is kept, and each call returns a new descriptor.
 */
package com.drasatia.alwayson.composeviews.resources

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.drasatia.alwayson.composeviews.components.UITextStyleString
import com.drasatia.alwayson.composeviews.utils.bodyTextLineHeight
import com.drasatia.alwayson.composeviews.utils.headerLineHeight

object AlwaysOnTypography {

    /**
     * fontSize can be overridden but the 28sp line height is fixed, so a caller passing fontSize
     * 30 gets a line shorter than the text size; weight defaults to Normal.
     */
    fun H2(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = AlwaysOnColors.N900,
        maxLines: Int = Int.MAX_VALUE,
        style: TextStyle? = null,
        fontSize: Int = 23,
    ): UITextStyleString {
        return UITextStyleString(
            text = text,
            modifier = modifier,
            color = color,
            fontWeight = style?.fontWeight ?: FontWeight.Normal,
            fontSize = fontSize.sp,
            lineHeight = (28).sp,
            maxLines = maxLines,
            style = style
        )
    }

    fun H3(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = AlwaysOnColors.N800,
        maxLines: Int = Int.MAX_VALUE,
        style: TextStyle? = null
    ): UITextStyleString {
        // The line height is derived from the 20sp size through headerLineHeight rather than
        // fixed, so it tracks whatever that extension computes for 20.
        return UITextStyleString(
            text = text,
            modifier = modifier,
            color = color,
            fontSize = (20).sp,
            lineHeight = (20).headerLineHeight.sp,
            fontWeight = style?.fontWeight ?: FontWeight.Medium,
            maxLines = maxLines,
            style = style
        )
    }

    fun H3Subhead(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = AlwaysOnColors.N700,
        maxLines: Int = Int.MAX_VALUE,
        style: TextStyle? = null
    ): UITextStyleString {
        return UITextStyleString(
            text = text,
            modifier = modifier,
            color = color,
            fontSize = (14).sp,
            lineHeight = (14).headerLineHeight.sp,
            fontWeight = style?.fontWeight ?: FontWeight.Bold,
            maxLines = maxLines,
            style = style
        )
    }

    fun H4(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = AlwaysOnColors.N800,
        maxLines: Int = Int.MAX_VALUE,
        style: TextStyle? = null
    ): UITextStyleString {
        // A fixed 22sp line height for 18sp text, giving 4sp of extra leading.
        return UITextStyleString(
            text = text,
            modifier = modifier,
            color = color,
            fontSize = (18).sp,
            lineHeight = (22).sp,
            fontWeight = style?.fontWeight ?: FontWeight.Medium,
            maxLines = maxLines,
            style = style
        )
    }

    fun H4Subhead(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = AlwaysOnColors.N700,
        maxLines: Int = Int.MAX_VALUE,
        style: TextStyle? = null
    ): UITextStyleString {
        // 12sp text sits in a 20sp line, a much looser ratio than the other heading levels use.
        return UITextStyleString(
            text = text,
            modifier = modifier,
            color = color,
            fontSize = (12).sp,
            lineHeight = (20).sp,
            fontWeight = style?.fontWeight ?: FontWeight.Bold,
            maxLines = maxLines,
            style = style
        )
    }

    fun H5(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = AlwaysOnColors.N800,
        maxLines: Int = Int.MAX_VALUE,
        style: TextStyle? = null
    ): UITextStyleString {
        return UITextStyleString(
            text = text,
            modifier = modifier,
            color = color,
            fontSize = (16).sp,
            lineHeight = (19).sp,
            fontWeight = style?.fontWeight ?: FontWeight.Bold,
            maxLines = maxLines,
            style = style
        )
    }

    fun BodyText(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = AlwaysOnColors.N700,
        maxLines: Int = Int.MAX_VALUE,
        style: TextStyle? = null
    ): UITextStyleString {
        // No fontWeight argument is passed, so unlike the heading levels the weight is left to
        // UITextStyleString's own default and to whatever it does with style.
        return UITextStyleString(
            text = text,
            modifier = modifier,
            color = color,
            fontSize = (16).sp,
            lineHeight = (16).bodyTextLineHeight.sp,
            maxLines = maxLines,
            style = style
        )
    }

    fun SmallText(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = AlwaysOnColors.N700,
        maxLines: Int = Int.MAX_VALUE,
        style: TextStyle? = null,
        fontSize: Int = 13
    ): UITextStyleString {
        // Unlike H2, the line height follows the caller's fontSize through bodyTextLineHeight, so
        // overriding 13 with 11 also recomputes the line height for 11.
        return UITextStyleString(
            text = text,
            modifier = modifier,
            color = color,
            fontSize = (fontSize).sp,
            lineHeight = (fontSize).bodyTextLineHeight.sp,
            maxLines = maxLines,
            style = style
        )
    }

}
