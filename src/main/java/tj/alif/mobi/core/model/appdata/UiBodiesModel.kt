/*
 * Parcels a titled group of UI bodies with an optional header, writing each field by hand. The
 * title goes first as a string, then the header behind a 0/1 presence flag. The bodies follow as a
 * flag, a count and each UiBodyModel's own record, and createFromParcel reads them back in that
 * same order.
 */
package tj.alif.mobi.core.model.appdata

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import tj.alif.mobi.core.model.transfer.UiHeader

@Keep
data class UiBodiesModel(
    val title: String?,
    val header: UiHeader?,
    val bodies: List<UiBodyModel>?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiBodiesModel> = Creator()
    }

    class Creator : Parcelable.Creator<UiBodiesModel> {
        override fun createFromParcel(parcel: Parcel): UiBodiesModel {
            return UiBodiesModel(
                parcel.readString(),
                parcel.readInt().let {
                    // Only a nonzero flag triggers the header read, and the header's record
                    // continues directly from the current parcel position.
                    if (it==0) null else UiHeader.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt().let {
                    if (it==0) null else {
                        // The count sizes the list up front, so flag 1 and count 3 yield three
                        // UiBodyModel reads in sequence.
                        val size = parcel.readInt()
                        ArrayList<UiBodyModel>(size).apply {
                            repeat(size){
                                add(
                                    UiBodyModel.CREATOR.createFromParcel(
                                        parcel
                                    )
                                )
                            }
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<UiBodiesModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // The write order must mirror the reads in Creator, or every later field is read from the
        // wrong position.
        if(header==null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            header.writeToParcel(parcel,flags)
        }
        if(bodies==null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            parcel.writeInt(bodies.size)
            bodies.forEach {
                it.writeToParcel(parcel,flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
