/*
 * Dagger members injector that sets SearchActivity.presenter from a Provider. injectMembers
 * rejects a null instance; the static injectPresenter does the same assignment without that check.
 * Each call takes a new get() from the provider, so whether instances share one presenter depends
 * on the provider's scope.
 */
package com.zenratro.apk.ui.activity.view;

import com.zenratro.apk.ui.activity.Presenter.SearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<SearchPresenter> presenterProvider;

  public SearchActivity_MembersInjector(Provider<SearchPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<SearchPresenter> presenterProvider) {
    return new SearchActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns the field directly, so presenter must not be private.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(SearchActivity instance,
      Provider<SearchPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
