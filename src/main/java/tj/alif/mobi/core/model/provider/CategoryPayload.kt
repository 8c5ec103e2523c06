/*
 * Bundles a base URL with optional category and provider lists and makes the bundle Parcelable.
 * Each list is written as a presence flag, then a count, then each element's own parcel form, and
 * the constructor reads them back in that same sequence.
 */
package tj.alif.mobi.core.model.provider

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CategoryPayload (
    val baseurl: String = "",
    val categories:List<CategoriesPayload>?=null,
    val providers: List<ProvidersPayload>?=null
): Parcelable {
    /**
     * baseurl is read first. It is a non-null String when written, so the !! holds for parcels
     * written by this class.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        when (parcel.readInt()){
            0->null
            else-> ArrayList<CategoriesPayload>().also { cat ->
                repeat(parcel.readInt()){
                    cat.add(CategoriesPayload.CREATOR.createFromParcel(parcel))
                }
            }
        },
        when(parcel.readInt()){
            0-> null
            else-> ArrayList<ProvidersPayload>().also {pro ->
                repeat(parcel.readInt()){
                    pro.add(ProvidersPayload.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(baseurl)
        when (categories){
            null -> parcel.writeInt(0)
            else->{
                parcel.writeInt(1)
                // Writing the size before the elements tells the reader how many times to repeat
                // createFromParcel.
                parcel.writeInt(categories.size)
                for (i in categories){
                    i.writeToParcel(parcel,flags)
                }
            }
        }
        when (providers){
            null -> parcel.writeInt(0)
            else->{
                parcel.writeInt(1)
                // Providers follow all category records, so category parsing must consume exactly
                // what each CategoriesPayload wrote.
                parcel.writeInt(providers.size)
                for (i in providers){
                    i.writeToParcel(parcel,flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<CategoryPayload> {
        override fun createFromParcel(parcel: Parcel): CategoryPayload = CategoryPayload(parcel)
        override fun newArray(size: Int): Array<CategoryPayload?> = arrayOfNulls(size)
    }
}
