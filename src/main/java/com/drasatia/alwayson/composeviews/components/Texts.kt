/*
 * Compose text building blocks: most composables here fix a size, color, weight, font and padding,
 * then pass a UITextStyle or UITextStyleString to CreateText or CreateTextString, which forward
 * each field to Material Text and fall back to LocalTextStyle when no style is set. Several wrap
 * the text in a full-width Column and emphasize the first occurrence of boldContent with a span
 * whose range comes from indexOf. Two functions build editable fields: one outlined, with a
 * character cap and error colors, and one bare. The last function turns substrings into underlined
 * clickable spans that either open as URIs or call a back callback.
 */
package com.drasatia.alwayson.composeviews.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.resources.colorError_B01F58
import com.drasatia.alwayson.composeviews.resources.colorSection_343434
import com.drasatia.alwayson.composeviews.resources.colorTextDefault_656565
import com.drasatia.alwayson.composeviews.resources.earnContent
import com.drasatia.alwayson.composeviews.resources.textContent
import com.drasatia.alwayson.composeviews.resources.titleBlueContent
import com.drasatia.alwayson.composeviews.resources.titleContent
import com.drasatia.alwayson.composeviews.resources.toolbarContent

/**
 * Forwards every UITextStyle field to Material Text. softWrap is fixed to true, and a null style
 * falls back to the ambient LocalTextStyle, so the explicit fields are merged over the theme's
 * text style rather than over an empty one.
 */
@Composable
fun CreateText(uiTextStyle: UITextStyle) {
    Text(
        text = uiTextStyle.text,
        modifier = uiTextStyle.modifier,
        color = uiTextStyle.color,
        fontSize = uiTextStyle.fontSize,
        fontStyle = uiTextStyle.fontStyle,
        fontWeight = uiTextStyle.fontWeight,
        fontFamily = uiTextStyle.fontFamily,
        letterSpacing = uiTextStyle.letterSpacing,
        textDecoration = uiTextStyle.textDecoration,
        textAlign = uiTextStyle.textAlign,
        lineHeight = uiTextStyle.lineHeight,
        overflow = uiTextStyle.overflow,
        softWrap = true,
        maxLines = uiTextStyle.maxLines,
        inlineContent = uiTextStyle.inlineContent,
        style = uiTextStyle.style ?: LocalTextStyle.current
    )
}

/**
 * Does the same mapping as CreateText but for plain String text, so it has no inlineContent
 * parameter. softWrap is fixed to true, and a null style falls back to LocalTextStyle.
 */
@Composable
fun CreateTextString(text: UITextStyleString) {
    val uiTextStyle = text
    Text(
        text = uiTextStyle.text,
        modifier = uiTextStyle.modifier,
        color = uiTextStyle.color,
        fontSize = uiTextStyle.fontSize,
        fontStyle = uiTextStyle.fontStyle,
        fontWeight = uiTextStyle.fontWeight,
        fontFamily = uiTextStyle.fontFamily,
        letterSpacing = uiTextStyle.letterSpacing,
        textDecoration = uiTextStyle.textDecoration,
        textAlign = uiTextStyle.textAlign,
        lineHeight = uiTextStyle.lineHeight,
        overflow = uiTextStyle.overflow,
        softWrap = true,
        maxLines = uiTextStyle.maxLines,
        style = uiTextStyle.style ?: LocalTextStyle.current
    )
}

/**
 * The style as a receiver: textStyle adjusts it first. Given onTextFieldValueChange, the text is an
 * editable field in that style; otherwise it is drawn as CreateTextString does.
 */
