/*
 * Shows one anchor's chat thread from LitePal storage and lets the user add their own messages to
 * it. init injects the presenter, reads the Anchor extra, loads that anchor's stored messages into
 * the adapter, marks them read and posts EventUtil updates. Sending saves a ChatMgs row at once
 * when DataUtils.is_msg() is true; otherwise a dialog offers a reward ad, and that ad's close
 * callback calls set_msg and then saves the message. Tapping a message image loads a KsAdSDK
 * reward ad, and dismissing it opens VideoChatActivity for that message. goOnNext re-scrolls to
 * the bottom after every change.
 */
package com.zenratro.apk.ui.activity.view;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.gson.Gson;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zenratro.apk.CallApplication;
import com.zenratro.apk.Entity.Anchor;
import com.zenratro.apk.Entity.BaseMessage;
import com.zenratro.apk.Entity.ChatMgs;
import com.zenratro.apk.Entity.MyVideo;
import com.zenratro.apk.R;
import com.zenratro.apk.XmAd.AdCode;
import com.zenratro.apk.XmAd.XDreamAdUtil;
import com.zenratro.apk.adapter.ChatAdapter;
import com.zenratro.apk.base.BaseActivity;
import com.zenratro.apk.base.BaseResult;
import com.zenratro.apk.ui.Dialog.IsDialog;
import com.zenratro.apk.ui.activity.Module.VideoModule;
import com.zenratro.apk.ui.activity.Presenter.VideoPresenter;
import com.zenratro.apk.ui.activity.component.DaggerVideoComponent;
import com.zenratro.apk.ui.activity.contacts.VideoContacts;
import com.zenratro.apk.utils.DataUtils;
import com.zenratro.apk.utils.EventUtil;
import com.zenratro.apk.utils.MyUtils;
import com.zenratro.apk.utils.SoftKeyBoardListener;
import com.zenratro.apk.utils.Tool;

import java.util.List;

import javax.inject.Inject;

import org.litepal.LitePal;

