/*
 * Renders tappable text in Compose. One function turns a small HTML subset, read as XML, into an
 * AnnotatedString whose anchor text carries "link" annotations. The others underline a whole
 * string or a substring and tag it with a "Url" annotation. Every variant passes the string to
 * ClickableText, whose onClick looks up the annotation at the tapped character offset and opens
 * its value through LocalUriHandler. Variants with useOnClick set call the caller's onClick
 * instead. The sized variants only fix a font size and weight, then forward to
 * CreateTextLinkWithSize.
 */
package com.drasatia.alwayson.composeviews.components

import android.util.Xml
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.resources.textContent
import java.io.StringReader
import org.xmlpull.v1.XmlPullParser

/**
 * Parses html only when it changes, since remember is keyed on html. A tap opens the first "link"
 * annotation at the tapped offset whose URL is not empty, so taps outside anchors do nothing.
 */
@Composable
fun CreateTextWithLinkFromHtml(html: String) {
    val textContentStyle =
        SpanStyle(color = textContent, fontWeight = FontWeight.Bold)
    val slSpanStyle =
        SpanStyle(color = textContent, fontStyle = FontStyle.Italic)
    val underlineStyle = SpanStyle(textDecoration = TextDecoration.Underline)
    val pSpanStyle = ParagraphStyle()
    val aSpanStyle = SpanStyle(
        color = Color.Blue, textDecoration = TextDecoration.Underline
    )
    val annotatedString = remember(html) {
        buildAnnotatedString {
            addStyle(
                style = SpanStyle(
                    color = textContent,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    letterSpacing = 1.sp
                ),
                start = 0,
                end = length
            )
            // The builder is still empty here, and the parser relies on that: its currentIndex
            // starts at 0 and must match the builder length for annotation ranges to line up.
            parseHTMLAndAppendStyles(
                html,
                textContentStyle,
                slSpanStyle,
                underlineStyle,
                pSpanStyle,
                aSpanStyle
            )
        }
    }

    val uriHandler = LocalUriHandler.current
    Column(
        modifier = Modifier
            .padding(start = 21.dp, top = 0.dp, end = 40.dp, bottom = 13.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ClickableText(
            text = annotatedString,
            onClick = { offset ->
                annotatedString.getStringAnnotations(
                    start = offset,
                    end = offset
                ).firstOrNull { it.tag == "link" }?.let { annotation ->
                    if (annotation.item.isNotEmpty()) {
                        uriHandler.openUri(annotation.item)
                    }
                }
            },
            style = LocalTextStyle.current.copy(
                color = textContent,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                letterSpacing = 0.sp,
                lineHeight = 20.sp
            )
        )
    }
}

/**
 * Represent HTML as an annotated string.
 * @param html the HTML to render.
 * @param textContentStyle [SpanStyle] for b element
 * @param slSpanStyle [SpanStyle] for i element
 * @param underlineStyle [SpanStyle] for u element
 * @param pSpanStyle [ParagraphStyle] for p element
 * @param aSpanStyle [SpanStyle] for a element
 */
private fun AnnotatedString.Builder.parseHTMLAndAppendStyles(
    html: String,
    textContentStyle: SpanStyle,
    slSpanStyle: SpanStyle,
    underlineStyle: SpanStyle,
    pSpanStyle: ParagraphStyle,
    aSpanStyle: SpanStyle
) {
    // Tracks the builder's length so each TEXT event knows where its characters start. It stays
    // correct because both appends below go through the local append.
    var currentIndex = 0

    // This must call this.append to reach the builder's member; a bare append would recurse into
    // this local function.
    fun append(string: String) {
        this.append(string)
        currentIndex += string.length
    }

    // Android's pull parser needs well-formed XML, so a bare <br> with no closing tag makes next()
    // throw XmlPullParserException; <br/> works.
    val parser = Xml.newPullParser()
    parser.setInput(StringReader(html))
    var eventType = parser.eventType

    // Stack of open element names, innermost last. END_TAG pops a style only for names that pushed
    // one, so br and unknown tags keep pushStyle and pop balanced.
    val unclosedTags = mutableListOf<String?>()
    var href: String? = null
    while (eventType != XmlPullParser.END_DOCUMENT) {
        when (eventType) {
            XmlPullParser.START_TAG -> {
                unclosedTags.add(parser.name)
                when (unclosedTags.lastOrNull()) {
                    "b" -> pushStyle(textContentStyle)
                    "i" -> pushStyle(slSpanStyle)
                    "u" -> pushStyle(underlineStyle)
                    "p" -> pushStyle(pSpanStyle)
                    "br" -> append("\n")
                    "a" -> {
                        // getAttributeValue gives null when href is absent; the anchor is then
                        // styled but gets no annotation.
                        href = parser.getAttributeValue(null, "href")
                        pushStyle(aSpanStyle)
                    }
                }
            }

            XmlPullParser.TEXT -> {
                val text = parser.text
                val length = text.length
                if (length > 0) {
                    val start = currentIndex
                    val end = start + length
                    append(text)
                    // Only text directly inside <a> is linked. In <p>Go <a href="u">here</a></p>,
                    // "here" spans 3..7 and gets a "link" annotation. In <a
                    // href="u"><b>here</b></a> it gets none, because b is then the innermost tag.
                    if (unclosedTags.lastOrNull() == "a") {
                        if (!href.isNullOrBlank()) {
                            addStringAnnotation("link", href, start, end)
                        }
                        // Clearing href means later text in the same anchor is styled but not
                        // linked. In <a href="u">one<b>x</b>two</a>, only "one" opens u.
                        href = null
                    }
                }
            }

            XmlPullParser.END_TAG -> {
                when (unclosedTags.lastOrNull()) {
                    "b", "i", "u", "p", "a" -> pop()
                }
                unclosedTags.removeLastOrNull()
            }
        }
        // Whitespace and line breaks between tags arrive as TEXT events and are appended as is.
        eventType = parser.next()
    }
}


/**
 * Underlines all of text in color and tags all of it with url, so any tap inside it finds the
 * annotation. With useOnClick set, the tap calls onClick instead and does nothing if onClick is
 * null.
 */
@Composable
fun CreateTextLink(
    modifier: Modifier,
    text: String, url: String = "",
    useOnClick: Boolean = false,
    color: Color = colorResource(id = R.color.ui2022_primary_blue_600),
    onClick: (() -> Unit)? = null
) {
    val annotatedString = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = color, textDecoration = TextDecoration.Underline
            )
        ) {
            append(text)
        }

        // for URL tag
        addStringAnnotation(tag = "Url", annotation = url, start = 0, end = length)
    }
    val uriHandler = LocalUriHandler.current
    ClickableText(text = annotatedString,
        modifier = modifier,
        style = LocalTextStyle.current.copy(
            color = color,
            lineHeight = 40.sp
        ),
        onClick = {
            if (useOnClick) {
                onClick?.invoke()
            } else {
                annotatedString.getStringAnnotations(
                    tag = "Url", start = it, end = it
                ).firstOrNull()?.let { stringAnnotation ->
                    uriHandler.openUri(stringAnnotation.item)
                }
            }
        })
}

