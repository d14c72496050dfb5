/*
 * Builds the app-wide object graph once and hands out its network API. The Builder collects the
 * two required modules, fills in a default API module, then initialize wires each provider to the
 * providers it depends on. Each provider is wrapped in DoubleCheck, so the first get() builds the
 * object and later calls return that same instance. A call to getCallapi pulls the whole chain:
 * the API needs Retrofit, which needs the OkHttpClient and the application, so the first call
 * constructs all of them in that order.
 */
package com.zenratro.apk.retrofit;

import com.zenratro.apk.CallApplication;
import com.zenratro.apk.api.Callapi;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Singleton graph: CallApplication, then the OkHttpClient and Retrofit built on it, then the one
 * Callapi that every screen component asks for.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<CallApplication> provideCanBossAppContextProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<Callapi> provideTVapiProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory receives the current value of the provider fields it uses. If
   * the Retrofit line ran before the client line, the Retrofit factory would be handed a null
   * client provider.
   */
  private void initialize(final Builder builder) {
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            RetrofitModule_ProvideOkHttpClientFactory.create(
                builder.retrofitModule, CommonInterceptor_Factory.create()));
    this.provideCanBossAppContextProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideCanBossAppContextFactory.create(builder.applicationModule));
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            RetrofitModule_ProvideRetrofitFactory.create(
                builder.retrofitModule, provideOkHttpClientProvider, provideCanBossAppContextProvider));
    this.provideTVapiProvider =
        DoubleCheck.provider(
            ApiModule_ProvideTVapiFactory.create(builder.apiModule, provideRetrofitProvider));
  }

  @Override
  public Callapi getCallapi() {
    return provideTVapiProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private RetrofitModule retrofitModule;

    private ApiModule apiModule;

    private Builder() {}

    /**
     * The application and Retrofit modules have no default and fail fast with an
     * IllegalStateException that names the missing class; only ApiModule is created when it is
     * left out.
     */
    public AppComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (retrofitModule == null) {
        throw new IllegalStateException(RetrofitModule.class.getCanonicalName() + " must be set");
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder retrofitModule(RetrofitModule retrofitModule) {
      this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }
  }
}
