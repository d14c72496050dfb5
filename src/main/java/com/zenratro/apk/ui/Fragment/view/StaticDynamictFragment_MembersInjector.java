/*
 * Implements Dagger's MembersInjector for StaticDynamictFragment, setting its presenter field from
 * a ClassPresenter provider given at construction.
 */
package com.zenratro.apk.ui.Fragment.view;

import com.zenratro.apk.ui.Fragment.Presenter.ClassPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StaticDynamictFragment_MembersInjector implements MembersInjector<StaticDynamictFragment> {
  private final Provider<ClassPresenter> presenterProvider;

  public StaticDynamictFragment_MembersInjector(Provider<ClassPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StaticDynamictFragment> create(
      Provider<ClassPresenter> presenterProvider) {
    return new StaticDynamictFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StaticDynamictFragment instance) {
    // A null fragment is rejected here with NullPointerException, while the static injectPresenter
    // skips this check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both paths call the provider once per injection, so the field gets whatever that provider
    // binding hands out.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(StaticDynamictFragment instance,
      Provider<ClassPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
