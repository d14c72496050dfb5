/*
 * Dagger member injector for StaticDynamictActivity. It keeps a ClassPresenter provider and, on
 * each injectMembers call, fetches a presenter from it and assigns it to the activity's
 * package-visible presenter field.
 */
package com.zenratro.apk.ui.activity.view;

import com.zenratro.apk.ui.Fragment.Presenter.ClassPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StaticDynamictActivity_MembersInjector implements MembersInjector<StaticDynamictActivity> {
  private final Provider<ClassPresenter> presenterProvider;

  public StaticDynamictActivity_MembersInjector(Provider<ClassPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StaticDynamictActivity> create(
      Provider<ClassPresenter> presenterProvider) {
    return new StaticDynamictActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StaticDynamictActivity instance) {
    // A null activity is rejected with a NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    injectPresenter(instance, presenterProvider);
  }

  public static void injectPresenter(
      StaticDynamictActivity instance, Provider<ClassPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
