/*
 * Makes a new VideoPresenter on every get(), asking both providers again each time, so it caches
 * nothing itself; create is a static shortcut for the constructor.
 */
package com.zenratro.apk.ui.activity.Presenter;

import com.zenratro.apk.api.Callapi;
import com.zenratro.apk.ui.activity.contacts.VideoContacts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoPresenter_Factory implements Factory<VideoPresenter> {
  private final Provider<Callapi> apiProvider;

  private final Provider<VideoContacts.View> viewProvider;

  public VideoPresenter_Factory(
      Provider<Callapi> apiProvider, Provider<VideoContacts.View> viewProvider) {
    this.apiProvider = apiProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public VideoPresenter get() {
    return new VideoPresenter(apiProvider.get(), viewProvider.get());
  }

  public static Factory<VideoPresenter> create(
      Provider<Callapi> apiProvider, Provider<VideoContacts.View> viewProvider) {
    return new VideoPresenter_Factory(apiProvider, viewProvider);
  }
}
