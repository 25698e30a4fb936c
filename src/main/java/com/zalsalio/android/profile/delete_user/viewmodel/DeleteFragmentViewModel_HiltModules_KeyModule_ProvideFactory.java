/*
 * Presents KeyModule.provide as a Dagger Factory of String; get delegates to the static provide
 * method.
 */
package com.zalsalio.android.profile.delete_user.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeleteFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DeleteFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Wraps the module's result in a null check that throws if provide ever returns null.
    return Preconditions.checkNotNullFromProvides(DeleteFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loaded on the first create call, so the one shared factory instance is made once and only when
   * first asked for.
   */
  private static final class InstanceHolder {
    private static final DeleteFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeleteFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
