/*
 * Bundles the optional categories, banners, providers and transactions sections of a search result
 * into one Parcelable, which SearchResultResponse reads and writes through its CREATOR.
 * writeToParcel and the parcel constructor must handle the sections in the same order: categories,
 * banners, providers, transactions. Each section is written by its own writeToParcel and read back
 * by its own CREATOR. Changing the order on one side only would make every later read start at the
 * wrong place.
 */
package tj.alif.mobi.search.data.models

import android.os.Parcel
import android.os.Parcelable

data class SearchResultPayload(
    val categories: SearchCategoryPayload?,
    private val banners: SearchBannerPayload?,
    val providers: SearchProviderPayload?,
    val transactions: TransactionsPayload?,
) : Parcelable {
    // Each nullable part is preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else SearchCategoryPayload.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else SearchBannerPayload.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else SearchProviderPayload.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else TransactionsPayload.CREATOR.createFromParcel(parcel)
    )

    /**
     * When only providers is set, the parcel holds 0, 0, 1, the providers body and then 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (categories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            categories.writeToParcel(parcel, flags)
        }
        if (banners == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            banners.writeToParcel(parcel, flags)
        }
        if (providers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            providers.writeToParcel(parcel, flags)
        }
        if (transactions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            transactions.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * unmarshalling looks up; it passes reads to the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<SearchResultPayload> {
        override fun createFromParcel(parcel: Parcel): SearchResultPayload {
            return SearchResultPayload(parcel)
        }

        /**
         * The returned slots are all null until the caller fills them.
         */
        override fun newArray(size: Int): Array<SearchResultPayload?> {
            return arrayOfNulls(size)
        }
    }
}
