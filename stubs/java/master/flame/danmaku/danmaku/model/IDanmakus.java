// Part of the DanmakuFlameMaster stand-in (not served by Maven Central; the view is DanmakuView): a set
// of comments, as a parser gives them.
package master.flame.danmaku.danmaku.model;

import java.util.Collection;

public interface IDanmakus {
    Collection<BaseDanmaku> getCollection();
}
