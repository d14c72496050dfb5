// Part of the DanmakuFlameMaster stand-in (not served by Maven Central; the view is DanmakuView): the
// callback a DanmakuView reports to.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

public class DrawHandler {

    public interface Callback {
        /** The comments are parsed; the view can start. */
        void prepared();

        /** Each frame, with the view's clock. */
        void updateTimer(DanmakuTimer timer);

        /** A comment is drawn for the first time. */
        void danmakuShown(BaseDanmaku danmaku);

        /** The last comment on screen has scrolled off. */
        void drawingFinished();
    }
}