public class ChatActivity extends BaseActivity implements VideoContacts.View {
    @BindView(R.id.Smart)
    SmartRefreshLayout Smart;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ed_chat)
    EditText ed_chat;
    LinearLayoutManager linearLayoutManager;
    Anchor anchor;
    ChatAdapter chatAdapter;
    /**
     * Holds the most recently loaded KsAdSDK reward ad. It is written in onRewardVideoAdLoad and
     * read in showRewardVideoAd, so a later load replaces the earlier one.
     */
    KsRewardVideoAd mRewardVideoAd;
    private boolean GoOn = true;

    @Override
    protected int getLayouId() {
        return R.layout.activity_chat;
    }

    @Inject
    VideoPresenter presenter;

    @Override
    protected void init() {
        // Injection has to run before any ad callback, because those callbacks call
        // presenter.statistics.
        DaggerVideoComponent.builder()
                .appComponent(CallApplication.getAppComponent())
                .videoModule(new VideoModule(this))
                .build()
                .inject(this);
        // The Anchor extra is required: if it is missing, anchor is null and the next line throws.
        anchor = (Anchor) getIntent().getSerializableExtra("anchor");
        title.setText(anchor.getName());
        chatAdapter = new ChatAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        // Only the voice and img child views deliver clicks. The listener below handles only img,
        // so a voice tap falls through the switch and does nothing.
        chatAdapter.addChildClickViewIds(R.id.voice);
        chatAdapter.addChildClickViewIds(R.id.img);
        recyclerview.setAdapter(chatAdapter);
        chatAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            // The tapped message is captured by the ad callbacks, so the video that opens later
            // belongs to this message.
            ChatMgs chatMgs = (ChatMgs) adapter.getItem(i);
            switch (view.getId()) {
                case R.id.img:
                    IsDialog isDialog = new IsDialog(ChatActivity.this, "免费解锁会员，可以解锁所有小仙女的私密视频，看片从此没有阻碍！");
                    // Yes plays a reward ad; closing it opens the message's video.
                    isDialog.setNewListener(v -> KsAdSDK.getLoadManager().loadRewardVideoAd(new KsScene.Builder(AdCode.getKsVideoId()).build(), new KsLoadManager.RewardVideoAdListener() {
                        @Override
                        public void onError(int code, String msg) {
                            MyUtils.show(msg);
                        }

                        @Override
                        public void onRequestResult(int adNumber) {
                        }

                        @Override
                        public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                            // Only the first ad in the returned list is used.
                            mRewardVideoAd = list.get(0);
                            // The only caller passes a null play config and true, so dismissing
                            // the ad launches VideoChatActivity.
                            showRewardVideoAd(null, chatMgs, true);
                        }
                    }));
                    isDialog.show();
                    break;
            }
        });
        // The anchor is reloaded eagerly from the database instead of using the Intent copy, so
        // its message list comes from stored rows.
        Anchor storedAnchor = LitePal.find(Anchor.class, anchor.getId(), true);
        chatAdapter.addData(storedAnchor.getCurrentMgs());
        goOnNext();
        // Only pull-to-refresh stays enabled, and its listener ends the refresh at once without
        // loading anything.
        Smart.setEnableLoadMore(false);
        // Each message is written back by id with read set to true, so reopening the chat finds
        // them already read.
        for (ChatMgs chatMgs : storedAnchor.getCurrentMgs()) {
            chatMgs.setRead(true);
            chatMgs.updateAll("id = ? ", chatMgs.getId() + "");
        }
        // Two events tell EventUtil subscribers that read state changed.
        EventUtil.post(new BaseMessage(ChatActivity.this, EventUtil.home_msg, ""));
        EventUtil.post(new BaseMessage(ChatActivity.this, EventUtil.update_chat, ""));
        // When the keyboard opens the visible list gets shorter, so the list is scrolled to its
        // end again.
        SoftKeyBoardListener.setListener(ChatActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                goOnNext();
            }

            @Override
            public void keyBoardHide(int height) {
                //键盘隐藏
            }
        });
        Smart.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                Smart.finishRefresh();
            }
        });
    }

    // Scrolls the chat list to its last message
    private void goOnNext() {
        // setStackFromEnd keeps a short list pinned to the bottom. For example, with 5 messages
        // both scroll calls target index 4.
        linearLayoutManager.setStackFromEnd(true);
        linearLayoutManager.scrollToPositionWithOffset(chatAdapter.getItemCount() - 1, Integer.MIN_VALUE);
        recyclerview.scrollToPosition(chatAdapter.getData().size() - 1);
    }

    @OnClick({R.id.back, R.id.send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // finish() does not return early, so the update_chat event below is still posted.
                finish();
                EventUtil.post(new BaseMessage(false, EventUtil.update_chat, ""));
                break;
            case R.id.send:
                // is_msg() decides whether a message can be sent directly or only after the reward
                // ad.
                if (DataUtils.getInstance().is_msg()) {
                    // Only a fully empty field is ignored; whitespace-only text is still saved.
                    if (ed_chat.getText().toString().equals("")) {
                        return;
                    }
                    // The arguments match the ones on the ad-close path, so both ways of sending
                    // create the same kind of row.
                    ChatMgs chatMgs = new ChatMgs(3, ed_chat.getText().toString(), "");
                    chatMgs.setAnchor_id(anchor.getId());
                    chatMgs.setRead(true);
                    chatMgs.setTime(Tool.getDate());
                    // The row is saved before it is added to the adapter, so the adapter item is
                    // the persisted object.
                    chatMgs.save();
                    chatAdapter.addData(chatMgs);
                    EventUtil.post(new BaseMessage(false, EventUtil.update_chat, ""));
                    ed_chat.setText("");
                    goOnNext();
                } else {
                    IsDialog isDialog = new IsDialog(this, "对方设置了只接收会员用户和好友的消息");
                    isDialog.setNewListener(v -> {
                        // A new XDreamAdUtil is created on every confirm, and its callbacks are
                        // attached after the load call.
                        XDreamAdUtil adUtil = new XDreamAdUtil(ChatActivity.this);
                        adUtil.loadRewardVideoAd(ChatActivity.this, AdCode.getRewardVideoId2());
                        adUtil.setOnVideoComplete(new XDreamAdUtil.OnVideoCallback() {
                            @Override
                            public void ClickOn() {
                                // Codes "8" for a click and "7" for a show match the ones the
                                // KsAdSDK listener sends.
                                presenter.statistics("8", "0");
                            }

                            @Override
                            public void Show(TTRewardVideoAd listener) {
                                listener.showRewardVideoAd(ChatActivity.this);
                                presenter.statistics("7", "0");
                            }

                            @Override
                            public void OnAdClose(boolean isCom) {
                                // set_msg runs whatever the value of isCom and before the
                                // empty-text check, so closing the ad unlocks direct sending even
                                // when nothing is sent.
                                DataUtils.getInstance().set_msg();
                                if (ed_chat.getText().toString().equals("")) {
                                    MyUtils.show("空消息");
                                    return;
                                }
                                // It also rewrites the anchor row by id before posting.
                                ChatMgs chatMgs = new ChatMgs(3, ed_chat.getText().toString(), "");
                                chatMgs.setAnchor_id(anchor.getId());
                                chatMgs.setRead(true);
                                chatMgs.setTime(Tool.getDate());
                                chatMgs.save();
                                anchor.updateAll("id = ? ", anchor.getId() + "");
                                EventUtil.post(new BaseMessage(false, EventUtil.update_chat, ""));
                                chatAdapter.addData(chatMgs);
                                ed_chat.setText("");
                                goOnNext();
                            }

                            @Override
                            public void Complete() {

                            }
                        });
                    });
                    isDialog.show();
                }
                break;
        }
    }

    private void showRewardVideoAd(KsVideoPlayConfig ksVideoPlayConfig, ChatMgs chatMgs1, boolean isShowLoadingDialog) {
        // If no ad has loaded or the ad is no longer enabled, a toast is shown and nothing is
        // played.
        if (null == mRewardVideoAd || !mRewardVideoAd.isAdEnable()) {
            MyUtils.show("暂无可用激励视频广告，请等待缓存加载或者重新刷新");
            return;
        }
        //设置激励回调
        mRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {
                presenter.statistics("8", "0");
                Log.e("hjw", "激励视频广告点击");
            }

            @Override
            public void onPageDismiss() {
                Log.e("hjw", "激励视频广告关闭");
                // The flag decides whether dismissing the ad opens the video screen with the
                // tapped message under the "chat" key.
                if (isShowLoadingDialog) {
                    Intent intent = new Intent(ChatActivity.this, VideoChatActivity.class);
                    intent.putExtra("chat", chatMgs1);
                    startActivity(intent);
                }
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                Log.e("hjw", "激励视频广告播放出错");
            }

            @Override
            public void onVideoPlayEnd() {
                Log.e("hjw", "激励视频广告播放完成");
            }

            @Override
            public void onVideoPlayStart() {
                Log.e("hjw", "激励视频广告播放开始");

                presenter.statistics("7", "0");
            }

            @Override
            public void onRewardVerify() {
                Log.e("hjw", "激励视频广告获取激励");
            }
        });
        mRewardVideoAd.showRewardVideoAd(ChatActivity.this, ksVideoPlayConfig);
    }

    @Override
    public void onEventBase(BaseMessage<String> message) {
        super.onEventBase(message);
        // The msg and msg1 codes are handled the same way.
        if (message.getCode() == EventUtil.msg) {
            // The event data is Anchor JSON, and only its id is used, to check that the event is
            // for the open chat.
            Anchor anchor = new Gson().fromJson(message.getData(), Anchor.class);
            if (this.anchor.getId() == anchor.getId()) {
                Anchor storedAnchor = LitePal.find(Anchor.class, anchor.getId(), true);
                // The last stored message is taken as the new one and marked read because the chat
                // is open; the list is not re-scrolled.
                ChatMgs chatMgs = storedAnchor.getCurrentMgs().get(storedAnchor.getCurrentMgs().size() - 1);
                chatMgs.setRead(true);
                chatMgs.updateAll("id = ? ", chatMgs.getId() + "");
                chatAdapter.addData(chatMgs);
            }
        } else if (message.getCode() == EventUtil.msg1) {
            Anchor anchor = new Gson().fromJson(message.getData(), Anchor.class);
            if (this.anchor.getId() == anchor.getId()) {
                Anchor storedAnchor = LitePal.find(Anchor.class, anchor.getId(), true);
                ChatMgs chatMgs = storedAnchor.getCurrentMgs().get(storedAnchor.getCurrentMgs().size() - 1);
                chatMgs.setRead(true);
                chatMgs.updateAll("id = ? ", chatMgs.getId() + "");
                chatAdapter.addData(chatMgs);
            }
        }
    }

    /**
     * Both presenter callbacks are empty, so statistics results are ignored.
     */
    @Override
    public void OnRandom(BaseResult<MyVideo> result) {

    }

    @Override
    public void OnStatistics(BaseResult<Object> result) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