/**
 * Forwards with size 16 and FontWeight.Light; all other arguments pass through.
 */
@Composable
fun CreateTextLink16SpFontWeightMedium(
    modifier: Modifier? = null,
    text: String, linkText: String = text, url: String = "",
    useOnClick: Boolean = false,
    linkColor: Color = colorResource(id = R.color.ui2022_primary_blue_600),
    textColor: Color = textContent,
    onClick: (() -> Unit)? = null
) {
    CreateTextLinkWithSize(
        modifier = modifier,
        text = text,
        linkText = linkText,
        url = url,
        16,
        FontWeight.Light,
        useOnClick,
        linkColor,
        textColor,
        onClick
    )
}

/**
 * Forwards with size 14 and FontWeight.Medium.
 */
@Composable
fun CreateTextLink14SpFontWeightMedium(
    modifier: Modifier? = null,
    text: String, linkText: String = text, url: String = "",
    useOnClick: Boolean = false,
    linkColor: Color = colorResource(id = R.color.ui2022_primary_blue_600),
    textColor: Color = textContent,
    onClick: (() -> Unit)? = null
) {
    CreateTextLinkWithSize(
        modifier = modifier,
        text = text,
        linkText = linkText,
        url = url,
        14,
        FontWeight.Medium,
        useOnClick,
        linkColor,
        textColor,
        onClick
    )
}

