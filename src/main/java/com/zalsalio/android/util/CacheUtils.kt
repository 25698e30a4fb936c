/*
 * Empties the app's cache directory depth first, deleting the children before their parent, and
 * then deletes the directory itself.
 */
package com.zalsalio.android.util

import android.content.Context

import java.io.File

object CacheUtils {

    fun deleteCache(context: Context) {
        // Exceptions are swallowed and the Boolean from deleteDir is discarded, so callers cannot
        // tell whether the deletion finished.
        try {
            deleteDir(context.cacheDir)
        } catch (ignored: Exception) {
        }
    }

    // Recursively deletes a file or directory; returns false as soon as any deletion fails.
    private fun deleteDir(dir: File?): Boolean {
        if (dir != null && dir.isDirectory) {
            // A null listing is treated as empty, so the delete of the directory is still
            // attempted.
            for (child in dir.list() ?: emptyArray()) {
                val success = deleteDir(File(dir, child))
                if (!success) {
                    return false
                }
            }
            return dir.delete()
        } else if (dir != null && dir.isFile) {
            return dir.delete()
        } else {
            return false
        }
    }
}
