/*
 * Status overlay with a spinner, an image and a text, stacked and centred on white. setErrorType
 * alone maps a state code to what is shown, and the constructor starts in the loading state. When
 * a layout click listener is set, a tap in the network-error or clickable no-data state switches
 * to loading and then calls that listener.
 */
package biz.obroza.globalserver.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 盖在内容上的状态层：1 网络错误，2 加载中，3 无数据，4 隐藏，5 无数据；设了点击监听时 1 和 5 点击重试
 */
public class EmptyLayout extends LinearLayout {

    public static final int NETWORK_ERROR = 1;
    public static final int NETWORK_LOADING = 2;
    public static final int NODATA = 3;
    public static final int HIDE_LAYOUT = 4;
    public static final int NODATA_ENABLE_CLICK = 5;

    private final ProgressBar progress;
    private final ImageView image;
    private final TextView text;
    private String noDataContent = "暂无数据";
    private int errorType;
    private OnClickListener layoutClickListener;

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        progress = new ProgressBar(context);
        image = new ImageView(context);
        text = new TextView(context);
        text.setTextColor(Color.DKGRAY);
        addView(progress);
        addView(image);
        addView(text);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps in other states, or with no listener, do nothing, so a retry cannot start
                // while loading.
                if ((errorType == NETWORK_ERROR || errorType == NODATA_ENABLE_CLICK) && layoutClickListener != null) {
                    // Switches to loading before the callback, so a state the callback sets
                    // synchronously is not overwritten.
                    setErrorType(NETWORK_LOADING);
                    layoutClickListener.onClick(v);
                }
            }
        });
        setErrorType(NETWORK_LOADING);
    }

    public void setErrorType(int type) {
        errorType = type;
        // HIDE_LAYOUT removes the whole view from layout. Every other code, unknown ones included,
        // keeps it visible.
        setVisibility(type == HIDE_LAYOUT ? GONE : VISIBLE);
        progress.setVisibility(type == NETWORK_LOADING ? VISIBLE : GONE);
        image.setVisibility(type == NODATA || type == NODATA_ENABLE_CLICK ? VISIBLE : GONE);
        // The retry hint appears only when a listener exists. setOnLayoutClickListener reapplies
        // the current state so the text follows.
        String retry = layoutClickListener != null ? "，点击重试" : "";
        switch (type) {
            case NETWORK_ERROR:
                text.setText("网络异常" + retry);
                break;
            case NETWORK_LOADING:
                text.setText("加载中...");
                break;
            case NODATA:
                text.setText(noDataContent);
                break;
            case NODATA_ENABLE_CLICK:
                text.setText(noDataContent + retry);
                break;
            // HIDE_LAYOUT and unknown codes leave the text as it was.
            default:
                break;
        }
    }

    public void setNoDataContent(String content) {
        // Takes effect at the next setErrorType call for a no-data state.
        noDataContent = content;
    }

    /**
     * 显示无数据状态和给定图片
     */
    public void setNoDataImg(int resId) {
        image.setImageResource(resId);
        // Forces the non-clickable NODATA state. Tap-to-retry needs NODATA_ENABLE_CLICK set
        // afterwards.
        setErrorType(NODATA);
    }

    public void setOnLayoutClickListener(OnClickListener listener) {
        layoutClickListener = listener;
        setErrorType(errorType);
    }
}
