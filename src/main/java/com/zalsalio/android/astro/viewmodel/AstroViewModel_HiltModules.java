/*
 * Registers AstroViewModel with Hilt. BindsModule maps the fully qualified class name to the view
 * model in a ViewModel multibinding map. KeyModule adds that same name to a set of strings.
 */
package com.zalsalio.android.astro.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AstroViewModel_HiltModules {
  /**
   * With a private constructor, the outer class serves only as a container for the two modules.
   */
  private AstroViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zalsalio.android.astro.viewmodel.AstroViewModel")
    public abstract ViewModel binds(AstroViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must match the @StringKey on binds, since the set entry and the map key pair
      // up by name.
      return "com.zalsalio.android.astro.viewmodel.AstroViewModel";
    }
  }
}
