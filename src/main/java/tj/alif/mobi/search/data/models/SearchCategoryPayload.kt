/*
 * Carries a count and an optional list of providers through a Parcel. A presence flag separates a
 * null list from an empty one, and each provider is written and read inline through ProviderData's
 * own methods.
 */
package tj.alif.mobi.search.data.models

import android.os.Parcel
import android.os.Parcelable

data class SearchCategoryPayload(
    val count: Int,
    val items: List<ProviderData>?
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(count)
            // The flag keeps null and empty apart: null writes count and 0, while an empty list
            // writes count, 1 and 0. Two providers give count, 1, 2 and then two provider records.
            if (items == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(items.size)
                // Calling writeToParcel directly writes no class name, so the reader must call
                // ProviderData.CREATOR itself rather than readParcelable.
                items.forEach { itemProviderData -> itemProviderData.writeToParcel(this, flags) }
            }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SearchCategoryPayload> {

        override fun createFromParcel(source: Parcel): SearchCategoryPayload {
            var providerDataItems: MutableList<ProviderData>? = null
            val count = source.readInt()
            val isNotNullProviderItems = source.readInt()
            // Any nonzero flag counts as a present list.
            if (isNotNullProviderItems != 0) {
                val providerCount = source.readInt()
                providerDataItems = mutableListOf()
                for (i in 0 until providerCount) {
                    providerDataItems.add(ProviderData.CREATOR.createFromParcel(source))
                }
            }
            return SearchCategoryPayload(count, providerDataItems)
        }

        override fun newArray(size: Int): Array<out SearchCategoryPayload?> = arrayOfNulls(size)
    }
}
