/*
 * Dagger module that exposes the DynamicContacts.View passed to its constructor, so
 * DynamicPresenter can have it injected alongside Callapi.
 */
package com.zenratro.apk.ui.Fragment.Module;

import com.zenratro.apk.ui.Fragment.contacts.DynamicContacts;

import dagger.Module;
import dagger.Provides;

@Module
public class DynamicModule {
    private DynamicContacts.View view;

    public DynamicModule(DynamicContacts.View view) {
        this.view = view;
    }

    @Provides
    DynamicContacts.View provideDynamicView()
    {
        return view;
    }
}
