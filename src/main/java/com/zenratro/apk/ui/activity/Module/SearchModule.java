/*
 * Keeps the SearchContacts.View given at construction and hands back that one object whenever the
 * graph needs a SearchContacts.View.
 */
package com.zenratro.apk.ui.activity.Module;

import com.zenratro.apk.ui.activity.contacts.SearchContacts;

import dagger.Module;
import dagger.Provides;

/**
 * 搜索模块
 */

@Module

public class SearchModule {
    private SearchContacts.View view;

    public SearchModule(SearchContacts.View view) {
        this.view = view;
    }

    @Provides
    SearchContacts.View provideSearchView() {
        return view;
    }
}
