/*
 * A plain list of also-read items, used directly as the adapter's data.
 */
package com.zalsalio.android.article_detail_infinite.model

class AlsoReadResponse : ArrayList<AlsoReadResponseItem>()
