/*
 * Dagger members injector for StaticActivity. It holds a Provider of DynamicPresenter and fills
 * the activity's presenter field with the value the provider returns. injectMembers rejects a null
 * activity with a NullPointerException, while the static injectPresenter makes the same assignment
 * without that check.
 */
package com.zenratro.apk.ui.activity.view;

import com.zenratro.apk.ui.Fragment.Presenter.DynamicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StaticActivity_MembersInjector implements MembersInjector<StaticActivity> {
  private final Provider<DynamicPresenter> presenterProvider;

  public StaticActivity_MembersInjector(Provider<DynamicPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StaticActivity> create(
      Provider<DynamicPresenter> presenterProvider) {
    return new StaticActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StaticActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(StaticActivity instance,
      Provider<DynamicPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
