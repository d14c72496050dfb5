/*
 * Dagger members injector that puts a DynamicPresenter from its Provider into DynamicFragment's
 * presenter field. The instance path (create() then injectMembers()) rejects a null fragment with
 * NullPointerException; the static injectPresenter() assigns directly with no null check.
 */
package com.zenratro.apk.ui.Fragment.view;

import com.zenratro.apk.ui.Fragment.Presenter.DynamicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicFragment_MembersInjector implements MembersInjector<DynamicFragment> {
  private final Provider<DynamicPresenter> presenterProvider;

  public DynamicFragment_MembersInjector(Provider<DynamicPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DynamicFragment> create(
      Provider<DynamicPresenter> presenterProvider) {
    return new DynamicFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DynamicFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether fragments share one presenter depends on how
    // the provider is bound.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(DynamicFragment instance,
      Provider<DynamicPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
