/*
 * Builds a new MusicPresenter on every get() call, asking each of the two providers again every
 * time, so it adds no caching of its own; create is a static shortcut for the constructor.
 */
package com.zenratro.apk.ui.activity.Presenter;

import com.zenratro.apk.api.Callapi;
import com.zenratro.apk.ui.activity.contacts.MusicContacts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MusicPresenter_Factory implements Factory<MusicPresenter> {
  private final Provider<Callapi> apiProvider;

  private final Provider<MusicContacts.View> viewProvider;

  public MusicPresenter_Factory(
      Provider<Callapi> apiProvider, Provider<MusicContacts.View> viewProvider) {
    this.apiProvider = apiProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public MusicPresenter get() {
    return new MusicPresenter(apiProvider.get(), viewProvider.get());
  }

  public static Factory<MusicPresenter> create(
      Provider<Callapi> apiProvider, Provider<MusicContacts.View> viewProvider) {
    return new MusicPresenter_Factory(apiProvider, viewProvider);
  }
}
