/*
 * Declares one entry point for filling the injected members of a given NotificationFragment.
 */
package com.zalsalio.android.notification_frag.view;

public interface NotificationFragment_GeneratedInjector {
  void injectNotificationFragment(NotificationFragment notificationFragment);
}
