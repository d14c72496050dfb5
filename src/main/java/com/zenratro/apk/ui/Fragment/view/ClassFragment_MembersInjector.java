/*
 * Implements Dagger's MembersInjector for ClassFragment by setting its presenter field from a
 * Provider<ClassPresenter>. injectMembers is the instance route and injectPresenter the static
 * one, and both call get() on the provider.
 */
package com.zenratro.apk.ui.Fragment.view;

import com.zenratro.apk.ui.Fragment.Presenter.ClassPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassFragment_MembersInjector implements MembersInjector<ClassFragment> {
  private final Provider<ClassPresenter> presenterProvider;

  public ClassFragment_MembersInjector(Provider<ClassPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ClassFragment> create(Provider<ClassPresenter> presenterProvider) {
    return new ClassFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ClassFragment instance) {
    // A null fragment fails fast here; injectPresenter has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ClassFragment instance,
      Provider<ClassPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
