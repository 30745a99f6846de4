/*
 * Dagger factory for RankRepository: each get call builds a new instance through the no-argument
 * constructor, while create returns one shared factory.
 */
package com.caldavio.citypackage.model.repository;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RankRepository_Factory implements Factory<RankRepository> {
  @Override
  public RankRepository get() {
    return newInstance();
  }

  public static RankRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RankRepository newInstance() {
    return new RankRepository();
  }

  // The holder class defers building the shared factory until create first runs.
  public static final class InstanceHolder {
    private static final RankRepository_Factory INSTANCE = new RankRepository_Factory();

    private InstanceHolder() {}
  }
}
