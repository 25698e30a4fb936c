package com.zalsalio.android.photo_detail.viewmodel

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalsalio.android.homelist.model.ListHome
import com.zalsalio.android.photo_detail.model.PhotoDetailModel
import com.zalsalio.android.util.FERepository
import java.io.File
import java.net.URL
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A photo gallery: its feed (the article detail feed of the gallery post), the paged gallery model,
 * and saving a photo to a folder.
 */
@HiltViewModel
class PhotoDetailViewModel @Inject constructor(private val feRepository: FERepository) : ViewModel() {

    val photoDetailFeedLiveData: LiveData<List<ListHome>> get() = feRepository.getArticleDetailFeedLiveData()

    fun loadPhotoDetailFeed(url: String) {
        viewModelScope.launch { feRepository.getArticleDetailFeed(url) }
    }

    suspend fun loadPhotoDetailRootFeed(url: String): PhotoDetailModel? = feRepository.getPhotoDetailRoot(url)

    /**
     * Copies the photo at imageUrl to folderPath/fileName and says so in a toast. Without the storage
     * permission it asks for it (permissionRequestCode) instead, and the user taps again.
     */
    fun downloadImageWithPermissionCheck(
        activity: Activity, context: Context, imageUrl: String, folderPath: String, fileName: String, permissionRequestCode: Int
    ) {
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, arrayOf(permission), permissionRequestCode)
            return
        }
        viewModelScope.launch {
            val saved = withContext(Dispatchers.IO) {
                runCatching {
                    val file = File(folderPath, fileName).apply { parentFile?.mkdirs() }
                    URL(imageUrl).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                }.isSuccess
            }
            Toast.makeText(context, if (saved) "Image saved" else "Download failed", Toast.LENGTH_SHORT).show()
        }
    }
}
