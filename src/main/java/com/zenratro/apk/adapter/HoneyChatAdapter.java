/*
 * Binds a conversation list: each row shows an anchor's name and circular avatar, a preview and
 * time of its latest message, and an unread-count badge. On each bind it reloads the anchor from
 * the LitePal database with eager loading and reads the last entry of its message list. The
 * preview text depends on that message's type, the time is formatted relative to today, and the
 * badge counts messages whose read flag is false.
 */
package com.zenratro.apk.adapter;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenratro.apk.Entity.Anchor;
import com.zenratro.apk.R;
import com.zenratro.apk.utils.DensityUtils;
import com.zenratro.apk.utils.Tool;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.stream.Collectors;

import org.litepal.LitePal;

public class HoneyChatAdapter extends BaseQuickAdapter<Anchor, BaseViewHolder> {

    Context context;
    public HoneyChatAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Anchor item) {


        helper
                .setText(R.id.name, item.getName());


        Glide.with(context)
                .load(item.getAvatar())
                .optionalTransform(new RoundedCorners(DensityUtils.dp2px(getContext(),1)))
                .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()))
                .circleCrop()
                .into((ImageView) helper.getView(R.id.avatar));


        // Passing true loads the associated rows together with the anchor; the anchor must exist
        // and have at least one message, since the last element is read directly.
        Anchor anchor = LitePal.find(Anchor.class, item.getId(),true);

        // Type 0 shows the message text, 1 a video notice with the anchor's name, 2 a missed-call
        // label; any other type falls back to the content.
        if (anchor.getCurrentMgs().get(anchor.getCurrentMgs().size()-1).getType() ==0)
            helper.setText(R.id.type, anchor.getCurrentMgs().get(anchor.getCurrentMgs().size()-1).getContent());
        else if (anchor.getCurrentMgs().get(anchor.getCurrentMgs().size()-1).getType() ==1)
            helper.setText(R.id.type, item.getName()+"给你发了一段蜜聊 [视频]");
        else if (anchor.getCurrentMgs().get(anchor.getCurrentMgs().size()-1).getType() ==2)
            helper.setText(R.id.type, "[未接听]");
        else helper.setText(R.id.type, anchor.getCurrentMgs().get(anchor.getCurrentMgs().size()-1).getContent());




        // The last message's time must follow yyyy-MM-dd HH:mm; a parse failure is only logged and
        // the time view keeps its previous text.
        String time = anchor.getCurrentMgs().get(anchor.getCurrentMgs().size()-1).getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date date = simpleDateFormat.parse(time);
            if (Tool.IsToday(time)) {
                helper.setText(R.id.time, new SimpleDateFormat("HH:mm").format(date));
            } else {
                if (Tool.IsYesterday(time)) {
                    helper.setText(R.id.time, "昨天" + new SimpleDateFormat("HH:mm").format(date));
                } else {
                    helper.setText(R.id.time, new SimpleDateFormat("MM-dd").format(date));
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        int num=0;
        // The count stays 0 below Android N because the stream call is skipped, so no badge is
        // shown there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            num = anchor.getCurrentMgs().stream().filter(v -> !v.isRead()).collect(Collectors.toList()).size();
        }

        TextView task_num = helper.getView(R.id.task_num);
        // For example, three unread messages show 3, and zero hides the badge so a recycled row
        // does not show an old count.
        if (num != 0){
            task_num.setVisibility(View.VISIBLE);
            task_num.setText(""+num);
        }else task_num.setVisibility(View.GONE);
    }

}
