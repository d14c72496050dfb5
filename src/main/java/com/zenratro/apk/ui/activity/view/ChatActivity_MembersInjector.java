/*
 * Sets ChatActivity.presenter from a Provider<VideoPresenter>; the component's inject call in
 * ChatActivity.init ends in injectMembers. The create factory and the static injectPresenter give
 * the same assignment without or with an instance.
 */
package com.zenratro.apk.ui.activity.view;

import com.zenratro.apk.ui.activity.Presenter.VideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  private final Provider<VideoPresenter> presenterProvider;

  public ChatActivity_MembersInjector(Provider<VideoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChatActivity> create(Provider<VideoPresenter> presenterProvider) {
    return new ChatActivity_MembersInjector(presenterProvider);}

  @Override
  public void injectMembers(ChatActivity instance) {
    // A null activity is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this static path has no null check.
   */
  public static void injectPresenter(ChatActivity instance, Provider<VideoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
