package com.zenratro.apk.ui.Fragment.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratro.apk.Entity.Anchor;
import com.zenratro.apk.Entity.BaseMessage;
import com.zenratro.apk.R;
import com.zenratro.apk.adapter.HoneyChatAdapter;
import com.zenratro.apk.base.BaseFragment;
import com.zenratro.apk.ui.activity.view.ChatActivity;

import org.litepal.LitePal;

/**
 * The "me" tab: one row for each screen or action that nothing else in the app opens.
 */
public class MyFragment extends BaseFragment {
    private HoneyChatAdapter chats;

    @Override
    protected int setLayoutId() {
        return R.layout.my_fragment;
    }

    @Override
    protected void init() {
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView chatList = view.findViewById(R.id.chat_list);
        chatList.setLayoutManager(new LinearLayoutManager(getContext()));
        chats = new HoneyChatAdapter(getContext(), R.layout.item_honey_chat);
        chats.setOnItemClickListener((adapter, v, i) -> startActivity(new Intent(getContext(), ChatActivity.class).putExtra("anchor", chats.getItem(i))));
        chatList.setAdapter(chats);
        chats.setList(LitePal.findAll(Anchor.class));
    }

    /** New messages (200, 300) and a conversation read (400, 500) change the chat list. */
    @Override
    public void onEventBase(BaseMessage<String> message) {
        if (chats != null) chats.setList(LitePal.findAll(Anchor.class));
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(getContext(), screen));
    }
}
