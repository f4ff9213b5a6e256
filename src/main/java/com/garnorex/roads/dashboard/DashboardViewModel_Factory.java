/*
 * Creates DashboardViewModel for Dagger from five repositories: account, profile, weather, region
 * and Mapbox. The constructor stores one provider per repository. get pulls a value from every
 * provider and hands them to newInstance, which calls the view model constructor. create is the
 * static way to build the factory, and newInstance lets a caller that already holds the
 * repositories skip providers altogether.
 */
package com.garnorex.roads.dashboard;

import com.garnorex.roads.backend.account.AccountRepository;
import com.garnorex.roads.backend.account.ProfileRepository;
import com.garnorex.roads.backend.mapbox.MapboxRepository;
import com.garnorex.roads.backend.region.RegionRepository;
import com.garnorex.roads.backend.weather.WeatherRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  // Each provider field is final and set once in the constructor. None is checked for null, so a
  // null provider only fails, with a NullPointerException, when get runs.
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<WeatherRepository> weatherRepositoryProvider;

  private final Provider<RegionRepository> regionRepositoryProvider;

  private final Provider<MapboxRepository> mapboxRepositoryProvider;

  public DashboardViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<WeatherRepository> weatherRepositoryProvider,
      Provider<RegionRepository> regionRepositoryProvider,
      Provider<MapboxRepository> mapboxRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.weatherRepositoryProvider = weatherRepositoryProvider;
    this.regionRepositoryProvider = regionRepositoryProvider;
    this.mapboxRepositoryProvider = mapboxRepositoryProvider;
  }

  @Override
  public DashboardViewModel get() {
    // Every call asks all five providers again, account first and Mapbox last. A provider that
    // builds new repositories therefore gives each view model its own, while one that returns a
    // shared object gives them all the same one.
    return newInstance(accountRepositoryProvider.get(), profileRepositoryProvider.get(), weatherRepositoryProvider.get(), regionRepositoryProvider.get(), mapboxRepositoryProvider.get());
  }

  public static DashboardViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<WeatherRepository> weatherRepositoryProvider,
      Provider<RegionRepository> regionRepositoryProvider,
      Provider<MapboxRepository> mapboxRepositoryProvider) {
    return new DashboardViewModel_Factory(accountRepositoryProvider, profileRepositoryProvider, weatherRepositoryProvider, regionRepositoryProvider, mapboxRepositoryProvider);
  }

  // Calls the constructor directly with the five repositories, in the same order that get reads
  // them.
  public static DashboardViewModel newInstance(AccountRepository accountRepository,
      ProfileRepository profileRepository, WeatherRepository weatherRepository,
      RegionRepository regionRepository, MapboxRepository mapboxRepository) {
    return new DashboardViewModel(accountRepository, profileRepository, weatherRepository, regionRepository, mapboxRepository);
  }
}
