// Part of the DanmakuFlameMaster stand-in (not served by Maven Central; the view is DanmakuView): the
// view's clock, in milliseconds since it started, paused time left out.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
    public long currMillisecond;
}
