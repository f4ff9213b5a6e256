/*
 * Creates ProfileViewModel instances from six repositories: profile, route, picture, car, driving
 * preferences and social entity. One Provider per repository is stored at construction. get
 * resolves all six in that fixed order and passes them to newInstance, which calls the view model
 * constructor in the same order. create is a static wrapper around this class's constructor.
 */
package com.garnorex.roads.profile;

import com.garnorex.roads.backend.account.ProfileRepository;
import com.garnorex.roads.backend.app.drivingpref.DrivingPreferencesRepository;
import com.garnorex.roads.backend.car.CarRepository;
import com.garnorex.roads.backend.picture.PictureRepository;
import com.garnorex.roads.backend.route.RouteRepository;
import com.garnorex.roads.backend.socialentity.SocialEntityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  /**
   * Providers are held rather than resolved values, so every get asks each repository provider
   * again.
   */
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<RouteRepository> routeRepositoryProvider;

  private final Provider<PictureRepository> pictureRepositoryProvider;

  private final Provider<CarRepository> carRepositoryProvider;

  private final Provider<DrivingPreferencesRepository> drivingPreferencesRepositoryProvider;

  private final Provider<SocialEntityRepository> socialEntityRepositoryProvider;

  /**
   * Parameter order here, in create, in newInstance and in the ProfileViewModel constructor is
   * identical. Adding or removing a dependency means changing all four in step.
   */
  public ProfileViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<PictureRepository> pictureRepositoryProvider,
      Provider<CarRepository> carRepositoryProvider,
      Provider<DrivingPreferencesRepository> drivingPreferencesRepositoryProvider,
      Provider<SocialEntityRepository> socialEntityRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.pictureRepositoryProvider = pictureRepositoryProvider;
    this.carRepositoryProvider = carRepositoryProvider;
    this.drivingPreferencesRepositoryProvider = drivingPreferencesRepositoryProvider;
    this.socialEntityRepositoryProvider = socialEntityRepositoryProvider;
  }

  @Override
  public ProfileViewModel get() {
    // The six get calls run left to right, profile repository first. For example, two calls to get
    // produce two ProfileViewModel objects from twelve provider calls, six each.
    return newInstance(profileRepositoryProvider.get(), routeRepositoryProvider.get(), pictureRepositoryProvider.get(), carRepositoryProvider.get(), drivingPreferencesRepositoryProvider.get(), socialEntityRepositoryProvider.get());
  }

  public static ProfileViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<RouteRepository> routeRepositoryProvider,
      Provider<PictureRepository> pictureRepositoryProvider,
      Provider<CarRepository> carRepositoryProvider,
      Provider<DrivingPreferencesRepository> drivingPreferencesRepositoryProvider,
      Provider<SocialEntityRepository> socialEntityRepositoryProvider) {
    return new ProfileViewModel_Factory(profileRepositoryProvider, routeRepositoryProvider, pictureRepositoryProvider, carRepositoryProvider, drivingPreferencesRepositoryProvider, socialEntityRepositoryProvider);
  }

  /**
   * Needs no Provider; callers pass six ready repositories, and no null checks run before the
   * constructor.
   */
  public static ProfileViewModel newInstance(ProfileRepository profileRepository,
      RouteRepository routeRepository, PictureRepository pictureRepository,
      CarRepository carRepository, DrivingPreferencesRepository drivingPreferencesRepository,
      SocialEntityRepository socialEntityRepository) {
    return new ProfileViewModel(profileRepository, routeRepository, pictureRepository, carRepository, drivingPreferencesRepository, socialEntityRepository);
  }
}
