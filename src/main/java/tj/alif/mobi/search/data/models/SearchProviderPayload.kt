/*
 * Carries a count and an optional list of SearchPagingData through a Parcel. It uses the same
 * layout as the category payload: count, a presence flag, the item total, then each record written
 * and read inline through SearchPagingData's own methods.
 */
package tj.alif.mobi.search.data.models

import android.os.Parcel
import android.os.Parcelable

data class SearchProviderPayload(
    val count: Int,
    val items: List<SearchPagingData>?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(count)
            if (items == null) {
                // Writing 0 marks a null list, and nothing else follows it. Writing 1 means the
                // item total and the records come next.
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(items.size)
                // Records are written inline with no class name, which is why reading calls
                // SearchPagingData.CREATOR directly.
                items.forEach { itemPayload -> itemPayload.writeToParcel(this, flags) }
            }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SearchProviderPayload> {

        override fun createFromParcel(source: Parcel): SearchProviderPayload {
            var items: MutableList<SearchPagingData>? = null
            val count = source.readInt()
            val isNotNullItems = source.readInt()
            // Any nonzero flag means a list follows, so an item total of 0 gives back an empty
            // list rather than null.
            if (isNotNullItems != 0) {
                val itemsCount = source.readInt()
                items = mutableListOf()
                for (i in 0 until itemsCount) {
                    items.add(
                        SearchPagingData.CREATOR.createFromParcel(source)
                    )
                }
            }
            return SearchProviderPayload(count, items)
        }

        override fun newArray(size: Int): Array<out SearchProviderPayload?> = arrayOfNulls(size)
    }
}
