package com.tech.guka.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless, so every create() returns the one instance held below.
 */
public final class HttpModule_ProvideGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static HttpModule_ProvideGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson provideGson() {
    // A null from the module method throws NullPointerException instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(HttpModule.INSTANCE.provideGson());
  }

  /**
   * Holder class defers building the shared factory until create() first runs; JVM class
   * initialization makes this thread-safe.
   */
  private static final class InstanceHolder {
    private static final HttpModule_ProvideGsonFactory INSTANCE = new HttpModule_ProvideGsonFactory();
  }
}
