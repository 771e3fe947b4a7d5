package com.tech.guka.feature.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VipViewModel_HiltModules {
  private VipViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Key must stay identical to the string KeyModule adds to the set, or lookups by key fail.
     */
    @Binds
    @IntoMap
    @StringKey("com.tech.guka.feature.main.VipViewModel")
    public abstract ViewModel binds(VipViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.tech.guka.feature.main.VipViewModel";
    }
  }
}
