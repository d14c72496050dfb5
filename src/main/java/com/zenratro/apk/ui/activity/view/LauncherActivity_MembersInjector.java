/*
 * Dagger members injector that fills LauncherActivity's Presenter field from a provider.
 * injectMembers rejects a null activity with NullPointerException, while the static
 * injectPresenter skips that check, so its caller must pass a non-null instance. Each call asks
 * the provider again, so whether the presenter is shared depends on the scope of its binding.
 */
package com.zenratro.apk.ui.activity.view;

import com.zenratro.apk.ui.activity.Presenter.SearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LauncherActivity_MembersInjector implements MembersInjector<LauncherActivity> {
  private final Provider<SearchPresenter> presenterProvider;

  public LauncherActivity_MembersInjector(Provider<SearchPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LauncherActivity> create(
      Provider<SearchPresenter> presenterProvider) {
    return new LauncherActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LauncherActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.Presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      LauncherActivity instance, Provider<SearchPresenter> presenterProvider) {
    instance.Presenter = presenterProvider.get();
  }
}
