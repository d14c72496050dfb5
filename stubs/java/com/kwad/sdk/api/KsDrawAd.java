// Stand-in for the Kuaishou draw (full-page video feed) ad (the SDK is not served; see KsAdSDK): its
// view is the placeholder, made once per ad.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsDrawAd {
    private View view;

    public View getDrawView(Context context) {
        if (view == null) view = KsAdSDK.placeholder(context);
        return view;
    }
}
