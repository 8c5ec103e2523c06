/*
 * Carries one provider or category entry and makes it Parcelable. writeToParcel and the Parcel
 * constructor must visit the fields in the same order, and each nullable number or nested object
 * is preceded by a 0/1 presence flag. CREATOR connects the two for the framework.
 */
package tj.alif.mobi.core.model.provider

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CategoriesPayload (
    val id: Int?,                   //provider id
    override var title: String?,    //provider title
    val parent: Int? = null,        //category parent id
    override var img: String?,      //provider or category image url
    override var index: Int = 0,
    val info: MobileData?=null,
    val type: String?=null,
    val cashBackRate: String?=null,
    val cashBackLimit: String?=null,
    val serviceName: String?=null
):Parcelable,IProviders{
    /**
     * Each if or when first consumes the presence flag and reads the value only when the flag is
     * nonzero. For example, id 5 arrives as 1 then 5, and a null id arrives as a lone 0.
     */
    constructor(parcel: Parcel) : this (
        if (parcel.readInt()==0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt()==0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        when(parcel.readInt()){
            0-> null
            else-> MobileData.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Int cannot go through writeInt directly, so a flag comes first. Changing this
        // order shifts every later field when reading.
        if (id==null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(title)
        if (parent==null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(parent)
        }
        parcel.writeString(img)
        parcel.writeInt(index)
        // The nested MobileData writes itself inline right after its flag, so the reader hands the
        // same parcel to MobileData.CREATOR at the matching position.
        when (info){
            null -> parcel.writeInt(0)
            else->{
                parcel.writeInt(1)
                info.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(type)
        parcel.writeString(cashBackRate)
        parcel.writeString(cashBackLimit)
        parcel.writeString(serviceName)
    }

    companion object CREATOR : Parcelable.Creator<CategoriesPayload> {
        override fun createFromParcel(parcel: Parcel): CategoriesPayload = CategoriesPayload(parcel)
        override fun newArray(size: Int): Array<CategoriesPayload?> = arrayOfNulls(size)
    }
}
