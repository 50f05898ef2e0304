/*
 * Holds one tab view per page as LinearLayout children and marks the current page's tab as
 * selected.
 */
package biz.obroza.globalserver.ui.widget.viewpagerindicator.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 每页一个标签，当前页的标签为选中状态
 */
public class FixedIndicatorView extends LinearLayout {

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A position outside 0 to childCount-1, such as -1, leaves every child unselected.
     */
    public void setCurrentItem(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
