/*
 * Holds the paging and search-text parameters for a category search and makes them Parcelable.
 * Each nullable count is written as a presence flag followed by its value.
 */
package tj.alif.mobi.core.model.provider

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CategorySearchRequest(
    val rowsOffset: Int? = 0,
    val rowsLimit: Int? = 10,
    val search: String? = ""
):Parcelable{
    /**
     * Arguments are passed explicitly, so a parcelled null offset or limit stays null instead of
     * falling back to the defaults of 0 and 10.
     */
    constructor(parcel: Parcel) : this(
        when(parcel.readInt()){
            0-> null
            else-> parcel.readInt()
        },
        when(parcel.readInt()){
            0-> null
            else-> parcel.readInt()
        },
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Offset is written before limit to match the constructor's read order. Swapping them
        // would swap the two values when reading.
        when (rowsOffset){
            null-> parcel.writeInt(0)
            else->{
                parcel.writeInt(1)
                parcel.writeInt(rowsOffset)
            }
        }
        when (rowsLimit){
            null-> parcel.writeInt(0)
            else->{
                parcel.writeInt(1)
                parcel.writeInt(rowsLimit)
            }
        }
        parcel.writeString(search)
    }

    companion object CREATOR : Parcelable.Creator<CategorySearchRequest> {
        override fun createFromParcel(parcel: Parcel): CategorySearchRequest = CategorySearchRequest(parcel)
        override fun newArray(size: Int): Array<CategorySearchRequest?> = arrayOfNulls(size)
    }

}
