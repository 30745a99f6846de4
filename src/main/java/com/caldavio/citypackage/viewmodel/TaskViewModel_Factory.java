package com.caldavio.citypackage.viewmodel;

import com.caldavio.citypackage.model.repository.TaskRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TaskViewModel_Factory implements Factory<TaskViewModel> {
  // Provider defers resolving the repository until a view model is actually requested.
  private final Provider<TaskRepository> taskRepositoryProvider;

  public TaskViewModel_Factory(Provider<TaskRepository> taskRepositoryProvider) {
    this.taskRepositoryProvider = taskRepositoryProvider;
  }

  @Override
  public TaskViewModel get() {
    // A fresh TaskViewModel is returned on every call.
    return newInstance(taskRepositoryProvider.get());
  }

  public static TaskViewModel_Factory create(
      Provider<TaskRepository> taskRepositoryProvider) {
    return new TaskViewModel_Factory(taskRepositoryProvider);
  }

  // Static constructor path used when the component does not need a factory object.
  public static TaskViewModel newInstance(TaskRepository taskRepository) {
    return new TaskViewModel(taskRepository);
  }
}
