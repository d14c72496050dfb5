/*
 * Holds the MusicContacts.View passed to its constructor and returns that same object each time
 * the graph requests a MusicContacts.View.
 */
package com.zenratro.apk.ui.activity.Module;

import com.zenratro.apk.ui.activity.contacts.MusicContacts;

import dagger.Module;
import dagger.Provides;

/**
 * 音乐模块
 */

@Module
public class MusicModule {
    private MusicContacts.View view;

    public MusicModule(MusicContacts.View view) {
        this.view = view;
    }

    @Provides
    MusicContacts.View provideMusicView() {
        return view;
    }
}
