/*
 * Declares the hook a component uses to inject an AllShowDetail.
 */
package com.zalsalio.android.audio.view;

public interface AllShowDetail_GeneratedInjector {
  void injectAllShowDetail(AllShowDetail allShowDetail);
}
