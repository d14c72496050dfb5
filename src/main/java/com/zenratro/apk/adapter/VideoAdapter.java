/*
 * Binds MyVideo entries into video rows. Each type 0 row gets its controller data, cover image and
 * like state, and only the row marked as playing through setVisibil has its cover hidden. Type 1
 * rows inflate item_v, but convert binds nothing into them.
 */
package com.zenratro.apk.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenratro.apk.Entity.MyVideo;
import com.zenratro.apk.R;
import com.zenratro.apk.widget.ControllerView;
import com.zenratro.apk.widget.LikeView;

public class VideoAdapter extends BaseMultiItemQuickAdapter<MyVideo, BaseViewHolder> {
    Context context;

    public VideoAdapter(Activity activity, Context context) {
        super(null);
        addItemType(0, R.layout.item_video);// 普通布局
        addItemType(1, R.layout.item_v);// 广告布局
        this.activity=activity;
        this.context=context;

    }
    Activity activity;
    /**
     * -1 matches no adapter position, so every cover stays visible until setVisibil is called.
     */
    int position=-1;
    public void setVisibil(int position){
        this.position=position;
        // Rebinds every row so the previous playing row shows its cover again. For example,
        // setVisibil(2) hides row 2's cover and shows covers on rows 0, 1 and 3.
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, MyVideo item) {

        switch (helper.getItemViewType()) {
            case 0:
                ControllerView controller = helper.getView(R.id.controller);
                ImageView cover = helper.getView(R.id.iv_cover);
                controller.setVideoData(item);
                Glide.with(context).load(item.getCover()).into(cover);
                LikeView likeview = helper.getView(R.id.likeview);
                    // The like view asks the item for its state each time rather than storing it.
                    likeview.setOnLikeListener(new LikeView.OnLikeListener() {
                        @Override
                        public boolean isSelected() {
                            return item.isIs();
                        }
                    });
                    if (helper.getAdapterPosition()==position){
                        cover.setVisibility(View.GONE);
                    }else {
                        cover.setVisibility(View.VISIBLE);
                    }
                break;
        }
      }


}
