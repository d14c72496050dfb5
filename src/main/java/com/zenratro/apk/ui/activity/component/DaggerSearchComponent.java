/*
 * Builds the object graph that supplies a SearchPresenter to four activities. The Builder collects
 * a SearchModule and an AppComponent, and build() refuses to continue while either one is missing.
 * The private constructor runs initialize once, which wires the providers in dependency order: the
 * Callapi comes from the AppComponent, the view comes from the module, and both feed the presenter
 * factory. Each inject overload passes the activity to its own members injector, which asks the
 * shared presenter provider for a value at that moment.
 */
package com.zenratro.apk.ui.activity.component;

import com.zenratro.apk.api.Callapi;
import com.zenratro.apk.retrofit.AppComponent;
import com.zenratro.apk.ui.activity.Module.SearchModule;
import com.zenratro.apk.ui.activity.Module.SearchModule_ProvideSearchViewFactory;
import com.zenratro.apk.ui.activity.Presenter.SearchPresenter;
import com.zenratro.apk.ui.activity.Presenter.SearchPresenter_Factory;
import com.zenratro.apk.ui.activity.contacts.SearchContacts;
import com.zenratro.apk.ui.activity.view.AllSearchActivity;
import com.zenratro.apk.ui.activity.view.AllSearchActivity_MembersInjector;
import com.zenratro.apk.ui.activity.view.LauncherActivity;
import com.zenratro.apk.ui.activity.view.LauncherActivity_MembersInjector;
import com.zenratro.apk.ui.activity.view.Mp4Activity;
import com.zenratro.apk.ui.activity.view.Mp4Activity_MembersInjector;
import com.zenratro.apk.ui.activity.view.SearchActivity;
import com.zenratro.apk.ui.activity.view.SearchActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSearchComponent implements SearchComponent {
  /**
   * Does not build a Callapi itself; on each get it reads one from the parent AppComponent.
   */
  private Provider<Callapi> getCallapiProvider;

  private Provider<SearchContacts.View> provideSearchViewProvider;

  private Provider<SearchPresenter> searchPresenterProvider;

  private MembersInjector<SearchActivity> searchActivityMembersInjector;

  private MembersInjector<LauncherActivity> launcherActivityMembersInjector;

  private MembersInjector<AllSearchActivity> allSearchActivityMembersInjector;

  private MembersInjector<Mp4Activity> mp4ActivityMembersInjector;

  private DaggerSearchComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The assignment order is required because each provider is read by the lines after it. If the
   * presenter line moved above the Callapi or view provider, the factory would receive null
   * providers, and the failure would only appear at injection time.
   */
  private void initialize(final Builder builder) {
    this.getCallapiProvider =
        new Factory<Callapi>() {
          // Captures the AppComponent once, when this factory is created, instead of reading it
          // from the Builder on each call.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Callapi get() {
            // If the AppComponent returns a null Callapi, the call fails here with a
            // NullPointerException carrying this message, so the null never reaches the presenter.
            return Preconditions.checkNotNull(
                appComponent.getCallapi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.provideSearchViewProvider =
        SearchModule_ProvideSearchViewFactory.create(builder.searchModule);
    this.searchPresenterProvider =
        SearchPresenter_Factory.create(getCallapiProvider, provideSearchViewProvider);
    // All four injectors below share the one presenter provider, and each injection calls get() on
    // it.
    this.searchActivityMembersInjector = SearchActivity_MembersInjector.create(searchPresenterProvider);
    this.launcherActivityMembersInjector = LauncherActivity_MembersInjector.create(searchPresenterProvider);
    this.allSearchActivityMembersInjector = AllSearchActivity_MembersInjector.create(searchPresenterProvider);
    this.mp4ActivityMembersInjector = Mp4Activity_MembersInjector.create(searchPresenterProvider);
  }

  @Override
  public void inject(SearchActivity mainActivity) {
    searchActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(LauncherActivity activity) {
    launcherActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AllSearchActivity activity) {
    allSearchActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(Mp4Activity activity) {
    mp4ActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SearchModule searchModule;

    private AppComponent appComponent;

    private Builder() {}

    public SearchComponent build() {
      // Both checks run before construction so that a forgotten setter fails at build time, with
      // that dependency's canonical class name in the message.
      if (searchModule == null) {
        throw new IllegalStateException(SearchModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchComponent(this);
    }

    public Builder searchModule(SearchModule searchModule) {
      // Null is rejected as soon as it is passed in, so the check in build() only fires when this
      // setter was never called.
      this.searchModule = Preconditions.checkNotNull(searchModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
