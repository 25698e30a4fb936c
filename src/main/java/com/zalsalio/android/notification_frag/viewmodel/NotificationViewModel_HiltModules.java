/*
 * Registers NotificationViewModel with Hilt through two Dagger modules. BindsModule contributes
 * the view model to a string-keyed ViewModel map, and KeyModule contributes the matching
 * class-name string to a set, so both refer to the same key.
 */
package com.zalsalio.android.notification_frag.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationViewModel_HiltModules {
  private NotificationViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * This key must stay equal to the string KeyModule.provide returns.
     */
    @Binds
    @IntoMap
    @StringKey("com.zalsalio.android.notification_frag.viewmodel.NotificationViewModel")
    public abstract ViewModel binds(NotificationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zalsalio.android.notification_frag.viewmodel.NotificationViewModel";
    }
  }
}
