package com.zalsalio.android.util.downloader

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment

/**
 * Saves a photo through the system DownloadManager into Downloads (Android 13 and later need no
 * storage permission for that); the system shows the progress and the finished file. A blank URL
 * queues nothing and gives -1.
 */
class AndroidDownloader(private val context: Context) {
    fun downloadFile(url: String): Long {
        // The gallery hands "" for a photo without an image; there is nothing to fetch then.
        if (url.isBlank()) return -1L
        val request = DownloadManager.Request(Uri.parse(url))
            .setMimeType("image/jpeg")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "${System.currentTimeMillis()}.jpg")
        return context.getSystemService(DownloadManager::class.java).enqueue(request)
    }
}
