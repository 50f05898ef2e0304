/*
 * A SpannableStringBuilder whose append styles only the text it adds.
 */
package biz.obroza.globalserver.library.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * 可以给追加的文字加样式的 SpannableStringBuilder
 */
public class Spanny extends SpannableStringBuilder {

    public Spanny(CharSequence text) {
        super(text);
    }

    public Spanny append(CharSequence text, Object... spans) {
        // Each span covers the old length up to the new length: appending "ab" to "xyz" styles
        // positions 3 to 5. The exclusive flag keeps later appends unstyled.
        int start = length();
        append(text);
        for (Object span : spans) {
            setSpan(span, start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }
}
