// Part of the DanmakuFlameMaster stand-in (not served by Maven Central; the view is DanmakuView):
// makes comments. Every type scrolls right to left.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {
    public BaseDanmaku createDanmaku(int type) {
        return new BaseDanmaku();
    }
}
