/*
 * Sets an AllSearchActivity's presenter field from a Provider. Injection through the instance
 * method and through the static helper both call get() at injection time, so the value is whatever
 * the provider returns at that moment.
 */
package com.zenratro.apk.ui.activity.view;

import com.zenratro.apk.ui.activity.Presenter.SearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllSearchActivity_MembersInjector implements MembersInjector<AllSearchActivity> {
  private final Provider<SearchPresenter> presenterProvider;

  public AllSearchActivity_MembersInjector(Provider<SearchPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AllSearchActivity instance) {
    // A null instance fails here with a clear message rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes straight to the field, so presenter must not be private.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Wraps the provider without calling it; get() only runs when injectMembers is called.
   */
  public static MembersInjector<AllSearchActivity> create(Provider<SearchPresenter> presenterProvider) {
    return new AllSearchActivity_MembersInjector(presenterProvider);
  }

  /**
   * Injects the presenterProvider into the presenter field.
   */
  public static void injectPresenter(AllSearchActivity instance, Provider<SearchPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
