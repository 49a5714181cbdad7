/*
 * Static helpers that style a SpannableString around one substring, plus helpers that turn HTML or
 * span text into clickable TextView content. setHTMLTextWithLinks converts HTML to spans and hands
 * them to setSpannableTextWithLinks, which swaps every URLSpan for a ClickableSpan before Linkify
 * runs. The incentive description methods cut long text to a fixed length with a coloured
 * ellipsis, and each tap switches between short and full text. The substring helpers share one
 * rule: the styled range runs from the first occurrence to the end of the last, and a missing
 * substring leaves the text unstyled.
 */
package com.drasatia.alwayson.engagement_stream.utility;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

import com.drasatia.alwayson.R;
import com.drasatia.alwayson.engagement_stream.ESUtility;
import com.drasatia.alwayson.logging.AlwaysOnLogger;

public class TextHandler {

    /**
     * The truncation threshold in characters. Truncated text keeps three fewer characters, so the
     * ellipsis brings it back to exactly this length. The field is not final, so changing it
     * affects every caller.
     */
    public static int DEFAULT_CHARACTER_LEN_DESCRIPTION = 80;
    private static final int AUTO_SCALE_GRANULARITY = 2;
    private static final int AUTO_SCALE_MAX_SIZE = 30;
    private static final int AUTO_SCALE_MIN_SIZE = 16;

    public TextHandler() {
    }

    /**
     * Creates a new TextHandler on each call; no instance is shared.
     */
    public static TextHandler getInstance() {
        return new TextHandler();
    }

