// Stand-in for XTabLayout (not served by Maven Central): a horizontal strip of tabs under which a line
// marks the selected one. setupWithViewPager makes one tab per page of the pager's adapter, titled with
// the page title, and keeps tab and page in step both ways. A tab shows its text, or the custom view
// set on it (selected state passed on to it).
package com.androidkun.xtablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class XTabLayout extends HorizontalScrollView {
    /**
     * Colours and the 3 dp indicator height are fixed in this stub, and the AttributeSet is only
     * handed to HorizontalScrollView. Tab colour and indicator attributes set in layout XML
     * therefore have no effect, unlike XTabLayout, which reads its own styled attributes for them.
     */
    private static final int SELECTED_COLOR = Color.rgb(0xE9, 0x1E, 0x63);
    private static final int NORMAL_COLOR = Color.GRAY;

    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private final Paint indicator = new Paint();
    private Tab selected;
    private ViewPager viewPager;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            Tab tab = getTabAt(position);
            if (tab != null) tab.select();
        }
    };

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        setWillNotDraw(false);
        indicator.setColor(SELECTED_COLOR);
        strip = new LinearLayout(context);
        addView(strip, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public Tab newTab() {
        return new Tab();
    }

    public void addTab(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        strip.addView(tab.view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        if (selected == null) tab.select();
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public void setupWithViewPager(ViewPager pager) {
        if (viewPager != null) viewPager.removeOnPageChangeListener(pageListener);
        viewPager = pager;
        tabs.clear();
        strip.removeAllViews();
        selected = null;
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            addTab(newTab().setText(adapter.getPageTitle(i)));
        }
        pager.addOnPageChangeListener(pageListener);
        Tab current = getTabAt(pager.getCurrentItem());
        if (current != null) current.select();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (selected != null) {
            float height = 3 * getResources().getDisplayMetrics().density;
            canvas.drawRect(selected.view.getLeft(), getHeight() - height, selected.view.getRight(), getHeight(), indicator);
        }
    }

    public final class Tab {
        private final FrameLayout view;
        private final TextView textView;
        private int position;

        private Tab() {
            view = new FrameLayout(getContext());
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            view.setPadding(padding, 0, padding, 0);
            view.setOnClickListener(v -> select());
            textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(NORMAL_COLOR);
            view.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }

        public Tab setText(CharSequence text) {
            textView.setText(text);
            return this;
        }

        public CharSequence getText() {
            return textView.getText();
        }

        public Tab setCustomView(View custom) {
            view.removeAllViews();
            view.addView(custom, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            view.setSelected(this == selected);
            return this;
        }

        public boolean isSelected() {
            return this == selected;
        }

        public void select() {
            if (selected != null) {
                selected.view.setSelected(false);
                selected.textView.setTextColor(NORMAL_COLOR);
            }
            selected = this;
            view.setSelected(true);
            textView.setTextColor(SELECTED_COLOR);
            if (viewPager != null && viewPager.getCurrentItem() != position) viewPager.setCurrentItem(position);
            smoothScrollTo(Math.max(0, view.getLeft() - (XTabLayout.this.getWidth() - view.getWidth()) / 2), 0);
            invalidate();
        }
    }
}
