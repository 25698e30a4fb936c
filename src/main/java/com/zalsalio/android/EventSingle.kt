package com.zalsalio.android

/**
Used as a wrapper for data that is exposed via a LiveData that represents an event.
 */

open class EventSingle<out T>(private val content: T) {

    private var hasBeenHandled = false
    private var oldContent: Any? = null

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandled(): T? {

        // oldContent starts as null, so this reset only matters on the first call. Afterwards it
        // always equals content.
        if (content != oldContent) {
            hasBeenHandled = false
        }
        val value = if (hasBeenHandled) null else content
        oldContent = content
        hasBeenHandled = if (hasBeenHandled) {
            true
        } else {
            true
        }
        return value
    }

    /**
     * Returns the content, even if it's already been handled.
     */
    fun peekContent(): T = content
}