    public static void setSpannableTextWithLinks(Context context, TextView view, SpannableStringBuilder stringBuilder) {
        int textLength = stringBuilder.length();
        // getSpans returns an array, so replacing spans inside the loop below does not disturb the
        // iteration.
        URLSpan[] currentSpans = stringBuilder.getSpans(0, textLength, URLSpan.class);

        for (URLSpan span : currentSpans) {
            final String spanUrl = span.getURL();
            // Only URLs containing "http" get the custom click handler. Others, such as "mailto:",
            // keep the URLSpan's own click behaviour inside a ClickableSpan.
            if (spanUrl.contains("http")) {
                makeLinkClickable(context, stringBuilder, span);
            } else {
                // Position and flags are read before removeSpan, because a removed span no longer
                // has them.
                int start = stringBuilder.getSpanStart(span);
                int end = stringBuilder.getSpanEnd(span);
                int flags = stringBuilder.getSpanFlags(span);
                stringBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        span.onClick(widget);
                    }
                }, start, end, flags);
                stringBuilder.removeSpan(span);
            }
        }

        view.setText(stringBuilder);
        // Linkify drops existing URLSpans when it adds its own, so all links are converted to
        // ClickableSpans first. That way they keep working, and http links keep the custom handler.
        Linkify.addLinks(view, Linkify.ALL);
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpans.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void setHTMLTextWithLinks(Context context, TextView view, String formattedString) {
        Spanned sp = ESUtility.getSpannedFromHtml(formattedString);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sp);
        setSpannableTextWithLinks(context, view, strBuilder);
    }

    /**
     * Replaces span with a ClickableSpan over the same range and flags. Its click passes the URL
     * to ESUtility.openUrl with an empty second argument.
     */
    public static void makeLinkClickable(final Context context, SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                ESUtility.openUrl(context, "", span.getURL());
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

    public static SpannableString getBoldText(String text) {
        SpannableString ss = new SpannableString(text);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        // SPAN_INCLUSIVE_INCLUSIVE makes text later inserted at either edge bold as well.
        ss.setSpan(boldSpan, 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return ss;
    }

    /**
     * The argument order is (boldString, fullText), the reverse of getBoldAndUnderlineText.
     */
    public static SpannableString getBoldText(String boldString, String fullText) {
        SpannableString spannableString = new SpannableString(fullText);
        try {
            int start = fullText.indexOf(boldString);
            // Example: fullText "a X b X" with boldString "X" gives start 2 and end 7, so all of
            // "X b X" is bold, not just each X. If boldString is absent, start is -1, setSpan
            // throws, and the catch returns the text unstyled.
            int end = fullText.lastIndexOf(boldString) + boldString.length();
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(boldSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        } catch (Exception ex) {
            AlwaysOnLogger.INSTANCE.logError("TextHandler", "Error formatting Bold and Underline message");
        }
        return spannableString;
    }

    public static SpannableString getNormalText(String text) {
        SpannableString ss = new SpannableString(text);
        // Applies a NORMAL StyleSpan over the whole text, the plain counterpart of
        // getBoldText(String).
        StyleSpan boldSpan = new StyleSpan(Typeface.NORMAL);
        ss.setSpan(boldSpan, 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return ss;
    }

    /**
     * Uses the same first-to-last range as getBoldText(String, String) and adds an underline over
     * it; here the order is (fullText, boldString).
     */
    public static SpannableString getBoldAndUnderlineText(String fullText, String boldString) {
        SpannableString spannableString = new SpannableString(fullText);
        try {
            int start = fullText.indexOf(boldString);
            int end = fullText.lastIndexOf(boldString) + boldString.length();
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(boldSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            UnderlineSpan underlineSpan = new UnderlineSpan();
            spannableString.setSpan(underlineSpan, start, end, 0);
        } catch (Exception ex) {
            AlwaysOnLogger.INSTANCE.logError("TextHandler", "Error formatting Bold and Underline message");
        }
        return spannableString;
    }
    /**
     * Also adds a ForegroundColorSpan, so color must be a resolved ARGB int, not a resource id.
     */
    public static SpannableString getBoldAndUnderlineTextWithColor(String fullText, String substring, int color) {
        SpannableString spannableString = new SpannableString(fullText);
        try {
            int start = fullText.indexOf(substring);
            int end = fullText.lastIndexOf(substring) + substring.length();
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(boldSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            UnderlineSpan underlineSpan = new UnderlineSpan();
            spannableString.setSpan(underlineSpan, start, end, 0);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            spannableString.setSpan(colorSpan,start,end,0);
        } catch (Exception ex) {
            AlwaysOnLogger.INSTANCE.logError("TextHandler", "Error formatting Bold and Underline message");
        }
        return spannableString;
    }

    /**
     * The range is always underlined; the bold span is added only when isBold is true.
     */
    public static SpannableString getBoldAndUnderlineText(String fullText, String boldString, boolean isBold) {
        SpannableString spannableString = new SpannableString(fullText);
        try {
            int start = fullText.indexOf(boldString);
            int end = fullText.lastIndexOf(boldString) + boldString.length();
            if (isBold) {
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                spannableString.setSpan(boldSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            UnderlineSpan underlineSpan = new UnderlineSpan();
            spannableString.setSpan(underlineSpan, start, end, 0);
        } catch (Exception ex) {
            AlwaysOnLogger.INSTANCE.logError("TextHandler", "Error formatting Bold and Underline message");
        }
        return spannableString;
    }

    /**
     * Computes the same range and flags as getBoldText(String, String); only the log message
     * differs.
     */
    public static SpannableString getExclusiveBoldText(String boldString, String fullText) {
        SpannableString spannableString = new SpannableString(fullText);
        try {
            int start = fullText.indexOf(boldString);
            int end = fullText.lastIndexOf(boldString) + boldString.length();
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            spannableString.setSpan(boldSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        } catch (Exception ex) {
            AlwaysOnLogger.INSTANCE.logError("TextHandler", "Error formatting exclusive Bold message");
        }
        return spannableString;
    }

    public void setAutoScalingForTextView(AppCompatTextView view) {
        // Text scales between 16 and 30 sp in 2 sp steps to fit the view.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                view, AUTO_SCALE_MIN_SIZE, AUTO_SCALE_MAX_SIZE, AUTO_SCALE_GRANULARITY, TypedValue.COMPLEX_UNIT_SP);
    }

    public void setHowToEarnIncentivesDescription(Context context, String description, final TextView view) {
        Spanned sp = ESUtility.getSpannedFromHtml(description);
        // The first render decides truncation from the full length of the HTML text.
        setSpannableTextWithLinks(context, view, getFormattedTextBasedOnLength(context, sp.length(), sp));
        // Each tap re-renders based on the current text length. Example: a 150-character
        // description first shows 77 characters plus "..." (80). A tap sees 80, which is not above
        // 80, so the full 150 characters come back, and the next tap sees 150 and truncates again.
        view.setOnClickListener(currentView -> setSpannableTextWithLinks(context, view, getFormattedTextBasedOnLength(context, view.getText().length(), sp)));
    }

    public SpannableStringBuilder getFormattedTextBasedOnLength(Context context, int textviewLength, Spanned sp) {
        SpannableStringBuilder builder = new SpannableStringBuilder(sp);
        // The check uses textviewLength, not the length of sp. When it exceeds the threshold, sp
        // must hold at least 77 characters or replace throws.
        if (textviewLength > DEFAULT_CHARACTER_LEN_DESCRIPTION) {
            Resources resources = context.getResources();
            int color = resources.getColor(R.color.olh_primary_blue);
            // The receiver is evaluated before the arguments, so the second builder.length() is
            // read after replace. The colour span therefore covers just the three dots, 77 to 80.
            builder.replace(DEFAULT_CHARACTER_LEN_DESCRIPTION - 3, builder.length(), "...").setSpan(
                    new ForegroundColorSpan(color), DEFAULT_CHARACTER_LEN_DESCRIPTION - 3, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
