package com.zalsalio.android.util.extensions

import android.os.SystemClock
import android.view.View

/**
 * Click listener that ignores a tap coming within debounceTime ms of the last one it let through,
 * so a double tap opens a screen or sends a request only once.
 */
fun View.clickWithDebounce(debounceTime: Long = 600L, action: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener { view ->
        if (SystemClock.elapsedRealtime() - lastClickTime >= debounceTime) {
            lastClickTime = SystemClock.elapsedRealtime()
            action(view)
        }
    }
}
