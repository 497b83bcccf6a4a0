package com.lanvatra.ddzx.widget.text;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * SpannableStringBuilder whose appends chain and can give the appended text a span, e.g.
 * new Spanny("Today: ").append("5", new ForegroundColorSpan(color)).
 */
public class Spanny extends SpannableStringBuilder {

    public Spanny(CharSequence text) {
        super(text);
    }

    /**
     * Starts with text that carries span.
     */
    public Spanny(CharSequence text, Object span) {
        super(text);
        setSpan(span, 0, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public Spanny append(CharSequence text) {
        super.append(text);
        return this;
    }

    /**
     * Appends text with span covering just that text.
     */
    public Spanny append(CharSequence text, Object span) {
        int start = length();
        super.append(text);
        setSpan(span, start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
