/*
 * Declares an empty public class with no members of its own.
 */
package com.zalsalio.android;

public class DataBindingTriggerClass {
}
