/*
 * Sets the presenter field of a VideoActivity from a Provider. injectMembers rejects a null
 * activity with NullPointerException and then assigns one instance from the provider, while the
 * static injectPresenter makes the same assignment without the null check; create only wraps the
 * provider.
 */
package com.zenratro.apk.ui.activity.view;

import com.zenratro.apk.ui.activity.Presenter.VideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoActivity_MembersInjector implements MembersInjector<VideoActivity> {
  private final Provider<VideoPresenter> presenterProvider;

  public VideoActivity_MembersInjector(Provider<VideoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VideoActivity> create(Provider<VideoPresenter> presenterProvider) {
    return new VideoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VideoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(VideoActivity instance, Provider<VideoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
