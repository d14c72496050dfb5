/*
 * Shows a full-screen dialog that cannot be cancelled and holds three buttons, each reporting to a
 * NewSubmit listener, plus a container that receives one express ad loaded through the openadsdk
 * SDK. onCreate sizes the window, wires the buttons and starts the ad request. When the SDK
 * delivers an ad, bindAdListener attaches its callbacks and render is called, and only a
 * successful render puts the ad view into the container. The ad is kept in mTTAd so onStop can
 * destroy it. setNewListener must be called before any button is tapped, because every click
 * handler calls the listener directly.
 */
package com.zenratro.apk.ui.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zenratro.apk.R;
import com.zenratro.apk.XmAd.AdCode;
import com.zenratro.apk.XmAd.TTAdManagerHolder;
import com.zenratro.apk.utils.DensityUtils;
import com.zenratro.apk.utils.DeviceUtils;
import com.zenratro.apk.utils.RxTimerUtil;

import java.util.List;

public class VideoErrorDialog extends Dialog {

    /**
     * Container for the ad, looked up in initViews; the load-error callback empties it and a
     * successful render fills it.
     */
    FrameLayout frameLayout;
    /**
     * Passed to the Dialog superclass with the MDialog style, and used to create the ad loader and
     * to measure the screen; the separate activity is what the dislike callback is registered
     * against.
     */
    Context context;
    Activity activity;

    /**
     * Receives the button events; it stays null until setNewListener is called.
     */
    NewSubmit newSubmit;

    public void setNewListener(NewSubmit newSubmit){
        this.newSubmit = newSubmit;
    }
    /**
     * yes is raised by the Switch button, error by the error button, and dismiss by the close
     * button, which also closes this dialog.
     */
    public interface NewSubmit {
        void yes();
        void error();
        void dismiss();
    }



    public VideoErrorDialog(Activity activity, Context context) {
        super(context, R.style.MDialog);
        this.context = context;
        this.activity = activity;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before initViews runs, because its findViewById lookups resolve
        // against this content view.
        setContentView(R.layout.error_layout);
        initBottom();
        initViews();

    }

    /** The loaded ad, let go of when the dialog closes. */
    private TTNativeExpressAd mTTAd;

    @Override
    protected void onStop() {
        super.onStop();
        // Runs whenever the dialog stops, not only on dismiss; mTTAd is still null if no ad was
        // delivered.
        if (mTTAd != null) mTTAd.destroy();
    }

    /**
     * Centers the window and sets its width and height to MATCH_PARENT, so the dialog fills the
     * screen. With cancelling disabled for both outside touches and the back key, the close button
     * is the only place in this class that calls dismiss.
     */
    private void initBottom() {
        Window window = this.getWindow();

        window.setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // The attributes are read, changed and then passed back through setAttributes so the new
        // size takes effect.
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

    }

    @Override
    public void show() {
        super.show();

    }


    private void initViews() {
        // Reports yes and then cancels the RxTimerUtil timer; the dialog itself stays open.
        findViewById(R.id.Switch).setOnClickListener(v -> {
            newSubmit.yes();
            RxTimerUtil.cancel();
        });

        // The listener is told before the dialog is dismissed.
        findViewById(R.id.close).setOnClickListener(v -> {
            newSubmit.dismiss();
            this.dismiss();
        });
        frameLayout = (FrameLayout) findViewById(R.id.frameLayout);

        // Only reports to the listener; the dialog stays open.
        findViewById(R.id.error).setOnClickListener(v -> {
            newSubmit.error();
        });

        TTAdNative ttAdNative = TTAdManagerHolder.get().createAdNative(context);
        // The accepted width in dp is the screen width converted from px, minus 80. For example, a
        // 1080 px screen at density 3 gives 360 dp, so 280 is requested. The height is passed as
        // 0, and one ad is asked for.
        AdSlot adSlot = new AdSlot.Builder()
                //广告代码位id
                .setCodeId(AdCode.getMessageId())
                .setAdCount(1)
                .setExpressViewAcceptedSize( DensityUtils.px2dp(context, DeviceUtils.getScreenWidth(context))- 80f, 0 )
                .build();

        ttAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("hjw",code+ message);
                // On a load error the container is emptied and left blank.
                frameLayout.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result returns before mTTAd is set, so onStop has nothing to
                // destroy.
                if (ads == null || ads.size() == 0) return;

                // Only the first ad is used, matching setAdCount(1).
                mTTAd = ads.get(0);
                bindAdListener(mTTAd,frameLayout);

                // The listeners are bound before render is called, so the render outcome reaches
                // onRenderSuccess or onRenderFail.
                mTTAd.render();
            }
        });


    }


    /**
     * 穿山甲模板广告
     *
     */
    private void bindAdListener(TTNativeExpressAd ad,FrameLayout adContainerView) {
        // The click, show and render-failure callbacks only log; onRenderSuccess is the one that
        // changes the UI.
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.e("hjw","广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.e("hjw","广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("hjw",msg+ " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Old children are removed first so that a repeated render does not stack views;
                // the padding is 5 px on every side.
                adContainerView.removeAllViews();
                adContainerView.addView(view);
                adContainerView.setPadding(5,5,5,5);
            }
        });

        //dislike设置
        bindDislike(ad,adContainerView,false);
        // A download listener is attached only to ads whose interaction type is download; for
        // other ads the method ends after the dislike binding.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        // Every download callback only logs; onDownloadActive ignores the progress counts.
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                Log.e("hjw","点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Log.e("hjw","下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Log.e("hjw","下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Log.e("hjw","安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Log.e("hjw","点击安装");
            }
        });
    }

    /**
     * bindAdListener passes customStyle as false, so the branch taken registers the SDK's default
     * dislike dialog against the activity.
     */
    private void bindDislike(TTNativeExpressAd ad, FrameLayout adContainerView,boolean customStyle) {
        if (customStyle) {
            //使用自定义样式
            List<FilterWord> words = ad.getFilterWords();
            if (words == null || words.isEmpty()) {
                return;
            }

        } else {
            //使用默认模板中默认dislike弹出样式
            ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value) {
                    // When the user picks a reason, the ad views are removed and the container is
                    // set to GONE, so it no longer takes space in the layout.
                    Log.e("TAGxx","点击 " + value);
                    //用户选择不喜欢原因后，移除广告展示
                    adContainerView.removeAllViews();
                    adContainerView.setVisibility(View.GONE);
                }

                @Override
                public void onCancel() {
                    // Cancelling only logs, and the ad stays in place.
                    Log.e("TAGxx","点击取消 ");
                }
                @Override
                public void onRefuse() {

                }
            });
        }
    }



}
