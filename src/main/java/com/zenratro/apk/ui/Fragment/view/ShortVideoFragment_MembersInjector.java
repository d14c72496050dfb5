/*
 * Implements Dagger's MembersInjector for ShortVideoFragment, filling its presenter field from a
 * ClassPresenter provider held since construction.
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
public final class ShortVideoFragment_MembersInjector implements MembersInjector<ShortVideoFragment> {
  private final Provider<ClassPresenter> presenterProvider;

  public ShortVideoFragment_MembersInjector(Provider<ClassPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShortVideoFragment> create(
      Provider<ClassPresenter> presenterProvider) {
    return new ShortVideoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShortVideoFragment instance) {
    // injectMembers rejects a null fragment with NullPointerException, while the static
    // injectPresenter below does no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a value from the provider, so whether the fragment gets a new presenter
    // depends on how the provider was bound.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ShortVideoFragment instance,
      Provider<ClassPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
