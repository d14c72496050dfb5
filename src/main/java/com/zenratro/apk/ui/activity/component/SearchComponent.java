/*
 * Declares the activity-scoped graph that depends on AppComponent for shared objects and on
 * SearchModule for the view. It lists the four activities that can receive a SearchPresenter
 * through an inject call.
 */
package com.zenratro.apk.ui.activity.component;

import com.zenratro.apk.retrofit.AppComponent;
import com.zenratro.apk.scope.ActivityScope;
import com.zenratro.apk.ui.activity.Module.SearchModule;
import com.zenratro.apk.ui.activity.view.AllSearchActivity;
import com.zenratro.apk.ui.activity.view.LauncherActivity;
import com.zenratro.apk.ui.activity.view.Mp4Activity;
import com.zenratro.apk.ui.activity.view.SearchActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class,modules = SearchModule.class)

public interface SearchComponent {
    /**
     * Each overload is matched by the static type of its argument, so a caller must pass the
     * concrete activity class.
     */
    void inject(SearchActivity searchActivity);
    void inject(LauncherActivity launcherActivity);
    void inject(AllSearchActivity allSearchActivity);
    void inject(Mp4Activity mp4Activity);
}
