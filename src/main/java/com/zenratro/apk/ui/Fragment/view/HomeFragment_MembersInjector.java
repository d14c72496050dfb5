/*
 * Injects HomeFragment's presenter field from a Provider. injectMembers throws
 * NullPointerException for a null fragment, while the static injectPresenter sets the same field
 * without that check, and create only wraps the constructor.
 */
package com.zenratro.apk.ui.Fragment.view;

import com.zenratro.apk.ui.Fragment.Presenter.ClassPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<ClassPresenter> presenterProvider;

  public HomeFragment_MembersInjector(Provider<ClassPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<ClassPresenter> presenterProvider) {
    return new HomeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call to get() supplies the presenter stored in the field.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(HomeFragment instance,
      Provider<ClassPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
