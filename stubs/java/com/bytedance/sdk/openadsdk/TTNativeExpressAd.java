// Stand-in for the Pangle express ad (the SDK is not served; see TTAdSdk). render() reports
// onRenderSuccess with the placeholder view on the main looper; the view reports onAdShow once on
// screen and onAdClicked when tapped; a long press is the ad's "not interested" choice (the dislike
// callback's onSelected). It opens no download.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TTNativeExpressAd {
    private final Context context;
    private final float width;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    TTNativeExpressAd(Context context, float width) {
        this.context = context;
        this.width = width;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    /** Only download ads (getInteractionType) report downloads; the placeholder is none. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public List<FilterWord> getFilterWords() {
        List<FilterWord> words = new ArrayList<>();
        words.add(new FilterWord("不感兴趣"));
        return words;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    /** Lets go of the app's listeners. */
    public void destroy() {
        listener = null;
        dislikeCallback = null;
    }

    public void render() {
        float density = context.getResources().getDisplayMetrics().density;
        View view = TTAdSdk.placeholder(context);
        if (width > 0) {
            view.setLayoutParams(new ViewGroup.LayoutParams((int) (width * density), ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(v, getInteractionType());
        });
        view.setOnLongClickListener(v -> {
            if (dislikeCallback == null) return false;
            dislikeCallback.onSelected(0, getFilterWords().get(0).getName());
            return true;
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                view.removeOnAttachStateChangeListener(this);
                if (listener != null) listener.onAdShow(v, getInteractionType());
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        TTAdSdk.post(() -> {
            if (listener != null) listener.onRenderSuccess(view, width, 0);
        });
    }
}
