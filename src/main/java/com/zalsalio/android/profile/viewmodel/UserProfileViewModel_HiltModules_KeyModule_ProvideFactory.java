/*
 * Gives Dagger the UserProfileViewModel key string. It calls KeyModule.provide and passes the
 * result through Preconditions.checkNotNullFromProvides, which rejects a null from the provides
 * method.
 */
package com.zalsalio.android.profile.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UserProfileViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder makes the JVM create the one stateless factory on the first call to create,
   * and no earlier.
   */
  private static final class InstanceHolder {
    private static final UserProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
