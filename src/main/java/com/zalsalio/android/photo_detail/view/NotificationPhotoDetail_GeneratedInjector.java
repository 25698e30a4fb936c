/*
 * Declares one entry point for filling the injected members of a given NotificationPhotoDetail.
 */
package com.zalsalio.android.photo_detail.view;

public interface NotificationPhotoDetail_GeneratedInjector {
  void injectNotificationPhotoDetail(NotificationPhotoDetail notificationPhotoDetail);
}
