/*
 * Groups one User with four lists whose elements are untyped.
 */
package com.zalsalio.android.registration.model

data class Data(
    val extra: List<Any>,
    val location: List<Any>,
    val payment: List<Any>,
    val subscription: List<Any>,
    val user: User
)
