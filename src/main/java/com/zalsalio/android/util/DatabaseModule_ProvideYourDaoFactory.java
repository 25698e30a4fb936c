/*
 * Supplies the FeDao by taking a MyDatabase from the held provider and asking
 * DatabaseModule.INSTANCE.provideYourDao for the DAO. The database is therefore obtained before
 * the DAO on every get.
 */
package com.zalsalio.android.util;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideYourDaoFactory implements Factory<FeDao> {
  private final Provider<MyDatabase> databaseProvider;

  public DatabaseModule_ProvideYourDaoFactory(Provider<MyDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FeDao get() {
    return provideYourDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideYourDaoFactory create(Provider<MyDatabase> databaseProvider) {
    return new DatabaseModule_ProvideYourDaoFactory(databaseProvider);
  }

  public static FeDao provideYourDao(MyDatabase database) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing DAO fails
    // here.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideYourDao(database));
  }
}
