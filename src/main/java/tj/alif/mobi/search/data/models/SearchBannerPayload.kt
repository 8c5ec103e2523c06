/*
 * Carries a count and a list of banner payloads across a Parcel. The item total is written ahead
 * of the items so the reader knows how many to read back.
 */
package tj.alif.mobi.search.data.models

import android.os.Parcel
import android.os.Parcelable
import tj.alif.mobi.core.model.ui.response.BannerPayload

data class SearchBannerPayload(
    val count: Int,
    val items: List<BannerPayload>
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // count is written as its own field and is not tied to items.size.
            writeInt(count)
            writeInt(items.size)
            // writeParcelable records each item's class name before its data, which is why reading
            // needs a class loader.
            items.forEach { item -> writeParcelable(item, flags) }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SearchBannerPayload> {

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): SearchBannerPayload {
            val count = source.readInt()
            val itemsCount = source.readInt()
            // The list is built as nullable because readParcelable returns a nullable type. It is
            // cast to the declared list type on return.
            val items: MutableList<BannerPayload?> = mutableListOf()
            for (i in 0 until itemsCount) {
                items.add(source.readParcelable(SearchBannerPayload::class.java.classLoader))
            }
            return SearchBannerPayload(count, items as List<BannerPayload>)
        }

        override fun newArray(size: Int): Array<out SearchBannerPayload?> = arrayOfNulls(size)
    }
}
