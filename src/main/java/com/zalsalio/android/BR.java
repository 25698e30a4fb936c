/*
 * Declares class BR with one public int constant, _all, equal to zero.
 */
package com.zalsalio.android;

public class BR {
  public static final int _all = 0;
}
