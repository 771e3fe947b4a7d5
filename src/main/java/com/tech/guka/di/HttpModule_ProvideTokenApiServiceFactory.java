package com.tech.guka.di;

import com.tech.guka.net.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public final class HttpModule_ProvideTokenApiServiceFactory implements Factory<ApiService> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Interceptor> tokenInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public HttpModule_ProvideTokenApiServiceFactory(Provider<Retrofit> retrofitProvider,
      Provider<Interceptor> tokenInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.retrofitProvider = retrofitProvider;
    this.tokenInterceptorProvider = tokenInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  /**
   * Pulls a value from all three providers on every call; reuse depends on each provider's own
   * scope.
   */
  @Override
  public ApiService get() {
    return provideTokenApiService(retrofitProvider.get(), tokenInterceptorProvider.get(), httpLoggingInterceptorProvider.get());
  }

  /**
   * This factory holds providers, so create() builds a new factory on each call rather than
   * reusing one.
   */
  public static HttpModule_ProvideTokenApiServiceFactory create(
      Provider<Retrofit> retrofitProvider, Provider<Interceptor> tokenInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new HttpModule_ProvideTokenApiServiceFactory(retrofitProvider, tokenInterceptorProvider, httpLoggingInterceptorProvider);
  }

  public static ApiService provideTokenApiService(Retrofit retrofit, Interceptor tokenInterceptor,
      HttpLoggingInterceptor httpLoggingInterceptor) {
    // The module receives both interceptors with the Retrofit instance; a null result throws.
    return Preconditions.checkNotNullFromProvides(HttpModule.INSTANCE.provideTokenApiService(retrofit, tokenInterceptor, httpLoggingInterceptor));
  }
}
