package com.fensanix.sdk.model.repository.media

import androidx.lifecycle.LiveData

/** A shared file's name and whether it can still be had. */
interface MediaRepository {
    fun getMediaItemState(path: String): LiveData<MediaItemState>
}
