/*
 * Dagger factory for WxRelatedRepository: each get call builds a new instance through the
 * no-argument constructor, while create returns one shared factory.
 */
package com.caldavio.citypackage.model.repository;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WxRelatedRepository_Factory implements Factory<WxRelatedRepository> {
  @Override
  public WxRelatedRepository get() {
    return newInstance();
  }

  public static WxRelatedRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WxRelatedRepository newInstance() {
    return new WxRelatedRepository();
  }

  // The holder class defers building the shared factory until create first touches it.
  public static final class InstanceHolder {
    private static final WxRelatedRepository_Factory INSTANCE = new WxRelatedRepository_Factory();

    private InstanceHolder() {}
  }
}
