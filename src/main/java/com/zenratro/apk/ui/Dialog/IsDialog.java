/*
 * Shows a full-screen yes/no confirmation dialog with the given text, plus one native express ad
 * placed in frameLayout. onCreate sets the layout and then configures the window and views.
 * initViews wires the buttons and requests a single ad whose accepted width is DensityUtils.px2dp
 * of the screen width, less 100, with height 0. When the ad arrives it is kept in mTTAd,
 * bindAdListener attaches its listeners, and render() is called. A successful render puts the ad
 * view into frameLayout, and onStop destroys the ad.
 */
package com.zenratro.apk.ui.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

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

import java.util.List;

public class IsDialog extends Dialog  {

    /**
     * The Yes handler calls this without a null check, so it must be set before the user can tap
     * Yes.
     */
    NewSubmit newSubmit;

    public void setNewListener(NewSubmit listener) {
        newSubmit = listener;
    }

    private TextView yes;
    private TextView no;
    private TextView content;
    private FrameLayout frameLayout;
    String tv_yes = "";
    String tv_no = "";
    /**
     * Kept as an Activity because the ad request and the dislike callback both receive it.
     */
    Activity context;
    String contents;
    public  interface NewSubmit{
        void yes(View res);
    }

    public IsDialog(Activity context,String contents) {
        super(context, R.style.MDialog);
        this.context = context;
        this.contents = contents;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.is_layout);
        initBottom();
        initViews();
    }

    /** The loaded ad, let go of when the dialog closes. */
    private TTNativeExpressAd mTTAd;

    @Override
    protected void onStop() {
        super.onStop();
        // mTTAd is only set once an ad has loaded, so it can still be null here.
        if (mTTAd != null) mTTAd.destroy();
    }

    /**
     * Stretches the window to MATCH_PARENT in both directions so the layout's own background
     * covers the screen; back and outside taps both cancel.
     */
    private void initBottom() {
        Window mWindow = getWindow();
        mWindow.setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        mWindow.setAttributes(layoutParams);
    }

    @Override
    public void show() {
        super.show();
    }

    private void initViews() {
        frameLayout = findViewById(R.id.frameLayout);
        content = findViewById(R.id.content);
        no = findViewById(R.id.no);
        yes = findViewById(R.id.yes);
        content.setText(contents);
        // Yes passes the clicked view to the listener before dismissing; No only dismisses and
        // notifies no one.
        yes.setOnClickListener((v)->{
            newSubmit.yes(v);
            dismiss();
        });
        no.setOnClickListener((v)->{
            dismiss();
        });

        // 创建TTAdNative对象
        TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(context);

        // 创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdCode.getMessageId())
                .setAdCount(1)
                .setExpressViewAcceptedSize(DensityUtils.px2dp(context,DeviceUtils.getScreenWidth(context))-100,0)
                .build();
        // 请求广告，广告结果回调到NativeExpressAdListener
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            // A failed request clears frameLayout, so nothing stale is left where the ad would go.
            @Override
            public void onError(int code, String message) {
                Log.e("hjw",code+message);
                frameLayout.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result leaves frameLayout unchanged and mTTAd null, so onStop has
                // nothing to destroy.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                //广告请求成功
                mTTAd = ads.get(0);
                // Listeners are bound before render() so the render-success callback that inserts
                // the view is not missed.
                bindAdListener(mTTAd,frameLayout);
                //调用render方法进行渲染
                mTTAd.render();
            }
        });
    }



    /**
     * Attaches interaction, dislike and, for download-type ads only, download listeners to the
     * loaded ad; only onRenderSuccess changes the UI.
     */
    private void bindAdListener(TTNativeExpressAd ad, FrameLayout frameLayout) {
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
                // A render failure is only logged; frameLayout keeps whatever it held.
                Log.e("hjw",msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Replaces any earlier content with the rendered ad view and adds 10px padding on
                // each side.
                frameLayout.removeAllViews();
                frameLayout.addView(view);
                frameLayout.setPadding(10,10,10,10);
            }
        });
        //dislike设置
        bindDislike(ad, frameLayout,false);
        // Ads of any other interaction type return here, after dislike binding but without a
        // download listener.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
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
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Log.e("hjw","点击安装");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Log.e("hjw","安装完成，点击图片打开");
            }
        });
    }


    /**
     * bindAdListener passes false, so only the default-style dislike branch runs from this class.
     */
    private void bindDislike(TTNativeExpressAd ad, FrameLayout frameLayout,boolean customStyle) {
        if(customStyle){
            //使用自定义样式
            List<FilterWord> words = ad.getFilterWords();
            if(words == null || words.isEmpty()){
                return;
            }

        }else {
            //使用默认模板中默认dislike弹出样式
            ad.setDislikeCallback(context, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value) {
                    //用户选择不喜欢原因后，移除广告展示
                    Log.e("TAGxx","点击 "+value);
                    // Choosing a dislike reason removes the ad view and hides the whole frame.
                    frameLayout.removeAllViews();
                    frameLayout.setVisibility(View.GONE);
                }

                @Override
                public void onCancel() {
                    Log.e("TAGxx","点击取消 ");
                }

                @Override
                public void onRefuse() {

                }


            });
        }

    }

}
