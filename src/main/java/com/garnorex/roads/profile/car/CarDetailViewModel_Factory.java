/*
 * Builds a CarDetailViewModel for Dagger. Each get() call pulls a car, a like and a social-entity
 * repository from the three providers and passes them to the view model's constructor through
 * newInstance(). create() wraps the providers in a new factory, and newInstance() can also be
 * called directly with ready repositories.
 */
package com.garnorex.roads.profile.car;

import com.garnorex.roads.backend.car.CarRepository;
import com.garnorex.roads.backend.like.LikeRepository;
import com.garnorex.roads.backend.socialentity.SocialEntityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarDetailViewModel_Factory implements Factory<CarDetailViewModel> {
  /**
   * Providers are kept instead of repositories, so each get() asks them again; whether the same
   * repository comes back depends on how that provider is scoped.
   */
  private final Provider<CarRepository> carRepositoryProvider;

  private final Provider<LikeRepository> likeRepositoryProvider;

  private final Provider<SocialEntityRepository> socialEntityRepositoryProvider;

  public CarDetailViewModel_Factory(Provider<CarRepository> carRepositoryProvider,
      Provider<LikeRepository> likeRepositoryProvider,
      Provider<SocialEntityRepository> socialEntityRepositoryProvider) {
    this.carRepositoryProvider = carRepositoryProvider;
    this.likeRepositoryProvider = likeRepositoryProvider;
    this.socialEntityRepositoryProvider = socialEntityRepositoryProvider;
  }

  @Override
  public CarDetailViewModel get() {
    // Each call builds a new view model, and nothing is cached here; if any provider throws, no
    // view model is created.
    return newInstance(carRepositoryProvider.get(), likeRepositoryProvider.get(), socialEntityRepositoryProvider.get());
  }

  public static CarDetailViewModel_Factory create(
      Provider<CarRepository> carRepositoryProvider,
      Provider<LikeRepository> likeRepositoryProvider,
      Provider<SocialEntityRepository> socialEntityRepositoryProvider) {
    return new CarDetailViewModel_Factory(carRepositoryProvider, likeRepositoryProvider, socialEntityRepositoryProvider);
  }

  /**
   * The three parameters have distinct types, so passing them in the wrong order fails to compile
   * instead of silently swapping dependencies.
   */
  public static CarDetailViewModel newInstance(CarRepository carRepository,
      LikeRepository likeRepository, SocialEntityRepository socialEntityRepository) {
    return new CarDetailViewModel(carRepository, likeRepository, socialEntityRepository);
  }
}