/**
 * Forwards with size 16 and FontWeight.Normal. There is no textColor here, so the default
 * textContent applies, and onClick has to be passed by name because that slot is skipped.
 */
@Composable
fun CreateTextLink16Sp(
    modifier: Modifier? = null,
    text: String, linkText: String = text, url: String = "",
    useOnClick: Boolean = false,
    linkColor: Color = colorResource(id = R.color.ui2022_primary_blue_600),
    onClick: (() -> Unit)? = null
) {
    CreateTextLinkWithSize(
        modifier = modifier,
        text = text,
        linkText = linkText,
        url = url,
        16,
        FontWeight.Normal,
        useOnClick,
        linkColor,
        onClick = onClick
    )
}


/**
 * Draws text in textColor and styles only the first occurrence of linkText with linkColor, an
 * underline and a "Url" annotation. With the default linkText equal to text, the whole string is
 * the link. Without useOnClick, taps outside that range find no annotation and do nothing.
 */
@Composable
fun CreateTextLinkWithSize(
    modifier: Modifier? = null,
    text: String,
    linkText: String = text,
    url: String = "",
    fontSize: Int = 16,
    weight: FontWeight = FontWeight.Normal,
    useOnClick: Boolean = false,
    linkColor: Color = colorResource(id = R.color.ui2022_primary_blue_600),
    textColor: Color = textContent,
    onClick: (() -> Unit)? = null
) {
    // Keyed on text, so a later change to text is shown.
    var mutableText by remember(text) { mutableStateOf(text) }
    val annotatedStringBuilder = AnnotatedString.Builder(mutableText)

    // Example: text "Read our terms" with linkText "terms" gives startIndex 9 and endIndex 14.
    val startIndex = mutableText.indexOf(linkText)
    val endIndex = startIndex + linkText.length

    annotatedStringBuilder.addStyle(
        SpanStyle(
            color = linkColor, textDecoration = TextDecoration.Underline
        ), startIndex, endIndex
    )

    annotatedStringBuilder.addStringAnnotation(
        tag = "Url",
        annotation = url,
        start = startIndex,
        end = endIndex
    )

    val annotatedString = annotatedStringBuilder.toAnnotatedString()

    // A null modifier gets the same side padding as CreateTextWithLinkFromHtml but no bottom
    // padding. A supplied modifier replaces this padding entirely.
    val mod = modifier
        ?: Modifier
            .padding(start = 21.dp, top = 0.dp, end = 40.dp, bottom = 0.dp)
    val uriHandler = LocalUriHandler.current
    ClickableText(text = annotatedString,
        modifier = mod,
        style = LocalTextStyle.current.copy(
            color = textColor,
            fontSize = fontSize.sp,
            fontWeight = weight,
            fontFamily = FontFamily.Default,
            lineHeight = 24.sp
        ),
        onClick = {
            if (useOnClick) {
                // With useOnClick, the URL annotation is ignored even on the link text.
                onClick?.invoke()
            } else {
                annotatedString.getStringAnnotations(
                    tag = "Url",
                    start = it,
                    end = it
                ).firstOrNull()?.let { stringAnnotation ->
                    uriHandler.openUri(stringAnnotation.item)
                }
            }
        })
}
