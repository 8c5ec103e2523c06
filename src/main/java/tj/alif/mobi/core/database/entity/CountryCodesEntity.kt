/*
 * Room row for a dialing-code entry in the countryCodes table. It is also Parcelable and can be
 * turned into a CountryModel. writeToParcel and createFromParcel must handle the same fields in
 * the same order. asExternal maps fields by their Gson names.
 */
package tj.alif.mobi.core.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.GsonBuilder
import tj.alif.mobi.core.model.config.CountryModel
import tj.alif.mobi.core.model.config.CountryNames

@Keep
@Entity(tableName = "countryCodes")
data class CountryCodesEntity(
    @PrimaryKey(autoGenerate = true)
    val uniqueId: Int?,
    var name: CountryNames,
    @ColumnInfo(name = "dialCode")
    var dial_code: String,
    var code: String,
    var mcc: String,
    var locationId: Int,
    var format: String,
    var regex: String = ""
) : Parcelable {

    fun asExternal(): CountryModel {
        val converter = GsonBuilder().create()
        return converter.fromJson(
            converter.toJson(this),
            CountryModel::class.java

        ).copy()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nullable id is written as a flag followed by the value: null writes only 0, and an
        // id of 5 writes 1 and then 5.
        if(uniqueId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(uniqueId)
        }

        parcel.writeParcelable(name, flags)
        parcel.writeString(dial_code)
        parcel.writeString(code)
        parcel.writeString(mcc)
        parcel.writeInt(locationId)
        parcel.writeString(format)
        parcel.writeString(regex)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CountryCodesEntity> {
        override fun createFromParcel(parcel: Parcel): CountryCodesEntity {
            // Reads fields in write order. The first int decides whether a second int holds the
            // id, and each !! throws if the Parcel held a null there.
            return CountryCodesEntity(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readParcelable(CountryCodesEntity::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<CountryCodesEntity?> {
            return arrayOfNulls(size)
        }
    }


}
