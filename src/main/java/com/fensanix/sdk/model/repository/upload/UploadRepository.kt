package com.fensanix.sdk.model.repository.upload

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fensanix.sdk.api.MediaApi
import com.fensanix.sdk.model.SdkContext
import com.fensanix.sdk.model.storage.SharedStorage
import com.fensanix.sdk.support.async.Schedulers

/** A file the client sends: its name and how far it got. */
data class FileState(val name: String, val state: String)

/** The client's files on their way to the files host that the widget's config names. */
interface UploadRepository {
    val files: LiveData<List<FileState>>
    fun setHost(filesHost: String)
    fun clear()
}

class UploadRepositoryImpl(
    private val sdkContext: SdkContext,
    private val schedulers: Schedulers,
    private val api: MediaApi,
    private val storage: SharedStorage,
) : UploadRepository {
    override val files = MutableLiveData<List<FileState>>(emptyList())
    override fun setHost(filesHost: String) { storage.filesHost = filesHost }
    override fun clear() = files.postValue(emptyList())
}
