/*
 * Creates RankViewModel objects for Dagger. A stored RankRepository provider is queried on every
 * get call, and the result is passed to newInstance, which invokes the RankViewModel constructor.
 */
package com.caldavio.citypackage.viewmodel;

import com.caldavio.citypackage.model.repository.RankRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RankViewModel_Factory implements Factory<RankViewModel> {
  // Resolved lazily, once per get call, rather than once when the factory is built.
  private final Provider<RankRepository> rankRepositoryProvider;

  public RankViewModel_Factory(Provider<RankRepository> rankRepositoryProvider) {
    this.rankRepositoryProvider = rankRepositoryProvider;
  }

  @Override
  public RankViewModel get() {
    return newInstance(rankRepositoryProvider.get());
  }

  // create and the constructor yield the same factory. newInstance skips the provider when a
  // RankRepository is already in hand.
  public static RankViewModel_Factory create(
      Provider<RankRepository> rankRepositoryProvider) {
    return new RankViewModel_Factory(rankRepositoryProvider);
  }

  public static RankViewModel newInstance(RankRepository rankRepository) {
    return new RankViewModel(rankRepository);
  }
}
