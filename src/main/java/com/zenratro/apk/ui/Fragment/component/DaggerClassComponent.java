/*
 * Builds and holds the object graph that ClassComponent declares. A caller goes through builder(),
 * supplies a ClassModule and an AppComponent, then calls build(). The constructor wires every
 * provider once, and each later inject call only delegates to a prebuilt injector. Data flows from
 * AppComponent's Callapi and ClassModule's view into one presenter provider, and that single
 * provider feeds all nine injectors, so every screen gets a presenter assembled the same way. No
 * presenter instance is held in a field here; presenters are obtained through
 * classPresenterProvider.
 */
package com.zenratro.apk.ui.Fragment.component;

import com.zenratro.apk.api.Callapi;
import com.zenratro.apk.retrofit.AppComponent;
import com.zenratro.apk.ui.Fragment.Module.ClassModule;
import com.zenratro.apk.ui.Fragment.Module.ClassModule_ProvideClassViewFactory;
import com.zenratro.apk.ui.Fragment.Presenter.ClassPresenter;
import com.zenratro.apk.ui.Fragment.Presenter.ClassPresenter_Factory;
import com.zenratro.apk.ui.Fragment.contacts.ClassContacts;
import com.zenratro.apk.ui.Fragment.view.ClassFragment;
import com.zenratro.apk.ui.Fragment.view.ClassFragment_MembersInjector;
import com.zenratro.apk.ui.Fragment.view.HeadListFragment;
import com.zenratro.apk.ui.Fragment.view.HeadListFragment_MembersInjector;
import com.zenratro.apk.ui.Fragment.view.HomeFragment;
import com.zenratro.apk.ui.Fragment.view.HomeFragment_MembersInjector;
import com.zenratro.apk.ui.Fragment.view.HotFragment;
import com.zenratro.apk.ui.Fragment.view.HotFragment_MembersInjector;
import com.zenratro.apk.ui.Fragment.view.ListFragment;
import com.zenratro.apk.ui.Fragment.view.ListFragment_MembersInjector;
import com.zenratro.apk.ui.Fragment.view.ShortVideoFragment;
import com.zenratro.apk.ui.Fragment.view.ShortVideoFragment_MembersInjector;
import com.zenratro.apk.ui.Fragment.view.StaticDynamictFragment;
import com.zenratro.apk.ui.Fragment.view.StaticDynamictFragment_MembersInjector;
import com.zenratro.apk.ui.activity.view.StaticDynamictActivity;
import com.zenratro.apk.ui.activity.view.StaticDynamictActivity_MembersInjector;
import com.zenratro.apk.ui.activity.view.WDynamictActivity;
import com.zenratro.apk.ui.activity.view.WDynamictActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerClassComponent implements ClassComponent {
  private MembersInjector<StaticDynamictActivity> staticDynamictActivityMembersInjector;

  private MembersInjector<WDynamictActivity> wDynamictActivityMembersInjector;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private MembersInjector<HotFragment> hotFragmentMembersInjector;

  private MembersInjector<ListFragment> listFragmentMembersInjector;

  private MembersInjector<ClassFragment> classFragmentMembersInjector;

  private MembersInjector<HeadListFragment> headListFragmentMembersInjector;

  private MembersInjector<StaticDynamictFragment> staticDynamictFragmentMembersInjector;

  private MembersInjector<ShortVideoFragment> shortVideoFragmentMembersInjector;

  /**
   * Reads Callapi from AppComponent on each get() instead of keeping one, so whatever AppComponent
   * returns at that moment is used.
   */
  private Provider<Callapi> getCallapiProvider;

  private Provider<ClassContacts.View> provideClassViewProvider;

  private Provider<ClassPresenter> classPresenterProvider;

  /**
   * Private, so the only way in is Builder.build(), which has already checked that both inputs are
   * present.
   */
  private DaggerClassComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getCallapiProvider =
        new Factory<Callapi>() {
          // Copies the reference out of the builder when initialize runs, so calling appComponent
          // again on the same builder later does not change this component.
          private final AppComponent appComponent = builder.appComponent;

          @SuppressWarnings("NullableProblems")
          @Override
          public Callapi get() {
            // A null Callapi from AppComponent fails here with a NullPointerException carrying
            // this message, so it never reaches the presenter.
            return Preconditions.checkNotNull(
                appComponent.getCallapi(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideClassViewProvider =
        ClassModule_ProvideClassViewFactory.create(builder.classModule);

    // Must come after the two providers it takes, because the factory receives the field values as
    // they stand now; moved above them, it would be handed nulls.
    this.classPresenterProvider =
        ClassPresenter_Factory.create(getCallapiProvider, provideClassViewProvider);

    // Every injector below shares classPresenterProvider, so all nine screens get presenters built
    // from the same Callapi source and ClassModule view.
    this.homeFragmentMembersInjector =
        HomeFragment_MembersInjector.create(classPresenterProvider);

    this.hotFragmentMembersInjector = HotFragment_MembersInjector.create(classPresenterProvider);

    this.listFragmentMembersInjector = ListFragment_MembersInjector.create(classPresenterProvider);

    this.classFragmentMembersInjector =
        ClassFragment_MembersInjector.create(classPresenterProvider);

    this.headListFragmentMembersInjector =
        HeadListFragment_MembersInjector.create(classPresenterProvider);

    this.staticDynamictFragmentMembersInjector =
        StaticDynamictFragment_MembersInjector.create(classPresenterProvider);

    this.staticDynamictActivityMembersInjector =
        StaticDynamictActivity_MembersInjector.create(classPresenterProvider);

    this.wDynamictActivityMembersInjector =
        WDynamictActivity_MembersInjector.create(classPresenterProvider);

    this.shortVideoFragmentMembersInjector =
        ShortVideoFragment_MembersInjector.create(classPresenterProvider);
  }

  /**
   * Forwards to the injector prepared in initialize, which fills the fragment's injected members
   * from classPresenterProvider; the remaining inject methods follow the same pattern for their
   * own types.
   */
  @Override
  public void inject(HomeFragment fragment) {
    homeFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(HotFragment fragment) {
    hotFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ListFragment fragment) {
    listFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ClassFragment fragment) {
    classFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(HeadListFragment fragment) {
    headListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(StaticDynamictFragment fragment) {
    staticDynamictFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(StaticDynamictActivity activity) {
    staticDynamictActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WDynamictActivity activity) {
    wDynamictActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ShortVideoFragment fragment) {
    shortVideoFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Collects the two required inputs. Both setters reject null at once and build rejects a missing
   * one, so initialize never runs with an absent dependency.
   */
  public static final class Builder {
    private ClassModule classModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before AppComponent, so when both are missing the message names
     * ClassModule. For example, builder().appComponent(app).build() throws IllegalStateException
     * with ClassModule's canonical name followed by "must be set".
     */
    public ClassComponent build() {
      if (classModule == null) {
        throw new IllegalStateException(ClassModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerClassComponent(this);
    }

    /**
     * Returns the same builder so calls can chain, and a null argument throws right here rather
     * than at build.
     */
    public Builder classModule(ClassModule classModule) {
      this.classModule = Preconditions.checkNotNull(classModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
