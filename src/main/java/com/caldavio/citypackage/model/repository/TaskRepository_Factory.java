/*
 * Dagger factory for TaskRepository: each get call builds a new instance through the no-argument
 * constructor, while create returns one shared factory.
 */
package com.caldavio.citypackage.model.repository;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TaskRepository_Factory implements Factory<TaskRepository> {
  @Override
  public TaskRepository get() {
    return newInstance();
  }

  public static TaskRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TaskRepository newInstance() {
    return new TaskRepository();
  }

  // The holder class defers building the shared factory until create first runs.
  public static final class InstanceHolder {
    private static final TaskRepository_Factory INSTANCE = new TaskRepository_Factory();

    private InstanceHolder() {}
  }
}
