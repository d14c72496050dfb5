package com.zenratro.apk.ui.activity.view;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.zenratro.apk.CallApplication;
import com.zenratro.apk.R;
import com.zenratro.apk.base.BaseActivity;
import com.zenratro.apk.base.BaseResult;
import com.zenratro.apk.retrofit.BaseCallback;
import com.zenratro.apk.utils.GlideEngine;
import com.zenratro.apk.utils.MyUtils;
import com.zenratro.apk.utils.Tool;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.edit)
    EditText mEditText;
    @BindView(R.id.contact_edit)
    EditText contact_edit;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.comment)
    TextView comment;
    private CharSequence text;
    private int editStart;
    private int editEnd;
    String content="";
    String base64 = "";

    @Override
    protected void init() {
        content = getIntent().getStringExtra("content");
        if(content!=null){
            mEditText.setText(content);
        }
        initView();
    }
    private void initView() {
        mEditText.addTextChangedListener(new  TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                text = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                editStart = mEditText.getSelectionStart();
                editEnd = mEditText.getSelectionEnd();

                amount.setText( text.length()+"/200");
                if (text.length() >= 200) {
                    MyUtils.show("你输入的字数已经超过了限制!");
                }
            }
        });
        amount.setText( mEditText.length()+"/200");
        back.setOnClickListener(view -> finish());
        img.setOnClickListener(view -> {
            EasyPhotos.createAlbum(FeedbackActivity.this, true, GlideEngine.getInstance())
                    .isCompress(true)
                    .setCount(1)
                    .start(new SelectCallback() {
                        @Override
                        public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                            Uri uri = Uri.parse(photos.get(0).path);
                            Bitmap bitmap = null;
                            try {
                                bitmap = Tool.getBitmapFormUri(FeedbackActivity.this, uri);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // A photo that can't be read leaves no bitmap: nothing is attached.
                            if (bitmap == null) {
                                MyUtils.show("图片无法读取");
                                return;
                            }
                            Tool.saveBitmap(bitmap, System.currentTimeMillis() + "");
                            Glide.with(FeedbackActivity.this)
                                    .load(bitmap)
                                    .apply(RequestOptions.bitmapTransform(new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL))))
                                    .into(img);
                            base64 = Tool.bitmapToBase64(bitmap);
                        }
                    });
        });
        comment.setOnClickListener(view -> {
            if(mEditText.getText().toString().equals("")){
                MyUtils.show("请填写反馈内容!");
            }else {
                CallApplication.getAppComponent().getCallapi()
                        .feedback(mEditText.getText().toString(), contact_edit.getText().toString(), base64)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseCallback<BaseResult<Object>>() {
                            @Override
                            public void onSuccess(BaseResult<Object> result) {
                                MyUtils.show(result.getMsg());
                                finish();
                            }

                            @Override
                            public void onFailure(String data) {
                                MyUtils.show(data);
                            }

                            @Override
                            public void onFinish() {
                            }
                        });
            }
        });
    }

    @Override
    protected int getLayouId() {
        return R.layout.activity_feedback;
    }
}
