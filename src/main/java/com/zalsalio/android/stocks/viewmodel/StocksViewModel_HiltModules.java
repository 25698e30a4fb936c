/*
 * Declares two Dagger modules for StocksViewModel: BindsModule places it in a ViewModel map under
 * its full class name, and KeyModule adds that same name to a string set.
 */
package com.zalsalio.android.stocks.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StocksViewModel_HiltModules {
  private StocksViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key equal to the KeyModule string so the map entry and the set entry correspond.
     */
    @Binds
    @IntoMap
    @StringKey("com.zalsalio.android.stocks.viewmodel.StocksViewModel")
    public abstract ViewModel binds(StocksViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zalsalio.android.stocks.viewmodel.StocksViewModel";
    }
  }
}
