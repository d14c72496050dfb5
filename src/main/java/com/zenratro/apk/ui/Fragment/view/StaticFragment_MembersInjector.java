/*
 * Implements Dagger's MembersInjector for StaticFragment, assigning its presenter field from a
 * DynamicPresenter provider kept since construction.
 */
package com.zenratro.apk.ui.Fragment.view;

import com.zenratro.apk.ui.Fragment.Presenter.DynamicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StaticFragment_MembersInjector implements MembersInjector<StaticFragment> {
  private final Provider<DynamicPresenter> presenterProvider;

  public StaticFragment_MembersInjector(Provider<DynamicPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StaticFragment> create(
      Provider<DynamicPresenter> presenterProvider) {
    return new StaticFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StaticFragment instance) {
    // Null is rejected here with NullPointerException, while injectPresenter below performs no
    // null check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Takes one value from the provider per call, so the fragment holds whatever that binding
    // supplies.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(StaticFragment instance,
      Provider<DynamicPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
