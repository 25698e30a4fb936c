/*
 * Stores two boolean flags, one for text-to-speech and one for video, in a Preferences DataStore
 * named "MEDIA_SERVICE", and reads them back as flows. Setters suspend while one key is written.
 * Getters turn the store's data stream into a single flag, giving false when the key is absent or
 * a read fails with IOException.
 */
package com.zalsalio.android.util.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

@Singleton
class DataStoreManager @Inject constructor(context: Context) {

    companion object {
        val statusKeyTextToSpeech: Preferences.Key<Boolean> = booleanPreferencesKey("STATUS_KEY_TEXT_TO_SPEECH")
        val statusKeyVideo: Preferences.Key<Boolean> = booleanPreferencesKey("STATUS_KEY_VIDEO")
    }

    private val Context.mediaDataStore: DataStore<Preferences> by preferencesDataStore(name = "MEDIA_SERVICE")
    private val dataStore: DataStore<Preferences> = context.mediaDataStore

    suspend fun setStatusTextToSpeech(status: Boolean) {
        // edit suspends until the change has been written, and then the data flows read by the
        // getters emit the new value.
        dataStore.edit {
            it[statusKeyTextToSpeech] = status
        }
    }

    suspend fun setStatusVideo(status: Boolean) {
        dataStore.edit {
            it[statusKeyVideo] = status
        }
    }

    fun getStatusVideo(): Flow<Boolean> = dataStore.data
        .catch {
            // A read IOException becomes empty preferences, so the map below yields false. Any
            // other error reaches the collector.
            if (it is IOException) {
                emit(emptyPreferences())
            } else {
                throw it
            }
        }
        .map {
            // A key that has never been set reads as false.
            it[statusKeyVideo] ?: false
        }

    fun getStatusTextToSpeech(): Flow<Boolean> = dataStore.data
        .catch {
            if (it is IOException) {
                emit(emptyPreferences())
            } else {
                throw it
            }
        }
        .map {
            it[statusKeyTextToSpeech] ?: false
        }

}
