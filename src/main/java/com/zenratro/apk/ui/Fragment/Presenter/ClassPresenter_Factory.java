/*
 * Builds a ClassPresenter for Dagger. get pulls a Callapi and a ClassContacts.View from the two
 * providers at the moment of the call and constructs a new presenter each time. create only wraps
 * the providers, so nothing is fetched until get runs.
 */
package com.zenratro.apk.ui.Fragment.Presenter;

import com.zenratro.apk.api.Callapi;
import com.zenratro.apk.ui.Fragment.contacts.ClassContacts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassPresenter_Factory implements Factory<ClassPresenter> {
  private final Provider<Callapi> apiProvider;

  private final Provider<ClassContacts.View> viewProvider;

  public ClassPresenter_Factory(Provider<Callapi> apiProvider,
      Provider<ClassContacts.View> viewProvider) {
    this.apiProvider = apiProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ClassPresenter get() {
    return new ClassPresenter(apiProvider.get(), viewProvider.get());
  }

  public static Factory<ClassPresenter> create(Provider<Callapi> apiProvider,
      Provider<ClassContacts.View> viewProvider) {
    return new ClassPresenter_Factory(apiProvider, viewProvider);
  }
}
