/*
 * Holds two Dagger modules that register DeleteFragmentViewModel with Hilt: BindsModule adds it to
 * a map of ViewModel keyed by its fully qualified class name, and KeyModule contributes that same
 * name to a set.
 */
package com.zalsalio.android.profile.delete_user.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DeleteFragmentViewModel_HiltModules {
  private DeleteFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key literal must stay identical to the string KeyModule.provide returns, since the two
     * bindings share it.
     */
    @Binds
    @IntoMap
    @StringKey("com.zalsalio.android.profile.delete_user.viewmodel.DeleteFragmentViewModel")
    public abstract ViewModel binds(DeleteFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zalsalio.android.profile.delete_user.viewmodel.DeleteFragmentViewModel";
    }
  }
}
