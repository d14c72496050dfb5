/*
 * Dagger members injector for HeadFragment. It writes a DynamicPresenter from its Provider into
 * the presenter field, through injectMembers() with a null check or through the static
 * injectPresenter() without one.
 */
package com.zenratro.apk.ui.Fragment.view;

import com.zenratro.apk.ui.Fragment.Presenter.DynamicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeadFragment_MembersInjector implements MembersInjector<HeadFragment> {
  private final Provider<DynamicPresenter> presenterProvider;

  public HeadFragment_MembersInjector(Provider<DynamicPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HeadFragment> create(Provider<DynamicPresenter> presenterProvider) {
    return new HeadFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HeadFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so sharing a presenter depends on the provider's binding.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(HeadFragment instance,
      Provider<DynamicPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
