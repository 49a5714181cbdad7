/*
 * Shows the view's tag as a label, optionally followed by a colored asterisk, and keeps the
 * content description in step with it. setTag and setRequired each re-render the text, but
 * requiredColor only stores the color, so it must be called before either of them for the asterisk
 * to use it.
 */
package com.pelsarix.sdk;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RequiredTextView extends AppCompatTextView {

    private boolean isRequired;
    private int requiredAsteriskColor;

    public RequiredTextView(Context context) {
        super(context);
    }

    public RequiredTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RequiredTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void render() {
        String contentDescription;

        if (isRequired) {
            String requiredColor = ColorUtil.intColorToHexaColor(requiredAsteriskColor);
            String asterisk = getResources().getString(R.string.pager_feedback_required);

            String htmlString = String.format("%s <font color='%s'>%s</font>", getTag(), requiredColor, asterisk);
            setText(Html.fromHtml(htmlString));
            // Screen readers get a localized description built from the tag instead of the
            // asterisk markup.
            contentDescription = getContext().getString(R.string.pager_feedback_required_description, getTag());
        } else {
            // A null tag throws NullPointerException here.
            setText(getTag().toString());
            contentDescription = getText().toString();
        }

        setContentDescription(contentDescription);
        invalidate();
        requestLayout();
    }

    void requiredColor(int color) {
        this.requiredAsteriskColor = color;
    }

    void setRequired(boolean isRequired) {
        this.isRequired = isRequired;

        render();
    }

    @Override
    public void setTag(Object tag) {
        super.setTag(tag);

        render();
    }

}
