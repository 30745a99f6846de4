/*
 * Dagger factory for MobileBindRepository: each get call builds a new instance through the
 * no-argument constructor, while create returns one shared factory.
 */
package com.caldavio.citypackage.model.repository;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MobileBindRepository_Factory implements Factory<MobileBindRepository> {
  @Override
  public MobileBindRepository get() {
    return newInstance();
  }

  public static MobileBindRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MobileBindRepository newInstance() {
    return new MobileBindRepository();
  }

  // The holder class defers building the shared factory until create first touches it.
  public static final class InstanceHolder {
    private static final MobileBindRepository_Factory INSTANCE = new MobileBindRepository_Factory();

    private InstanceHolder() {}
  }
}
