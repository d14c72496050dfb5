/*
 * Wires each row of the tab to its target once the view exists, and lists the stored chat contacts
 * below the rows. Most rows just start an activity. The live-comment row first fetches a video
 * from the API, and the detail row reads an asset into memory. The chat list is read from the
 * LitePal Anchor table at creation and read again whenever an event reaches onEventBase. A tap on
 * a contact leads either to the chat or to HomeFragment's unlock path, depending on DataUtils.
 */
package com.zenratro.apk.ui.Fragment.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratro.apk.CallApplication;
import com.zenratro.apk.Entity.Anchor;
import com.zenratro.apk.Entity.BaseMessage;
import com.zenratro.apk.Entity.MyVideo;
import com.zenratro.apk.R;
import com.zenratro.apk.adapter.HoneyChatAdapter;
import com.zenratro.apk.base.BaseFragment;
import com.zenratro.apk.base.BaseResult;
import com.zenratro.apk.retrofit.BaseCallback;
import com.zenratro.apk.ui.activity.view.CallShowActivity;
import com.zenratro.apk.ui.activity.view.ChatActivity;
import com.zenratro.apk.ui.activity.view.CollectionActivity;
import com.zenratro.apk.ui.activity.view.DetialActivity;
import com.zenratro.apk.ui.activity.view.FeedbackActivity;
import com.zenratro.apk.ui.activity.view.PageActivity;
import com.zenratro.apk.ui.activity.view.SetActivity;
import com.zenratro.apk.ui.activity.view.SetFlashActivity;
import com.zenratro.apk.ui.activity.view.SetWeChatActivity;
import com.zenratro.apk.ui.activity.view.VideoActivity;
import com.zenratro.apk.ui.activity.view.WDynamictActivity;
import com.zenratro.apk.utils.DataUtils;
import com.zenratro.apk.utils.EventUtil;
import com.zenratro.apk.utils.MyUtils;

import org.litepal.LitePal;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Scanner;

/**
 * The "me" tab: one row for each screen or action that nothing else in the app opens.
 */
public class MyFragment extends BaseFragment {
    /**
     * Stays null until onViewCreated runs, which is why onEventBase checks it before refreshing.
     */
    private HoneyChatAdapter chats;

    @Override
    protected int getLayoutId() {
        return R.layout.my_fragment;
    }

    /**
     * Left empty, like lazyLoad: all wiring happens in onViewCreated, where the view exists.
     */
    @Override
    protected void init() {
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.set).setOnClickListener(v -> open(new Intent(getContext(), SetActivity.class)));
        view.findViewById(R.id.feedback).setOnClickListener(v -> open(new Intent(getContext(), FeedbackActivity.class)));
        // Favourites: type 1 lists call shows, any other type wallpapers.
        view.findViewById(R.id.collect_call).setOnClickListener(v ->
                open(new Intent(getContext(), CollectionActivity.class).putExtra("type", 1)));
        view.findViewById(R.id.collect_wallpaper).setOnClickListener(v ->
                open(new Intent(getContext(), CollectionActivity.class).putExtra("type", 0)));
        view.findViewById(R.id.call_show).setOnClickListener(v -> open(new Intent(getContext(), CallShowActivity.class)));
        view.findViewById(R.id.live_wallpaper).setOnClickListener(v -> open(new Intent(getContext(), WDynamictActivity.class)));
        view.findViewById(R.id.call_flash).setOnClickListener(v -> open(new Intent(getContext(), SetFlashActivity.class)));
        view.findViewById(R.id.wechat_flash).setOnClickListener(v -> open(new Intent(getContext(), SetWeChatActivity.class)));
        // HomeActivity asks the system to make this app the phone app on event 6.
        view.findViewById(R.id.default_phone).setOnClickListener(v ->
                EventUtil.post(new BaseMessage<>(getContext(), EventUtil.Update5, "")));
        // Pages that only live inside another screen open in a plain page of their own.
        view.findViewById(R.id.explore).setOnClickListener(v -> open(PageActivity.of(getContext(), ExploreFragment.class)));
        view.findViewById(R.id.collect).setOnClickListener(v -> open(PageActivity.of(getContext(), CollectFragment.class)));
        // The live-comment screen plays the video it is given: here one the server picks.
        view.findViewById(R.id.danmaku_video).setOnClickListener(v -> CallApplication.getAppComponent().getCallapi().Random()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseCallback<BaseResult<MyVideo>>() {
                    @Override
                    public void onSuccess(BaseResult<MyVideo> result) {
                        // The request runs on the IO scheduler and this callback runs on the main
                        // thread. Only code 200 opens the player, passing the body as the "Video"
                        // extra; any other code shows the server's message, and MyUtils.show skips
                        // it if that message is empty or null.
                        if (result.getCode() == 200) {
                            open(new Intent(getContext(), VideoActivity.class).putExtra("Video", result.getBody()));
                        } else {
                            MyUtils.show(result.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(String data) {
                        // A network or parsing error shows the exception's message; a null message
                        // shows nothing.
                        MyUtils.show(data);
                    }

                    @Override
                    public void onFinish() {
                    }
                }));
        // The detail screen renders the HTML it is given: here the bundled help page.
        view.findViewById(R.id.detail).setOnClickListener(v ->
                open(new Intent(getContext(), DetialActivity.class).putExtra("url", asset("技术支持.html"))));
        RecyclerView chatList = view.findViewById(R.id.chat_list);
        chatList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each contact row uses the item_honey_chat layout.
        chats = new HoneyChatAdapter(getContext(), R.layout.item_honey_chat);
        // As the message banner: the chat, or the unlock gate while the app is locked.
        chats.setOnItemClickListener((adapter, v, i) -> {
            // When is_AD is true, the tap goes to every HomeFragment among the parent manager's
            // fragments through onClickS, and nothing happens if none is attached. Otherwise the
            // tapped Anchor is passed to ChatActivity as the "anchor" extra.
            if (DataUtils.getInstance().is_AD()) {
                for (Fragment tab : getParentFragmentManager().getFragments()) {
                    if (tab instanceof HomeFragment) ((HomeFragment) tab).onClickS();
                }
            } else {
                open(new Intent(getContext(), ChatActivity.class).putExtra("anchor", chats.getItem(i)));
            }
        });
        chatList.setAdapter(chats);
        // Loads every stored Anchor row on the main thread; an empty table gives an empty list.
        chats.setList(LitePal.findAll(Anchor.class));
    }

    /** New messages (200, 300) and a conversation read (400, 500) change the chat list. */
    @Override
    public void onEventBase(BaseMessage<String> message) {
        // Any event refreshes the list whatever its code; an event that arrives before the view
        // exists is ignored.
        if (chats != null) chats.setList(LitePal.findAll(Anchor.class));
    }

    /**
     * Reads the whole asset as one string: the \A delimiter matches only the start of input, so
     * next() returns everything. A missing asset gives "". An empty file would make next() throw
     * NoSuchElementException, which this method does not catch.
     */
    private String asset(String name) {
        try (Scanner in = new Scanner(requireContext().getAssets().open(name), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * All navigation passes through here; startActivity throws IllegalStateException if the
     * fragment is not attached to an activity.
     */
    private void open(Intent intent) {
        startActivity(intent);
    }
}
