/*
 * Shows a notification-style banner at the top of the screen with an anchor's avatar, name and a
 * preview of that anchor's current scripted message, and closes itself after 4 seconds. A tap on
 * the item closes the banner and then either hands off to the listener's AD callback or opens
 * ChatActivity with the anchor. This depends on DataUtils' is_AD flag. Tapping the Layout view
 * only closes the banner.
 */
package com.zenratro.apk.ui.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.zenratro.apk.Entity.Anchor;
import com.zenratro.apk.Entity.ChatMgs;
import com.zenratro.apk.R;
import com.zenratro.apk.ui.activity.view.ChatActivity;
import com.zenratro.apk.utils.DataUtils;
import com.zenratro.apk.utils.DensityUtils;
import com.zenratro.apk.utils.Tool;

public class MsgDialog extends Dialog  {

    /**
     * AD() is called without a null check whenever is_AD is true, so the listener must be set
     * before the item is tapped.
     */
    NewSubmit newSubmit;
    public void setNewListener(NewSubmit listener) {
        newSubmit = listener;
    }
    ImageView avatar;
    TextView name;
    TextView time;
    Anchor anchor;
    public  interface NewSubmit{
        void AD();
        void yes();
    }

    public MsgDialog(Context context,Anchor anchor) {
        super(context, R.style.MsgDialog);
        this.anchor = anchor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_layout);
        initBottom();
        initViews();
    }

    /**
     * Full screen width with wrapped height, pinned to the top and shown with dialogWindowAnim.
     */
    private void initBottom() {
        Window mWindow = getWindow();
        mWindow.setGravity(Gravity.TOP);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // 设置宽度为屏宽, 位置靠近屏幕顶部
        WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(layoutParams);
        // 设置显示动画
        mWindow.setWindowAnimations(R.style.dialogWindowAnim);
    }

    @Override
    public void show() {
        super.show();
    }

    private void initViews() {
        // Auto-close timer started on every onCreate; it fires 4000 ms later whether or not the
        // user has already closed the banner.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 4000);
        avatar = findViewById(R.id.avatar);
        name = findViewById(R.id.name);
        time = findViewById(R.id.time);
        // The avatar fades in over 300 ms and is cropped to a circle.
        Glide.with(getContext())
                .load(anchor.getAvatar())
                .optionalTransform(new RoundedCorners(DensityUtils.dp2px(getContext(),1)))
                .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()))
                .circleCrop()
                .into(avatar);
        name.setText(anchor.getName());
           // The message is picked by the anchor's data source and then its current index. Both
           // must be valid indexes into Tool.getScripts(), or this throws.
           ChatMgs msg = Tool.getScripts().get(anchor.getDataSource()).get(anchor.getCurrent());
           // Type 0 shows the message text and type 1 shows a fixed video teaser with the anchor's
           // name; any other type leaves the time view's layout text unchanged.
           if (msg.getType() == 0){
               time.setText(msg.getContent());
           }else if (msg.getType() == 1){
               time.setText(anchor.getName()+"给你发了一段蜜聊 [视频]");
           }
        MsgDialog.this.findViewById(R.id.Layout).setOnClickListener((v)->{
            dismiss();
        });
        findViewById(R.id.item).setOnClickListener((v)->{
            // The banner is dismissed before branching, so it is gone whether the ad callback runs
            // or the chat screen opens.
            dismiss();
            if (DataUtils.getInstance().is_AD()){
                newSubmit.AD();
            }else {
                Intent intent = new Intent(getContext(), ChatActivity.class);
                // ChatActivity receives the whole anchor object under the "anchor" extra.
                intent.putExtra("anchor", anchor);
                getContext().startActivity(intent);
            }
        });

    }
}
