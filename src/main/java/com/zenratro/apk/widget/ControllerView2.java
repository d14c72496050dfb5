/*
 * Overlay of controls drawn over a video. It inflates view2_controller, binds its views and passes
 * taps on the chat, live, show_live, avatar and download views to one OnControllerListener, along
 * with the current MyVideo. setData stores that MyVideo, picks the download target File, fills in
 * the like count and like state, loads the round avatar and replaces the barrage list with four
 * random entries. Until setData runs, the click handlers pass a null video. While the view is
 * attached, a background thread keeps adding random entries to that list through the main thread.
 */
package com.zenratro.apk.widget;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.zenratro.apk.Entity.LiveZM;
import com.zenratro.apk.Entity.MyVideo;
import com.zenratro.apk.R;
import com.zenratro.apk.adapter.TitleAdapter;
import com.zenratro.apk.utils.DensityUtils;
import com.zenratro.apk.utils.DeviceUtils;
import com.zenratro.apk.utils.MD5Utils;
import com.zenratro.apk.utils.Tool;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ControllerView2 extends RelativeLayout {

    @BindView(R.id.Honey_chat)
    LinearLayout Honey_chat;

    /**
     * Adapter of LiveZM rows shown in recyclerview; setData replaces its contents and the barrage
     * thread appends to them.
     */
    TitleAdapter titleAdapter;

    @BindView(R.id.show_live)
    RelativeLayout show_live;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    LinearLayoutManager linearLayoutManager;
    @BindView(R.id.AnimationImageView)
    ImageView avatar;
    @BindView(R.id.dy_like_button)
    DYLikeView like_button;

    @BindView(R.id.collect)
    TextView collect;

    /**
     * Target file worked out by setData from the video URL and handed to the download callback; it
     * is null before setData.
     */
    File file;
    @BindView(R.id.download)
    LinearLayout download;

@BindView(R.id.live)
LinearLayout live;
    /**
     * Single receiver of all callbacks; each handler checks it for null, so taps before
     * setListener are dropped.
     */
    private OnControllerListener listener;

    public void setListener(OnControllerListener listener) {
        this.listener = listener;
    }

    public interface OnControllerListener {
        void onLive(MyVideo mVideo);

        void onVideo(MyVideo mVideo);

        void onChat(MyVideo mVideo);

        /**
         * file is the file computed in setData from the video URL.
         */
        void download(File file, MyVideo video);

        void paly();


    }

    public ControllerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.view2_controller, this);
        // Binding must follow the inflate because it looks the views up in the inflated tree;
        // every @BindView field is null before this line.
        ButterKnife.bind(this, v);
        titleAdapter = new TitleAdapter(getContext(), R.layout.title);

        linearLayoutManager = new LinearLayoutManager(getContext());

        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(titleAdapter);

        // The lambdas read myVideo when tapped, not when they are set up, so they send the video
        // from the latest setData call; live sends onVideo, while show_live and the avatar send
        // onLive.
        Honey_chat.setOnClickListener((View v2) -> {
            if (listener != null) {

                listener.onChat(myVideo);
            }
        });

        live.setOnClickListener((View v2) -> {
            if (listener != null) {

                listener.onVideo(myVideo);
            }
        });


        show_live.setOnClickListener((View v2) -> {
            if (listener != null) {

                listener.onLive(myVideo);
            }
        });

        // Appends a random barrage message every 1 to 3 seconds and keeps the list scrolled to the end,
        // while the view is in the window: it starts when the view is attached and ends when it leaves,
        // so a view that is never shown starts no thread.
        barrage = new Runnable() {
            @Override
            public void run() {
                while (barrageThread == Thread.currentThread()) {
                    // The background thread must not touch the adapter or layout manager, so each
                    // round posts that work to the main looper; the post only queues it, and the
                    // sleep below sets the pace.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // nextInt throws IllegalArgumentException if any of the three Tool
                            // arrays is empty, because the bound must be positive.
                            int b = new Random().nextInt(Tool.barrage.length);
                            int u = new Random().nextInt(Tool.user.length);
                            int i = new Random().nextInt(Tool.img.length);
                            String name = Tool.barrage[b];

                            String user = Tool.user[u];
                            String img = Tool.img[i];

                            LiveZM liveZM = new LiveZM(img, user, name);
                            titleAdapter.addData(liveZM);
                            // Stacking from the end and jumping to index getItemCount() - 1 keeps
                            // the newest entry in view; with 5 items the target is index 4.
                            linearLayoutManager.setStackFromEnd(true);
                            linearLayoutManager.scrollToPositionWithOffset(titleAdapter.getItemCount() - 1, Integer.MIN_VALUE);

                            recyclerview.scrollToPosition(titleAdapter.getData().size() - 1);

                        }
                    });

                    try {
                        // The cast truncates before the multiply, so each pause is a whole 1, 2 or
                        // 3 seconds: Math.random() of 0.7 gives 1 + 2.1 = 3.1, truncated to 3, so
                        // 3000 ms.
                        Thread.sleep((int) (1 + Math.random() * (4 - 1)) * 1000);

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }




            }
        };


    }

    private Runnable barrage;
    /**
     * Marked volatile so the background loop sees the main thread's changes; the loop runs only
     * while this field holds that same thread.
     */
    private volatile Thread barrageThread;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detach clears the field, so each attach after a detach starts a fresh thread; an older
        // thread still asleep then finds a different thread in the field and exits after its
        // pause.
        if (barrageThread == null) {
            barrageThread = new Thread(barrage);
            barrageThread.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The loop stops at its next check, after the current pause, not at once; a message
        // already posted can still run after this.
        barrageThread = null;
    }

    private MyVideo myVideo;

    public void setData(MyVideo v) {

        this.myVideo = v;

        // The folder depends on the system version string: exactly "11" selects DCIM/Camera and
        // any other value selects Download. In both cases the name is the MD5Utils digest of the
        // URL plus .mp4, so the same URL always maps to the same file.
        if (DeviceUtils.getSystemVersion().equals("11")) {
            file = new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera", MD5Utils.digest(v.getUrl()) + ".mp4");

        } else {
            file = new File(Environment.getExternalStorageDirectory() + "/Download", MD5Utils.digest(v.getUrl()) + ".mp4");

        }
        collect.setText(v.getLikes());

        // Four random entries make the starting list; setNewInstance replaces whatever the
        // previous video or the barrage thread left, rather than adding to it.
        List<LiveZM> list = new ArrayList<>();
        for (int j=0;j<4;j++){
            int b = new Random().nextInt(Tool.barrage.length);
            int u = new Random().nextInt(Tool.user.length);
            int i = new Random().nextInt(Tool.img.length);
            String name = Tool.barrage[b];
            String user = Tool.user[u];
            String img = Tool.img[i];
            LiveZM liveZM = new LiveZM(img, user, name);
            list.add(liveZM);

        }

        titleAdapter.setNewInstance(list);

        Glide.with(ControllerView2.this)
                .load(myVideo.getHead())
                .optionalTransform(new RoundedCorners(DensityUtils.dp2px(getContext(), 1)))
                .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()))
                .circleCrop()
                .into(avatar);
        // Both branches set the state, so a second setData call does not keep the earlier video's
        // like state.
        if (v.isIs()){
            like_button.setLiked(true);
        }else {

            like_button.setLiked(false);
        }
        like_button.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(DYLikeView likeButton) {

            }

            @Override
            public void unLiked(DYLikeView likeButton) {

            }
        });


        // These two listeners are set again on each setData call, replacing the previous ones; the
        // download handler reads the file field at tap time.
        avatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLive(myVideo);
                }
            }
        });
        download.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.download(file, myVideo);
                }
            }
        });


    }

    /**
     * Forwards to the listener's paly with no video argument; nothing happens if no listener is
     * set.
     */
    public void paly() {
        if (listener != null) {

            listener.paly();
        }
    }
}
