// Stand-in for DanmakuFlameMaster's DanmakuView (not served by Maven Central): a view that scrolls the
// comments added to it from right to left across its width, each in the next of the lines that fit
// its height, starting at the comment's time on the view's clock. prepare() takes the parser's
// comments and reports prepared(); the clock runs from start(), stops on pause() and goes on at
// resume(). Comments may be added from any thread. It draws straight on the canvas, with no cache.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DanmakuView extends View {
    /** Time a comment takes to cross the view at speed factor 1. */
    private static final long CROSSING_MILLIS = 4000;

    private final List<BaseDanmaku> danmakus = new ArrayList<>();
    private final Map<BaseDanmaku, Integer> lines = new HashMap<>();
    private final DanmakuTimer timer = new DanmakuTimer();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DrawHandler.Callback callback;
    private DanmakuContext config;
    private boolean prepared;
    private boolean started;
    private boolean paused;
    private long startedAt;
    private long pausedAt;
    private int nextLine;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void enableDanmakuDrawingCache(boolean enable) {
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        config = context;
        IDanmakus parsed = parser.getDanmakus();
        if (parsed != null) {
            synchronized (danmakus) {
                danmakus.addAll(parsed.getCollection());
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            prepared = true;
            if (callback != null) callback.prepared();
        });
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isPaused() {
        return paused;
    }

    public void start() {
        started = true;
        paused = false;
        startedAt = SystemClock.uptimeMillis();
        postInvalidate();
    }

    public void pause() {
        if (started && !paused) {
            paused = true;
            pausedAt = SystemClock.uptimeMillis();
        }
    }

    public void resume() {
        if (paused) {
            paused = false;
            startedAt += SystemClock.uptimeMillis() - pausedAt;
            postInvalidate();
        }
    }

    public void release() {
        started = false;
        prepared = false;
        synchronized (danmakus) {
            danmakus.clear();
            lines.clear();
        }
    }

    public long getCurrentTime() {
        if (!started) return 0;
        return (paused ? pausedAt : SystemClock.uptimeMillis()) - startedAt;
    }

    public void addDanmaku(BaseDanmaku danmaku) {
        synchronized (danmakus) {
            danmakus.add(danmaku);
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!started) return;
        long now = getCurrentTime();
        timer.currMillisecond = now;
        if (callback != null) callback.updateTimer(timer);
        // The factor divides the crossing time, so a larger one scrolls faster here: factor 2
        // gives 2000 ms and 0.5 gives 8000 ms. In DanmakuFlameMaster the factor multiplies the
        // scroll duration instead, so a larger one scrolls slower.
        float crossing = CROSSING_MILLIS / (config == null ? 1f : config.getScrollSpeedFactor());
        boolean finished = false;
        List<BaseDanmaku> shown = new ArrayList<>();
        synchronized (danmakus) {
            for (Iterator<BaseDanmaku> it = danmakus.iterator(); it.hasNext(); ) {
                BaseDanmaku d = it.next();
                long age = now - d.getTime();
                if (age < 0) continue;
                paint.setTextSize(d.textSize);
                float width = paint.measureText(String.valueOf(d.text)) + 2 * d.padding;
                float lineHeight = d.textSize + 2 * d.padding;
                float x = getWidth() - (getWidth() + width) * age / crossing;
                if (x + width < 0) {
                    it.remove();
                    lines.remove(d);
                    finished = danmakus.isEmpty();
                    continue;
                }
                Integer line = lines.get(d);
                if (line == null) {
                    int count = Math.max(1, (int) (getHeight() / lineHeight));
                    line = nextLine++ % count;
                    lines.put(d, line);
                    shown.add(d);
                }
                float top = line * lineHeight;
                if (d.borderColor != 0) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(d.borderColor);
                    canvas.drawRect(x, top, x + width, top + lineHeight, paint);
                    paint.setStyle(Paint.Style.FILL);
                }
                paint.setColor(d.textColor);
                canvas.drawText(String.valueOf(d.text), x + d.padding, top + d.padding - paint.ascent(), paint);
            }
        }
        if (callback != null) {
            for (BaseDanmaku d : shown) callback.danmakuShown(d);
            if (finished) callback.drawingFinished();
        }
        if (!paused) postInvalidateOnAnimation();
    }
}
