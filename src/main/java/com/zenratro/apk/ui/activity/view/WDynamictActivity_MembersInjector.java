/*
 * Dagger member injector that fills the presenter field of a WDynamictActivity with a fresh value
 * from the ClassPresenter provider. injectMembers checks for null first, while the static
 * injectPresenter writes the field directly with no check.
 */
package com.zenratro.apk.ui.activity.view;

import com.zenratro.apk.ui.Fragment.Presenter.ClassPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WDynamictActivity_MembersInjector implements MembersInjector<WDynamictActivity> {
  private final Provider<ClassPresenter> presenterProvider;

  public WDynamictActivity_MembersInjector(Provider<ClassPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WDynamictActivity> create(
      Provider<ClassPresenter> presenterProvider) {
    return new WDynamictActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WDynamictActivity instance) {
    // A null activity fails fast with a NullPointerException before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      WDynamictActivity instance, Provider<ClassPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
