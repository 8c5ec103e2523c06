/*
 * One story item with text, title and image name, parcelable and JSON-convertible.
 */
package tj.alif.mobi.repositories.stories

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class StoryItem (

    var id: Int,

    var text: String,

    var title: String,

    var imageName: String
) : Parcelable
