/*
 * Dagger factory for UserFeedbackRepository: each get call builds a new instance through the
 * no-argument constructor, while create returns one shared factory.
 */
package com.caldavio.citypackage.model.repository;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserFeedbackRepository_Factory implements Factory<UserFeedbackRepository> {
  @Override
  public UserFeedbackRepository get() {
    return newInstance();
  }

  public static UserFeedbackRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserFeedbackRepository newInstance() {
    return new UserFeedbackRepository();
  }

  // The holder class defers building the single shared factory until create first touches it.
  public static final class InstanceHolder {
    private static final UserFeedbackRepository_Factory INSTANCE = new UserFeedbackRepository_Factory();

    private InstanceHolder() {}
  }
}
