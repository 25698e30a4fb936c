/*
 * Registers AutoViewModel with Hilt's ViewModel support in two halves. KeyModule adds the class's
 * fully qualified name to a set of strings, and BindsModule puts the injected AutoViewModel into a
 * ViewModel map keyed by that same string.
 */
package com.zalsalio.android.auto.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AutoViewModel_HiltModules {
  private AutoViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string matches the @StringKey on binds below, so editing one without the other leaves
      // the set entry and map key out of step.
      return "com.zalsalio.android.auto.viewmodel.AutoViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zalsalio.android.auto.viewmodel.AutoViewModel")
    public abstract ViewModel binds(AutoViewModel vm);
  }
}
