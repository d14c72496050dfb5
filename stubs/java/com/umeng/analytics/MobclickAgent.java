// Stand-in for the Umeng analytics agent (the SDK is not served by Maven Central; analytics is not
// rebuilt): events are only logged, when UMConfigure's logging is on.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

public class MobclickAgent {

    public enum PageMode {
        AUTO, MANUAL
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        if (UMConfigure.isLogEnabled()) Log.i("MobclickAgent", eventId + " " + map);
    }
}