@Composable
fun UITextStyleString.CreateTextString(
    textStyle: UITextStyleString.() -> UITextStyleString = { this },
    onTextFieldValueChange: ((String) -> Unit)? = null,
    enabled: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default
) {
    // The textStyle lambda runs with this style as its receiver. The default returns the receiver
    // unchanged; callers can return an adjusted copy instead.
    val uiTextStyle = textStyle()
    // Without a change callback the text is display-only.
    if (onTextFieldValueChange == null) {
        // This resolves to the top-level overload that takes a UITextStyleString, not to this
        // extension, because the argument is a style and not a receiver lambda, so there is no
        // recursion.
        CreateTextString(uiTextStyle)
        return
    }
    // The field shows uiTextStyle.text as its value, so the caller must put each new string back
    // into the style for edits to appear. The span and paragraph parts are merged onto the ambient
    // style, and a maxLines of 1 also turns on single-line mode.
    BasicTextField(
        value = uiTextStyle.text,
        onValueChange = onTextFieldValueChange,
        modifier = uiTextStyle.modifier,
        enabled = enabled,
        textStyle = LocalTextStyle.current.merge(uiTextStyle.spanStyle).merge(uiTextStyle.paragraphStyle),
        keyboardOptions = keyboardOptions,
        singleLine = uiTextStyle.maxLines == 1,
        maxLines = uiTextStyle.maxLines
    )
}

/**
 * Shows value in 16sp sans-serif with a 40sp line height and bolds the first occurrence of
 * boldContent, inside a Column that takes the caller's modifier as given.
 */
@Composable
fun EditTextContent(modifier: Modifier, value: String, boldContent: String = "") {
    // Keyed on value, so a new value resets the held text on recomposition; nothing in this
    // function writes it otherwise.
    var textData by remember(value) { mutableStateOf(value) }
    // The bold range is searched in value: indexOf returns -1 when boldContent is absent and 0
    // when it is empty.
    val firstIndexBold = value.indexOf(boldContent)
    // Both a missing match and an empty boldContent give an empty 0 until 0 range, so nothing is
    // bolded. Example: value "Total due now" with boldContent "due" gives index 6 and the range 6
    // until 9.
    val listRange = listOf(
        AnnotatedString.Range(
            SpanStyle(
                fontWeight = FontWeight.Bold
            ),
            start = firstIndexBold.coerceAtLeast(0), end = if (firstIndexBold < 0) 0 else firstIndexBold + boldContent.length
        )
    )
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // Only textData is drawn. The span indices come from value, which textData equals after
        // each reset.
        CreateText(
            UITextStyle(
                text = AnnotatedString(textData, spanStyles = listRange),
                color =textContent,
                fontSize = 16.sp,
                fontFamily = FontFamily.SansSerif,
                lineHeight = 40.sp
            )
        )
    }
}

/**
 * A 20sp section heading whose whole text carries a Medium span, which overrides the Normal base
 * weight.
 */
@Composable
fun ContentSectionTitle20Sp(value: String, top: Int = 23, bottom: Int = 10, modifier: Modifier? = null) {
    // Keyed on value, so a changed heading replaces the held text on the next recomposition.
    var textData by remember(value) { mutableStateOf(value) }
    // The elvis operator binds looser than the call chain, so padding and fillMaxWidth apply only
    // when no modifier is passed; a caller's modifier is used exactly as given. With the defaults,
    // the padding is 21dp start, 23dp top, 40dp end and 10dp bottom.
    val modifierLocal = modifier ?: Modifier
        .padding(
            start = 21.dp,
            top = top.dp,
            end = 40.dp,
            bottom = bottom.dp
        )
        .fillMaxWidth()

    // The span runs from 0 to value.length, which matches textData's length because textData is
    // always reset from value.
    val listRange = listOf(
        AnnotatedString.Range(
            SpanStyle(
                fontWeight = FontWeight.Medium
            ),
            start = 0, end = value.length
        )
    )

    Column(
        modifier = modifierLocal,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        CreateText(
            UITextStyle(
                text = AnnotatedString(textData, spanStyles = listRange),
                color =colorSection_343434,
                fontSize = 20.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.Default,
                lineHeight = 22.sp
            )
        )
    }
}


