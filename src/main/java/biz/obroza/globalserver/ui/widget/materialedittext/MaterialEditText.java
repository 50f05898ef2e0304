/*
 * EditText that checks its text against regex validators in the order they were added.
 */
package biz.obroza.globalserver.ui.widget.materialedittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import biz.obroza.globalserver.ui.widget.materialedittext.validation.RegexpValidator;

import java.util.ArrayList;
import java.util.List;

/**
 * 带校验的输入框
 */
public class MaterialEditText extends EditText {

    private final List<RegexpValidator> validators = new ArrayList<>();

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addValidator(RegexpValidator validator) {
        validators.add(validator);
    }

    /**
     * 逐个校验，第一个不通过的校验器的提示显示在输入框上
     */
    public boolean validate() {
        for (RegexpValidator validator : validators) {
            // Stops at the first failure, so only one message shows at a time.
            if (!validator.isValid(getText())) {
                setError(validator.getErrorMessage());
                return false;
            }
        }
        // Clears an earlier error once every validator passes. With no validators, the text always
        // counts as valid.
        setError(null);
        return true;
    }
}
