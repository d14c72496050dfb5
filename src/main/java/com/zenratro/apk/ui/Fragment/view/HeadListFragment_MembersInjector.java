/*
 * Dagger members injector for HeadListFragment. It writes a ClassPresenter from its Provider into
 * the presenter field, through injectMembers(), which rejects null, or through the static
 * injectPresenter(), which does no check.
 */
package com.zenratro.apk.ui.Fragment.view;

import com.zenratro.apk.ui.Fragment.Presenter.ClassPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeadListFragment_MembersInjector implements MembersInjector<HeadListFragment> {
  private final Provider<ClassPresenter> presenterProvider;

  public HeadListFragment_MembersInjector(Provider<ClassPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HeadListFragment> create(
      Provider<ClassPresenter> presenterProvider) {
    return new HeadListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HeadListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() runs for each injection, so whether two pages share a presenter depends on the
    // provider's binding.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(HeadListFragment instance,
      Provider<ClassPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
