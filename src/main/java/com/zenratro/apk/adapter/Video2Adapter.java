/*
 * Fills a RecyclerView with two row types chosen by each MyVideo's item type. Type 0 binds a
 * TikTokView with the video's thumbnail and data and registers a preload for its URL. Type 1 fills
 * a FrameLayout with an ad through XDreamAdUtil. The adapter remembers the last video row it
 * bound, and on detaching from its RecyclerView it cancels that row's preload task.
 */
package com.zenratro.apk.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenratro.apk.Entity.MyVideo;
import com.zenratro.apk.R;
import com.zenratro.apk.XmAd.KsAd.KsLoadDrawAd.KsLoadDrawAd;
import com.zenratro.apk.XmAd.XDreamAdUtil;
import com.zenratro.apk.utils.cache.PreloadManager;
import com.zenratro.apk.widget.tiktok.TikTokView;

public class Video2Adapter extends BaseMultiItemQuickAdapter<MyVideo, BaseViewHolder> {
    Context context;

    /**
     * Starts with no data. The activity goes to the ad loader, and the context goes to Glide and
     * the preload manager.
     */
    public Video2Adapter(Activity activity,Context context) {
        super(null);
        addItemType(0, R.layout.item_video3);// 普通布局
        addItemType(1, R.layout.item_v);// 广告布局
        this.activity=activity;
        this.context=context;

    }

    Activity activity;
    int position;
    MyVideo myVideo;

    /**
     * Callers register this through setOnPlayPauseListener with a row position.
     */
    public interface OnPlayPauseListener {
        void onPlayOrPause(int position);
    }

    OnPlayPauseListener onPlayPauseListener;

    public void setOnPlayPauseListener(OnPlayPauseListener onPlayPauseListener) {
        this.onPlayPauseListener = onPlayPauseListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyVideo item) {
        switch (helper.getItemViewType()) {
            case 0:
                 TikTokView tiktokView = helper.getView(R.id.tiktokview);
                // A white placeholder shows until the cover loads.
                Glide.with(context).load(item.getCover()).placeholder(android.R.color.white).into((ImageView) tiktokView.findViewById(R.id.iv_thumb));
                tiktokView.setVideoData(item);
                position = helper.getAdapterPosition();
                myVideo=item;
                // The preload is keyed by URL and carries the row's adapter position. position and
                // myVideo are overwritten on every video bind, so the detach cleanup reaches only
                // the latest one.
                PreloadManager.getInstance(context).addPreloadTask(item.getUrl(), position);//预加载
                break;
            case 1:
                XDreamAdUtil.getInstance().get(activity).setAdLoad(new KsLoadDrawAd.AdLoadBuilder().create())
                        .AdAchieve((FrameLayout) helper.getView(R.id.framelayout));
                break;
        }
      }
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // 没有绑定过视频条目时无预加载任务
        if (myVideo != null) {
            PreloadManager.getInstance(context).removePreloadTask(myVideo.getUrl());
        }
    }
}
