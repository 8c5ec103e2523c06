/*
 * Holds one story with its seen state, last shown position, creation and expiry dates and mutable
 * item list, parcelable for passing between Android components.
 */
package tj.alif.mobi.repositories.stories

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

import java.util.Date

@Keep
@Parcelize
data class Story(

    var id: Int,

    var name: String,

    var iconName: String,

    var isAttached: Boolean = false,

    var lastShownPosition: Int,

    var isSeen: Boolean,

    var expiresAt: Date,

    var createdAt: Date,

    var items : MutableList<StoryItem>

) : Parcelable
