/*
 * Builds MobileBindViewModel instances for Dagger from a provider of MobileBindRepository. Each
 * get call asks the provider for a repository and hands it to newInstance, which runs the view
 * model constructor.
 */
package com.caldavio.citypackage.viewmodel;

import com.caldavio.citypackage.model.repository.MobileBindRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MobileBindViewModel_Factory implements Factory<MobileBindViewModel> {
  // A provider is kept instead of a repository, so the provider's own binding decides whether
  // repeated get calls share one repository.
  private final Provider<MobileBindRepository> mobileBindRepositoryProvider;

  public MobileBindViewModel_Factory(
      Provider<MobileBindRepository> mobileBindRepositoryProvider) {
    this.mobileBindRepositoryProvider = mobileBindRepositoryProvider;
  }

  @Override
  public MobileBindViewModel get() {
    return newInstance(mobileBindRepositoryProvider.get());
  }

  // Static entry point equivalent to the constructor. newInstance serves callers that already hold
  // a repository and want the view model directly.
  public static MobileBindViewModel_Factory create(
      Provider<MobileBindRepository> mobileBindRepositoryProvider) {
    return new MobileBindViewModel_Factory(mobileBindRepositoryProvider);
  }

  public static MobileBindViewModel newInstance(MobileBindRepository mobileBindRepository) {
    return new MobileBindViewModel(mobileBindRepository);
  }
}
