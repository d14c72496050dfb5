// Part of the DanmakuFlameMaster stand-in (not served by Maven Central; the view is DanmakuView): one
// comment: its text and looks, and the time on the view's clock at which it enters.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    /** Scrolls from right to left. */
    public static final int TYPE_SCROLL_RL = 1;

    public CharSequence text;
    public int padding;
    public float textSize;
    public int textColor;
    /** Colour of a frame around the text; 0 for none. */
    public int borderColor;
    private long time;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
