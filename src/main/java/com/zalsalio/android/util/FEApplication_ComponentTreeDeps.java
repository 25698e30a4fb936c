/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.zalsalio.android.util;

public final class FEApplication_ComponentTreeDeps {
}
