/*
 * Stores the VideoContacts.View supplied to its constructor and returns that same object for every
 * VideoContacts.View request in the graph.
 */
package com.zenratro.apk.ui.activity.Module;

import com.zenratro.apk.ui.activity.contacts.VideoContacts;

import dagger.Module;
import dagger.Provides;

/**
 * video模块
 */
@Module
public class VideoModule {
    private VideoContacts.View view;

    public VideoModule(VideoContacts.View view) {
        this.view = view;
    }

    @Provides
    VideoContacts.View provideVideoView() {
        return view;
    }
}