/**
 * Plain 16sp body text through the String overload, with no start padding and 25dp end padding.
 * Top and bottom come from the arguments, read as dp.
 */
@Composable
fun Content16Sp(value: String, top: Int = 0, bottom: Int = 0) {
    val modifierLocal = Modifier.padding(
        start = 0.dp,
        top = top.dp,
        end = 25.dp,
        bottom = bottom.dp
    )

    CreateTextString(
        text = UITextStyleString(
            text = value,
            modifier = modifierLocal,
            color =textContent,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 24.sp
        )
    )
}


/**
 * Medium-weight subtitle in the textContent color; the first occurrence of boldContent also gets a
 * Medium span. The font size is left to UITextStyle and the ambient style.
 */
@Composable
fun ContentSubtitle16Sp(modifier: Modifier? = null, content: String = "", boldContent: String = "") {
    // Returns -1 when boldContent is absent and 0 when it is empty; both cases lead to an empty
    // range below.
    val firstIndexBold = content.indexOf(boldContent)
    val listRange = listOf(
        AnnotatedString.Range(
            SpanStyle(
                fontWeight = FontWeight.Medium
            ),
            start = firstIndexBold.coerceAtLeast(0), end = if (firstIndexBold < 0) 0 else firstIndexBold + boldContent.length
        )
    )
    // A supplied modifier replaces the default 21/13/40/0dp padding entirely.
    val modifierLocal = modifier ?: Modifier.padding(
            start = 21.dp,
            top = 13.dp,
            end = 40.dp,
            bottom = 0.dp
        )
    // wrapContentHeight and fillMaxWidth are appended after either modifier, so the Column always
    // spans the full width.
    Column(
        modifier = modifierLocal
            .wrapContentHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        CreateText(
            UITextStyle(
                text = AnnotatedString(content, spanStyles = listRange),
                color =textContent,
                fontWeight = FontWeight.Medium
            )
        )
    }
}

/**
 * Uses the same padding, Column layout and span logic as ContentSubtitle16Sp, but sets the text
 * alignment to centered.
 */
