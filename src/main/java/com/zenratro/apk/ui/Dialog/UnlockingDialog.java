/*
 * Shows a full-screen unlock prompt that back and outside taps cannot close. onCreate loads a feed
 * ad into frameLayout through XDreamAdUtil and shows the title in a font loaded from assets. It
 * then wires an Unlock button and a close button to the optional Callback. Unlock reports to the
 * callback but never closes the dialog itself. Close reports to the callback and then dismisses.
 */
package com.zenratro.apk.ui.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.zenratro.apk.R;
import com.zenratro.apk.XmAd.KsAd.KsLoadFeedAd.KsLoadFeedAd;
import com.zenratro.apk.XmAd.XDreamAdUtil;
import com.zenratro.apk.utils.MySwitch;

public class UnlockingDialog extends Dialog {

    private TextView number;
    private FrameLayout frameLayout;
    private ImageView close;
    private ImageView Unlock;
    private RelativeLayout bg;
    /**
     * Stays null with the three-argument constructor unless setCallback is called; then Unlock
     * does nothing and close only dismisses.
     */
    private Callback callback;
    KsRewardVideoAd mRewardVideoAd = null;
    String title;
    Activity activity;
    Context context;
    boolean play;


    public UnlockingDialog(Activity activity, Context context, String title) {
        super(context, R.style.MDialog);
        this.title = title;
        this.activity = activity;
        this.context = context;
    }

    public UnlockingDialog(Activity activity, Context context, String title, boolean play, Callback callback) {
        super(context, R.style.MDialog);
        this.title = title;
        this.activity = activity;
        this.context = context;
        this.play = play;
        this.callback = callback;
    }

    //事件传递至你想要的地方
    public void setCallback(Callback callback){
        this.callback = callback;
    }
    public interface Callback{
        void Unlock();
        void dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.unlocking_dialog);
        initBottom();
        initViews();
    }

    private void initBottom() {
        Window mWindow = getWindow();
        mWindow.setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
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
        // The ad load is started with the Activity before the other views are looked up.
        XDreamAdUtil.getInstance().get(activity)
                .setAdLoad(new KsLoadFeedAd.AdLoadBuilder().create())
                .AdAchieve(frameLayout);
        close = findViewById(R.id.close);
        Unlock = findViewById(R.id.Unlock);
        number = findViewById(R.id.number);
        // Typeface.createFromAsset throws if fonts/mbzy.ttf is missing from assets.
        Typeface typeface = Typeface.createFromAsset(this.getContext().getAssets(),"fonts/mbzy.ttf");
        number.setTypeface(typeface);
        number.setText(title);
        Unlock.setOnClickListener((v)->{
            if (callback != null){
                // The button is disabled and re-enabled 3000 ms later, so repeated taps within 3 s
                // call Unlock() only once.
                Unlock.setClickable(false);
                if (callback!=null){
                    callback.Unlock();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Unlock.setClickable(true);
                        }
                    },3000);
                }
            }
        });
        // Only 0 shows the close button. Any other value hides it, and because cancelling is
        // disabled the dialog then has no close control of its own.
        if (MySwitch.get_close_window() == 0){
            close.setVisibility(View.VISIBLE);
        }else {
            close.setVisibility(View.GONE);
        }
        close.setOnClickListener((v)->{
            if (callback != null){
                // The callback is told before the dialog dismisses itself.
                callback.dismiss();
            }
            UnlockingDialog.this.dismiss();
        });

    }
}
