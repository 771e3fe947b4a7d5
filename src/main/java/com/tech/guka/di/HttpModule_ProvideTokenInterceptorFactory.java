package com.tech.guka.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class HttpModule_ProvideTokenInterceptorFactory implements Factory<Interceptor> {
  @Override
  public Interceptor get() {
    return provideTokenInterceptor();
  }

  public static HttpModule_ProvideTokenInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Reachable without a factory instance; a null from the module throws NullPointerException.
   */
  public static Interceptor provideTokenInterceptor() {
    return Preconditions.checkNotNullFromProvides(HttpModule.INSTANCE.provideTokenInterceptor());
  }

  /**
   * One shared instance, created lazily on first create().
   */
  private static final class InstanceHolder {
    private static final HttpModule_ProvideTokenInterceptorFactory INSTANCE = new HttpModule_ProvideTokenInterceptorFactory();
  }
}
