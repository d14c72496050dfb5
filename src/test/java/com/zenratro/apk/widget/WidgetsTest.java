/*
 * Exercises three widgets directly. ViewPagerLayoutManager's page callbacks are checked on a
 * vertical swipe through a two-item RecyclerView, SmoothLayout's slider on drags to either end,
 * and TimerManager's repeating progress task with main-looper time. touch builds and dispatches
 * one MotionEvent. swipe and swipeX make whole gestures from it, with every event sharing one down
 * time, so each is read as a single continuous gesture.
 */
package com.zenratro.apk.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratro.apk.utils.TimerManager;
import com.zenratro.apk.widget.view.smooth.SmoothLayout;
import com.zenratro.apk.widget.viewpagerlayoutmanager.OnViewPagerListener;
import com.zenratro.apk.widget.viewpagerlayoutmanager.ViewPagerLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w360dp-h640dp-xhdpi")
public class WidgetsTest {

    private static void touch(View view, int action, float x, float y, long downTime, long time) {
        // The arguments are down time, event time, action, x, y and meta state. The event is
        // recycled after dispatch because obtain takes it from a shared pool.
        MotionEvent event = MotionEvent.obtain(downTime, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void swipe(View view, float x, float fromY, float toY) {
        long down = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, x, fromY, down, down);
        for (int i = 1; i <= 10; i++) {
            // Ten moves in equal steps, 10 ms apart. For example, with a height of 1000 going from
            // 800 to 200, the moves land at 740, 680 and so on down to 200.
            touch(view, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, down, down + i * 10);
        }
        // The up event comes 10 ms after the last move, at the end point.
        touch(view, MotionEvent.ACTION_UP, x, toY, down, down + 110);
    }

    @Test
    public void swipingUpSelectsTheNextPageAndReleasesTheFirst() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recyclerView = new RecyclerView(activity);
        ViewPagerLayoutManager layoutManager = new ViewPagerLayoutManager(activity);
        List<String> events = new ArrayList<>();
        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                events.add("init");
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                events.add("release " + isNext + " " + position);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                events.add("selected " + position + " " + isBottom);
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View page = new View(parent.getContext());
                page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return new RecyclerView.ViewHolder(page) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                // With only two pages, the page reached from the first is also the last one, so
                // onPageSelected reports isBottom as true.
                return 2;
            }
        });
        activity.setContentView(recyclerView);
        // Running the looper lets layout happen, and that is what triggers onInitComplete.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("init"), events);

        int height = recyclerView.getHeight();
        // Dragging from 80% to 20% of the height moves the content up, toward the next page.
        swipe(recyclerView, 100, height * 0.8f, height * 0.2f);
        // Two seconds of looper time let the fling and the snap to a page finish before the
        // callbacks are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(List.of("init", "release true 0", "selected 1 true"), events);
        // After settling, the first attached child is position 1, so page 0 has scrolled fully
        // out.
        assertEquals(1, layoutManager.getPosition(recyclerView.getChildAt(0)));
    }

    @Test
    public void slideToAnEndAnswersOrHangsUpAndAShortSlideDoesNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SmoothLayout slider = new SmoothLayout(activity, null);
        List<String> calls = new ArrayList<>();
        slider.setOnCallOperateListener(new SmoothLayout.OnCallOperateListener() {
            @Override
            public void onHangup() {
                calls.add("hangup");
            }

            @Override
            public void onAnswer() {
                calls.add("answer");
            }
        });
        // The width is exactly 640 and the height unspecified, so the slider measures its own
        // height, which layout then uses.
        slider.measure(View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        slider.layout(0, 0, 640, slider.getMeasuredHeight());
        float y = slider.getMeasuredHeight() / 2f;

        // Each drag starts at 320, the middle of the 640 width. Going to 400 is too short to act,
        // 635 reaches the right end and answers, and 5 reaches the left end and hangs up.
        swipeX(slider, 320, 400, y);
        assertEquals(List.of(), calls);
        swipeX(slider, 320, 635, y);
        assertEquals(List.of("answer"), calls);
        swipeX(slider, 320, 5, y);
        assertEquals(List.of("answer", "hangup"), calls);
        swipeX(slider, 20, 635, y);
        assertEquals("a drag that does not start on the knob does nothing", List.of("answer", "hangup"), calls);
    }

    private static void swipeX(View view, float fromX, float toX, float y) {
        long down = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, fromX, y, down, down);
        // A single move jumps straight to the end point, so the slider has no intermediate
        // positions to follow.
        touch(view, MotionEvent.ACTION_MOVE, toX, y, down, down + 50);
        touch(view, MotionEvent.ACTION_UP, toX, y, down, down + 100);
    }

    @Test
    public void progressTaskRepeatsOnceASecondHoweverOftenItIsStarted() {
        TimerManager timer = new TimerManager();
        int[] runs = {0};
        // The counter is kept in an array because the lambda can only capture an effectively final
        // variable.
        timer.setUpdateProgressTask(() -> runs[0]++);
        timer.startToUpdateProgress();
        timer.startToUpdateProgress();
        timer.startToUpdateProgress();
        // Three runs within 2.5 s at one run a second fits a first run straight away, then runs at
        // 1 s and 2 s. The three start calls therefore cannot have set up separate repeats.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(3, runs[0]);
        timer.stopToUpdateProgress();
        // After the stop, three more seconds add no runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(3, runs[0]);
    }
}
