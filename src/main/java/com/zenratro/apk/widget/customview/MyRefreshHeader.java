/*
 * Supplies a text-only pull-to-refresh header for SmartRefreshLayout. The constructor inflates a
 * layout and keeps its status TextView. onStateChanged updates the text while the user pulls,
 * releases and refreshes, and onFinish shows the success or failure text.
 */
package com.zenratro.apk.widget.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.zenratro.apk.R;

public class MyRefreshHeader extends SimpleComponent implements RefreshHeader {

    /**
     * These texts are public and non-final, so a change made before a state change is shown from
     * then on.
     */
    public static String REFRESH_HEADER_PULLING = "下拉刷新";
    public static String REFRESH_HEADER_RELEASE = "释放立即刷新";
    public static String REFRESH_HEADER_LOADING = "正在加载...";
    public static String REFRESH_HEADER_FINISH = "刷新成功";
    public static String REFRESH_HEADER_FAILED = "刷新失败";

    private TextView tvLoadStatus;

    public MyRefreshHeader(Context context) {
        this(context, null);
    }

    public MyRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with this view as root attaches the layout to the header, so the status
        // TextView is looked up among the header's own children.
        tvLoadStatus = LayoutInflater.from(context).inflate(R.layout.my_refresh_header_layout, this).findViewById(R.id.tv_load_status);
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        if (success) {
            tvLoadStatus.setText(REFRESH_HEADER_FINISH);
        } else {
            tvLoadStatus.setText(REFRESH_HEADER_FAILED);
        }
        super.onFinish(layout, success);
        // The layout waits this 500 ms before closing the header, so the result text stays
        // visible.
        return 500;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        // Only these three states change the text; any other state keeps the current text,
        // including the result left by onFinish.
        switch (newState) {
            case PullDownToRefresh:
                tvLoadStatus.setText(REFRESH_HEADER_PULLING);
                break;
            case ReleaseToRefresh:
                tvLoadStatus.setText(REFRESH_HEADER_RELEASE);
                break;
            case Refreshing:
                tvLoadStatus.setText(REFRESH_HEADER_LOADING);

                break;
        }
    }
}
