/*
 * Dagger module that puts the ClassContacts.View given to its constructor into the object graph,
 * so ClassPresenter can receive it through injection.
 */
package com.zenratro.apk.ui.Fragment.Module;

import com.zenratro.apk.ui.Fragment.contacts.ClassContacts;

import dagger.Module;
import dagger.Provides;

@Module
public class ClassModule {

    private ClassContacts.View view;

    public ClassModule(ClassContacts.View view) {
        this.view = view;
    }

    @Provides
    ClassContacts.View provideClassView()
    {
        return view;
    }

}
