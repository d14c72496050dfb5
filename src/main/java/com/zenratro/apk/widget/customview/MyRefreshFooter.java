/*
 * Supplies a text-only load-more footer for SmartRefreshLayout. The constructor inflates a layout
 * and keeps its status TextView. onStateChanged swaps the text as the user pulls, releases and
 * loads, and onFinish shows success or failure. A noMoreData flag set through setNoMoreData
 * changes what the pull state shows.
 */
package com.zenratro.apk.widget.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.zenratro.apk.R;

public class MyRefreshFooter extends SimpleComponent implements RefreshFooter {
    /**
     * These texts are public and non-final, so other code may replace them. Each state reads the
     * current value at the moment it is shown.
     */
    public static String REFRESH_FOOTER_PULLING = "加载更多";
    public static String REFRESH_FOOTER_RELEASE = "松开加载更多";
    public static String REFRESH_FOOTER_LOADING = "正在加载";
    public static String REFRESH_FOOTER_FINISH = "加载成功";
    public static String REFRESH_FOOTER_FAILED = "加载失败";

    private TextView tvLoadStatus;
    /**
     * False until setNoMoreData(true). While it is true, PullUpToLoad shows the same literal that
     * setNoMoreData writes, instead of REFRESH_FOOTER_PULLING.
     */
    private boolean noMoreData;

    public MyRefreshFooter(Context context) {
        this(context, null);
    }

    public MyRefreshFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRefreshFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with this view as root attaches the layout to the footer, so findViewById
        // searches the footer's own children for the status text.
        tvLoadStatus = LayoutInflater.from(context).inflate(R.layout.my_refresh_footer_layout, this).findViewById(R.id.tv_load_status);

    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        if (success) {
            tvLoadStatus.setText(REFRESH_FOOTER_FINISH);
        } else {
            tvLoadStatus.setText(REFRESH_FOOTER_FAILED);
        }
        super.onFinish(layout, success);

        // The returned 500 is the delay in milliseconds the refresh layout allows before closing
        // the footer, which keeps the success or failure text on screen.
        return 500;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        // States other than these three leave the text unchanged, so the finish text from onFinish
        // stays until the next pull.
        switch (newState) {
            case PullUpToLoad:
                tvLoadStatus.setText(noMoreData ? "没有更多数据" : REFRESH_FOOTER_PULLING);
                break;
            case ReleaseToLoad:
                tvLoadStatus.setText(REFRESH_FOOTER_RELEASE);
                break;
            case Loading:
                tvLoadStatus.setText(REFRESH_FOOTER_LOADING);

                break;
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Passing false does not restore any text; the pulling text comes back on the next
        // PullUpToLoad. The argument is returned unchanged.
        if (noMoreData) {
            tvLoadStatus.setText("没有更多数据");
        }
        this.noMoreData = noMoreData;
        return noMoreData;
    }
}
