/*
 * Supplies the fragment passed at construction, unchanged, on every invocation.
 */
package com.zalsalio.android.article_detail.view

import androidx.fragment.app.Fragment

internal class ArticleDetailFragmentSelfProducer(private val thisViewModels: Fragment) : Function0<Fragment> {
  override fun invoke(): Fragment = thisViewModels
}
