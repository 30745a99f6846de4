/*
 * Dagger factory for MineRepository: each get call builds a new instance through the no-argument
 * constructor, while create returns one shared factory.
 */
package com.caldavio.citypackage.model.repository;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MineRepository_Factory implements Factory<MineRepository> {
  @Override
  public MineRepository get() {
    return newInstance();
  }

  public static MineRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MineRepository newInstance() {
    return new MineRepository();
  }

  // The holder class defers building the shared factory until create first runs.
  public static final class InstanceHolder {
    private static final MineRepository_Factory INSTANCE = new MineRepository_Factory();

    private InstanceHolder() {}
  }
}
