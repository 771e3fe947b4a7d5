package com.tech.guka.feature.main;

import com.tech.guka.net.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VipViewModel_Factory implements Factory<VipViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public VipViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Each get() asks the provider for a repository and wraps it in a new view model.
   */
  @Override
  public VipViewModel get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static VipViewModel_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new VipViewModel_Factory(userRepositoryProvider);
  }

  public static VipViewModel newInstance(UserRepository userRepository) {
    return new VipViewModel(userRepository);
  }
}