@Composable
fun ContentSubtitleCenter16Sp(modifier: Modifier? = null, content: String = "", boldContent: String = "") {
    val firstIndexBold = content.indexOf(boldContent)
    val listRange = listOf(
        AnnotatedString.Range(
            SpanStyle(
                fontWeight = FontWeight.Medium
            ),
            start = firstIndexBold.coerceAtLeast(0), end = if (firstIndexBold < 0) 0 else firstIndexBold + boldContent.length
        )
    )
    // As above, a caller's modifier drops the default padding, while the Column below still gets
    // full width.
    val modifierLocal = modifier ?: Modifier.padding(
            start = 21.dp,
            top = 13.dp,
            end = 40.dp,
            bottom = 0.dp
        )

    Column(
        modifier = modifierLocal
            .wrapContentHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        CreateText(
            UITextStyle(
                text = AnnotatedString(content, spanStyles = listRange),
                color =textContent,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * Normal-weight sans-serif body text whose first occurrence of boldContent is raised to Medium by
 * the span.
 */
@Composable
fun Content(modifier : Modifier? = null, content: String = "", boldContent: String = "") {
    // Example: content "Pay now" with boldContent "now" gives the range 4 until 7. An empty
    // boldContent gives 0 until 0, so nothing is emphasized.
    val firstIndexBold = content.indexOf(boldContent)
    val listRange = listOf(
        AnnotatedString.Range(
            SpanStyle(
                fontWeight = FontWeight.Medium
            ),
            start = firstIndexBold.coerceAtLeast(0), end = if (firstIndexBold < 0) 0 else firstIndexBold + boldContent.length
        )
    )
    val modifierLocal = modifier ?: Modifier.padding(
        start = 21.dp,
        top = 13.dp,
        end = 40.dp,
        bottom = 0.dp
    )
    Column(
        modifier = modifierLocal
            .wrapContentHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        CreateText(
            UITextStyle(
                text = AnnotatedString(content, spanStyles = listRange),
                color =textContent,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.SansSerif
            )
        )
    }
}

/**
 * A 23sp title in the titleContent color with 10dp bottom padding; the first occurrence of
 * boldContent becomes Medium.
 */
@Composable
fun ContentTitle(value: String, boldContent: String = "") {
    // Keyed on value, so the drawn title follows the argument when it changes.
    var textData by remember(value) { mutableStateOf(value) }
    val firstIndexBold = value.indexOf(boldContent)
    val listRange = listOf(
        AnnotatedString.Range(
            SpanStyle(
                fontWeight = FontWeight.Medium
            ),
            start = firstIndexBold.coerceAtLeast(0), end = if (firstIndexBold < 0) 0 else firstIndexBold + boldContent.length
        )
    )

    Column(
        modifier = Modifier
            .padding(
                start = 21.dp,
                top = 0.dp,
                end = 40.dp,
                bottom = 10.dp
            )
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        CreateText(
            UITextStyle(
                text = AnnotatedString(textData, spanStyles = listRange),
                color =titleContent,
                fontSize = 23.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.Default,
                lineHeight = 26.sp
            )
        )
    }
}

/**
 * 16sp section text with a 19sp line height and 13dp bottom padding; the first occurrence of
 * boldContent becomes Medium.
 */
@Composable
fun ContentSection(value: String, boldContent: String = "") {
    var textData by remember(value) { mutableStateOf(value) }
    val firstIndexBold = value.indexOf(boldContent)
    val listRange = listOf(
        AnnotatedString.Range(
            SpanStyle(
                fontWeight = FontWeight.Medium
            ),
            start = firstIndexBold.coerceAtLeast(0), end = if (firstIndexBold < 0) 0 else firstIndexBold + boldContent.length
        )
    )

    Column(
        modifier = Modifier
            .padding(
                start = 21.dp,
                top = 0.dp,
                end = 40.dp,
                bottom = 13.dp
            )
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        CreateText(
            UITextStyle(
                text = AnnotatedString(textData, spanStyles = listRange),
                color =colorSection_343434,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.Default,
                lineHeight = 19.sp
            )
        )
    }
}

/**
 * A 14sp heading in titleBlueContent, drawn uppercased, with the first occurrence of boldContent
 * in bold.
 */
@Composable
fun ContentTitleTopBlue(value: String, boldContent: String = "") {
    // The uppercase copy is what gets drawn, and it is rebuilt whenever value changes.
    var textData by remember(value) { mutableStateOf(value.uppercase()) }
    // The range is searched in the original value, not in the uppercased text.
    val firstIndexBold = value.indexOf(boldContent)
    val listRange = listOf(
        AnnotatedString.Range(
            SpanStyle(
                fontWeight = FontWeight.Bold
            ),
            start = firstIndexBold.coerceAtLeast(0), end = if (firstIndexBold < 0) 0 else firstIndexBold + boldContent.length
        )
    )

    Column(
        modifier = Modifier
            .padding(
                start = 21.dp,
                top = 0.dp,
                end = 40.dp,
                bottom = 0.dp
            )
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        CreateText(
            UITextStyle(
                text = AnnotatedString(textData, spanStyles = listRange),
                color =titleBlueContent,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily.Default,
                lineHeight = 17.sp
            )
        )
    }
}

// REWARD
@Composable
fun ContentEarnValue(modifier: Modifier = Modifier, value: String) {
    // Bold, centered 16sp text in earnContent. The 12dp horizontal padding is appended after the
    // caller's modifier, and a null fontFamily leaves the family to the style.
    CreateText(
        UITextStyle(
            text = AnnotatedString(value),
            modifier = modifier.padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 0.dp),
            color =earnContent,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = null,
            textAlign = TextAlign.Center

        )
    )
}

@Composable
fun ContentEarn(modifier: Modifier = Modifier, value: String) {
    // Smaller 10sp Medium centered text in earnContent. 10dp padding on the start, top and end is
    // appended after the caller's modifier.
    CreateText(
        UITextStyle(
            text = AnnotatedString(value),
            modifier = modifier.padding(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 0.dp),
            color =earnContent,
            fontSize = 10.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = null,
            textAlign = TextAlign.Center
        )
    )
}

@Composable
fun CreateSectionTitle(modifier: Modifier = Modifier, hasErrorField: Boolean  = false, value: String) {
    // A full-width 16sp Medium title with a tall 40sp line height; hasErrorField switches its
    // color from colorSection_343434 to colorError_B01F58.
    CreateText(
        UITextStyle(
            text = AnnotatedString(value),
            modifier = modifier.fillMaxWidth(),
            color =if(hasErrorField) colorError_B01F58 else colorSection_343434,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily.Default,
            lineHeight = 40.sp,
            textAlign = TextAlign.Start,
        )
    )
}

//region Text field content
@Composable
fun CreateTextFieldContent(
    modifier: Modifier = Modifier,
    hasErrorField: Boolean,
    value: String,
    focusRequester: FocusRequester,
    defaultCharacterLimit: Int = 50,
    isSingleLine: Boolean = true,
    isFullWidth: Boolean = true,
    keyboardType: KeyboardType = KeyboardType.Text,
    onValue: (String) -> Unit
) {
    // Clear button; built here but not attached to the field
    val trailingIcon = @Composable {
        // Clicking would clear the field by reporting an empty string through onValue.
        IconButton(onClick = { onValue("") }) {
            Icon(imageVector = Icons.Default.Clear, contentDescription = null)
        }
    }

    // The error flag recolors the typed text as well as the border: error red when set, otherwise
    // the grey sub-heading color resource.
    val textColor = if (hasErrorField) colorError_B01F58 else colorResource(
        R.color.ui2022_text_color_grey_sub_heading1
    )

    // fillMaxWidth is added before the fixed 50dp height and the focus requester, so the caller's
    // FocusRequester can move focus here; with isFullWidth false, the caller's width rules.
    val textFieldModifier = (if(isFullWidth) modifier.fillMaxWidth() else modifier)
        .height(50.dp)
        .focusRequester(focusRequester)

    val isEnabled = isSingleLine
    val isReadOnly = false
    val shape = RoundedCornerShape(10.dp)
    val textStyle = TextStyle(
        color = textColor,
        fontSize = 16.sp,
        textDecoration = TextDecoration.None
    )
    val isError = hasErrorField
    // The keyboard type comes from the caller; the IME action is always Done.
    val keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = ImeAction.Done)
    val singleLine = false
    val maxLine = 2
    // Focused and unfocused borders share one grey, so the border does not change on focus; the
    // error border takes over when isError is true.
    val colors = TextFieldDefaults.outlinedTextFieldColors(
        textColor = textColor,
        backgroundColor = Color.Transparent,
        cursorColor = colorResource(R.color.ui2022_primary_blue_600),
        focusedBorderColor = colorTextDefault_656565,
        unfocusedBorderColor = colorTextDefault_656565,
        errorBorderColor = colorError_B01F58
    )
    // The field is controlled: it always shows value, and each edit is only reported through
    // onValue, so the caller must store the result and pass it back for typing to appear.
    OutlinedTextField(
        value = value,
        onValueChange = { newValue ->
            if(newValue.length < defaultCharacterLimit){
                // Strings shorter than defaultCharacterLimit pass through unchanged.
                onValue(newValue)
            }else{
                // Strings at or over the limit are cut to their first defaultCharacterLimit
                // characters. Example: with the default 50, a 63-character paste reaches onValue
                // as its first 50 characters, and a 50-character string comes back unchanged.
                val maxCharacterString = newValue.substring(0, defaultCharacterLimit)
                onValue(maxCharacterString)
            }
        },
        modifier = textFieldModifier
            .clip(RoundedCornerShape(10.dp)),
        enabled = isEnabled,
        readOnly = isReadOnly,
        textStyle = textStyle,
        isError = isError,
        keyboardOptions = keyboardOptions,
        singleLine = singleLine,
        maxLines = maxLine,
        shape = shape,
        colors = colors
    )
}


/**
 * A bare BasicTextField with no border, colors or character cap: every edit goes straight to
 * onValue, and the field shows data, so the caller must hand the new text back.
 */
@Composable
fun CreateTextFieldContentNoOutLined(
    modifier: Modifier = Modifier,
    data: String,
    onValue: (String) -> Unit
) {
    val textColor = colorResource(
        R.color.ui2022_text_color_grey_sub_heading1
    )
    // The padding comes first, so the 50dp height excludes the 5dp top padding, making 55dp in
    // total, and the rounded clip covers only the inner 50dp.
    val textFieldModifier = modifier
        .padding(
            start = 0.dp,
            top = 5.dp,
            end = 0.dp,
            bottom = 0.dp
        )
        .height(50.dp)
        .fillMaxWidth()
        .clip(RoundedCornerShape(10.dp))
    val textStyle = TextStyle(
        color = textColor,
        fontSize = 16.sp,
        textDecoration = TextDecoration.None
    )
    val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Default)

    BasicTextField(
        value = data,
        onValueChange = { value ->
            onValue(value)
        },
        modifier = textFieldModifier,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        maxLines = 2
    )
}

//endregion
@Composable
fun CreateRedErrorContent(modifier: Modifier = Modifier, value: String) {
    // A 14sp Medium error message in colorError_B01F58, full width and start-aligned.
    CreateText(
        UITextStyle(
            text = AnnotatedString(value),
            modifier = modifier.fillMaxWidth(),
            color =colorError_B01F58,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily.Default,
            lineHeight = 16.sp,
            textAlign = TextAlign.Start,
        )
    )
}

@Composable
fun CreateCountCharactersContent(modifier: Modifier = Modifier, value: String) {
    // Uses the same 14sp Medium, full-width, start-aligned layout as CreateRedErrorContent, but in
    // the textContent color.
    CreateText(
        UITextStyle(
            text = AnnotatedString(value),
            modifier = modifier.fillMaxWidth(),
            color =textContent,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily.Default,
            lineHeight = 16.sp,
            textAlign = TextAlign.Start,
        )
    )
}


@Composable
fun ContentTitleToolbar(modifier: Modifier = Modifier, value: String) {

    // An 18sp full-width toolbar title, start-aligned, in toolbarContent.
    CreateText(
        UITextStyle(
            text = AnnotatedString(value),
            modifier = modifier.fillMaxWidth(),
            color =toolbarContent,
            fontSize = 18.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.Default,
            lineHeight = 24.sp,
            textAlign = TextAlign.Start,
        )
    )
}

@Composable
fun ContentTitleToolbarWithBackground(modifier: Modifier = Modifier, value: String) {

    // A larger 23sp toolbar title centered across the full width, with a 24sp line height.
    CreateText(
        UITextStyle(
            text = AnnotatedString(value),
            modifier = modifier.fillMaxWidth(),
            color =toolbarContent,
            fontSize = 23.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.Default,
            lineHeight = 24.sp,
            textAlign = TextAlign.Center,
        )
    )

}

/**
 * 14sp body text with a 20sp line height whose first occurrence of boldContent becomes Medium. A
 * passed modifier replaces the default 21/7/40/13dp padding, and fillMaxWidth is always appended.
 */
@Composable
fun Content14Sp(value: String, boldContent: String = "", modifier: Modifier? = null) {
    val firstIndexBold = value.indexOf(boldContent)
    val listRange = listOf(
        AnnotatedString.Range(
            SpanStyle(
                fontWeight = FontWeight.Medium
            ),
            start = firstIndexBold.coerceAtLeast(0), end = if (firstIndexBold < 0) 0 else firstIndexBold + boldContent.length
        )
    )
    val modifierLocal = modifier ?: Modifier.padding(
            start = 21.dp,
            top = 7.dp,
            end = 40.dp,
            bottom = 13.dp
        )

    Column(
        modifier = modifierLocal
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        CreateText(
            UITextStyle(
                text = AnnotatedString(value, spanStyles = listRange),
                color =textContent,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.Default,
                lineHeight = 20.sp
            )
        )
    }
}


/**
 * Draws value once and turns the first occurrence of each string in links into an underlined,
 * link-colored span tagged "Url", whose annotation is the link text itself, so each entry must be
 * a string that can be opened as a URI. Because links is a vararg after defaulted parameters,
 * positional callers pass isBackLogin and back before the links.
 */
@Composable
fun CreateMultipleLinksText16sp(
    value: String,
    isBackLogin: Boolean = false,
    back: (() -> Unit)? = null,
    vararg links: String
) {
    // # NOTE: In case, we want to create multiple links in one line text
    // Payload, have not handled condition when having overlap between text link, should avoid
    // Params: "value" is the whole string, "links" is the ready to separate string to create hyperlink
    val ANNOTATION = "Url"
    // Read once before building, so every link span shares the same color.
    val linkColor =colorResource(R.color.ui2022_primary_blue_600)
    val annotatedString = buildAnnotatedString {
        // The whole text is appended first, so the styles and annotations below index into it
        // using positions found in value.
        append(value)
        links.forEach { link ->
            val startIdx = value.indexOf(link)
            // A link not present in value is skipped. Only the first occurrence is marked, so a
            // phrase that repeats is clickable just once.
            if (startIdx < 0) return@forEach
            // Example: value "Read the rules here" with link "rules" starts at 9 and ends at 14.
            val endIdx = link.length + startIdx
            addStyle(
                SpanStyle(
                    color = linkColor,
                    textDecoration = TextDecoration.Underline
                ),
                start = startIdx,
                end = endIdx
            )
            // The annotation covers the same range as the style, which lets the click handler find
            // the link from a character offset.
            addStringAnnotation(
                tag = ANNOTATION,
                annotation = link,
                start = startIdx,
                end = endIdx
            )
        }
    }

    // Read during composition because LocalUriHandler is a composition local; the onClick lambda
    // captures it.
    val uriHandler = LocalUriHandler.current

    // The padding matches Content14Sp's default of 21/7/40/13dp. The style copies the ambient one,
    // with the textContent color, 16sp size and 24sp line height.
    ClickableText(
        text = annotatedString,
        modifier = Modifier.padding(
            start = 21.dp,
            top = 7.dp,
            end = 40.dp,
            bottom = 13.dp
        ),
        style = LocalTextStyle.current.copy(
            color = textContent,
            fontSize = 16.sp,
            fontFamily = FontFamily.Default,
            lineHeight = 24.sp
        ),
        onClick = { offset ->

            if (isBackLogin) {
                // With isBackLogin set, any tap anywhere in the text, on a link or not, calls back
                // and no URI is opened; a null back makes the tap do nothing.
                back?.invoke()
            } else {
                // Looks up annotations tagged "Url" that cover the tapped character. A tap outside
                // every link finds none and does nothing; otherwise the first match's link text is
                // opened with the platform URI handler.
                annotatedString
                    .getStringAnnotations(ANNOTATION, offset, offset)
                    .firstOrNull()
                    ?.let { stringAnnotation ->
                        uriHandler.openUri(stringAnnotation.item)
                    }
            }
        }
    )
}
