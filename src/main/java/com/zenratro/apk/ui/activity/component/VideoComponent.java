/*
 * Declares the activity-scoped graph for VideoActivity and ChatActivity, taking shared objects
 * from AppComponent and the view from VideoModule.
 */
package com.zenratro.apk.ui.activity.component;

import com.zenratro.apk.retrofit.AppComponent;
import com.zenratro.apk.scope.ActivityScope;
import com.zenratro.apk.ui.activity.Module.VideoModule;
import com.zenratro.apk.ui.activity.view.ChatActivity;
import com.zenratro.apk.ui.activity.view.VideoActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = VideoModule.class)
public interface VideoComponent {
    /**
     * The overload is chosen by the argument's static type.
     */
    void inject(VideoActivity videoActivity);
    void inject(ChatActivity chatActivity);
}
