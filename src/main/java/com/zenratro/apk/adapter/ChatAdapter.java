/*
 * Binds chat messages to four row layouts, picking one from each item's type: 0 shows the content
 * as text, 1 an image, 2 a missed-call label and 3 content beside a fixed default avatar. Types 0
 * to 2 load the item's avatar through Glide with a 300 ms cross-fade and a circle crop. The time
 * label appears only on the row at adapter position 0. Type 0 formats its stored yyyy-MM-dd HH:mm
 * time relative to today, while type 2 shows the stored string as it is.
 */
package com.zenratro.apk.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenratro.apk.Entity.ChatMgs;
import com.zenratro.apk.R;
import com.zenratro.apk.utils.DensityUtils;
import com.zenratro.apk.utils.Tool;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ChatAdapter extends BaseMultiItemQuickAdapter<ChatMgs, BaseViewHolder> {

    Context context;
    public ChatAdapter(Context context) {

        // BaseMultiItemQuickAdapter picks the view type from each item's item type, so ChatMgs
        // items need types 0 to 3, each mapped to one layout here.
        addItemType(0, R.layout.item_chat_1);
        addItemType(1, R.layout.item_chat_2);
        addItemType(2, R.layout.item_chat_3);
        addItemType(3, R.layout.item_chat_4);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatMgs item) {


        switch (helper.getItemViewType()) {
            case 0:
                // The rounded-corner transform is optional and the circle crop after it shapes the
                // avatar; the same chain is repeated for types 1 and 2.
                Glide.with(context)
                        .load(item.getAvatar())
                        .optionalTransform(new RoundedCorners(DensityUtils.dp2px(getContext(),1)))
                        .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()))
                        .circleCrop()
                        .into((ImageView) helper.getView(R.id.avatar));

                helper.setText(R.id.name, item.getContent());

                TextView time = (TextView) helper.getView(R.id.time);
                // Only the first row of the list shows a time; every other row hides the label on
                // each bind, because recycled rows could otherwise keep a visible one.
                if (helper.getAdapterPosition() == 0) {
                    time.setVisibility(View.VISIBLE);
                    // A parsed time shows as HH:mm when Tool.IsToday accepts the string, as the
                    // yesterday prefix plus HH:mm when Tool.IsYesterday does, and otherwise as
                    // MM-dd.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    try {
                        Date date = simpleDateFormat.parse(item.getTime());
                        if (Tool.IsToday(item.getTime())) {
                            time.setText(new SimpleDateFormat("HH:mm").format(date));
                        } else {
                            if (Tool.IsYesterday(item.getTime())) {
                                time.setText("昨天" + new SimpleDateFormat("HH:mm").format(date));
                            } else {
                                time.setText(new SimpleDateFormat("MM-dd").format(date));
                            }
                        }
                    } catch (ParseException e) {
                        // A time that does not match the pattern is only logged; the label stays
                        // visible and keeps whatever text it held before.
                        e.printStackTrace();
                    }
                } else {
                    time.setVisibility(View.GONE);
                }

                break;

            case 1:

                Glide.with(context)
                        .load(item.getAvatar())
                        .optionalTransform(new RoundedCorners(DensityUtils.dp2px(getContext(),1)))
                        .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()))
                        .circleCrop()
                        .into((ImageView) helper.getView(R.id.avatar));

                // Center-crop runs first so the image fills the view, then the corners of the
                // cropped result are rounded by 14 pixels.
                MultiTransformation<Bitmap> multi = new MultiTransformation<>(new CenterCrop(), new RoundedCorners(14));
                // Every occurrence of mp4 in the content is replaced by jpg before loading, not
                // only the extension; for example a.mp4 becomes a.jpg.
                Glide.with(context).load(item.getContent().replaceAll("mp4","jpg"))
                        .apply(RequestOptions.bitmapTransform(multi))
                        .into((ImageView) helper.getView(R.id.img));


                break;

            case 2:

                Glide.with(context)
                        .load(item.getAvatar())
                        .optionalTransform(new RoundedCorners(DensityUtils.dp2px(getContext(),1)))
                        .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()))
                        .circleCrop()
                        .into((ImageView) helper.getView(R.id.avatar));
                // Missed-call rows show a fixed label instead of the item's content.
                helper.setText(R.id.name, "[未接听]");

                TextView time2 = (TextView) helper.getView(R.id.time);
                if (helper.getAdapterPosition() == 0) {
                    time2.setVisibility(View.VISIBLE);
                    // Unlike type 0, the stored time string is shown without any reformatting.
                    time2.setText(item.getTime());
                } else {
                    time2.setVisibility(View.GONE);
                }



                break;

            case 3:

                // Type 3 always loads the bundled default avatar, never the item's own, and uses
                // no rounded-corner transform.
                Glide.with(context).load(R.mipmap.touxiang_mr).transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build())).circleCrop()
                        .into((ImageView) helper.getView(R.id.avatar));

                helper.setText(R.id.Content, item.getContent());


                break;
        }


    }


}
