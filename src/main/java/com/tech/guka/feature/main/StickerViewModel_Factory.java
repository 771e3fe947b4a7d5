package com.tech.guka.feature.main;

import com.tech.guka.net.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StickerViewModel_Factory implements Factory<StickerViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public StickerViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Resolves the repository on each call, so every get() returns a new view model.
   */
  @Override
  public StickerViewModel get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static StickerViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new StickerViewModel_Factory(userRepositoryProvider);
  }

  /**
   * Usable without a provider when the repository is already at hand.
   */
  public static StickerViewModel newInstance(UserRepository userRepository) {
    return new StickerViewModel(userRepository);
  }
}
