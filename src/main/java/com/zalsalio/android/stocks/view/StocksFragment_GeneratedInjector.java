/*
 * Declares the one entry point that injects members into a StocksFragment instance.
 */
package com.zalsalio.android.stocks.view;

public interface StocksFragment_GeneratedInjector {
  void injectStocksFragment(StocksFragment stocksFragment);
}
