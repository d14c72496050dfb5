/*
 * Dagger members injector that sets Mp4Activity's Presenter from a provider, fetching a value from
 * it on every call. injectMembers throws NullPointerException for a null activity, while the
 * static injectPresenter skips that check, so its caller must pass a non-null instance.
 */
package com.zenratro.apk.ui.activity.view;

import com.zenratro.apk.ui.activity.Presenter.SearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Mp4Activity_MembersInjector implements MembersInjector<Mp4Activity> {
  private final Provider<SearchPresenter> presenterProvider;

  public Mp4Activity_MembersInjector(Provider<SearchPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<Mp4Activity> create(
      Provider<SearchPresenter> presenterProvider) {
    return new Mp4Activity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(Mp4Activity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.Presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      Mp4Activity instance, Provider<SearchPresenter> presenterProvider) {
    instance.Presenter = presenterProvider.get();
  }
}
