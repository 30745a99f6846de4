/*
 * Supplies UserFeedbackViewModel instances to Dagger. The constructor stores a provider of
 * UserFeedbackRepository. Each get call pulls a repository from it and passes that repository to
 * newInstance, which calls the view model constructor.
 */
package com.caldavio.citypackage.viewmodel;

import com.caldavio.citypackage.model.repository.UserFeedbackRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class UserFeedbackViewModel_Factory implements Factory<UserFeedbackViewModel> {
  // Keeping the provider defers repository creation until get runs, and leaves the sharing of
  // repositories to the provider's binding.
  private final Provider<UserFeedbackRepository> userFeedbackRepositoryProvider;

  public UserFeedbackViewModel_Factory(
      Provider<UserFeedbackRepository> userFeedbackRepositoryProvider) {
    this.userFeedbackRepositoryProvider = userFeedbackRepositoryProvider;
  }

  @Override
  public UserFeedbackViewModel get() {
    return newInstance(userFeedbackRepositoryProvider.get());
  }

  // create is the static counterpart of the constructor. newInstance lets code build the view
  // model directly from an existing repository.
  public static UserFeedbackViewModel_Factory create(
      Provider<UserFeedbackRepository> userFeedbackRepositoryProvider) {
    return new UserFeedbackViewModel_Factory(userFeedbackRepositoryProvider);
  }

  public static UserFeedbackViewModel newInstance(
      UserFeedbackRepository userFeedbackRepository) {
    return new UserFeedbackViewModel(userFeedbackRepository);
  }
}
