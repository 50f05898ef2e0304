/*
 * Pairs a compiled regular expression with the message to show when text fails it.
 */
package biz.obroza.globalserver.ui.widget.materialedittext.validation;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegexpValidator {

    private final String errorMessage;
    private final Pattern pattern;

    public RegexpValidator(String errorMessage, String regex) {
        this.errorMessage = errorMessage;
        this.pattern = Pattern.compile(regex);
    }

    public boolean isValid(CharSequence text) {
        // matches needs the whole text to fit the pattern, not just part of it.
        return pattern.matcher(text).matches();
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
