/*
 * Holds one provider field's id and entered value, the pair sent as the fields list of an account
 * check. It is Parcelable. Its companion converts lists both ways: to an org.json array by hand,
 * and from a JSON string through Moshi. Both directions use the key "val" for the value, which
 * matches the Gson and Moshi name annotations.
 */
package tj.alif.mobi.core.model.provider

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import org.json.JSONArray
import org.json.JSONObject

@Keep
@JsonClass(generateAdapter = true)
data class ProviderFieldsModel(
        val id: String = "",
        @SerializedName("val")
        @Json(name = "val")
        val value: String = ""
) : Parcelable {
    /**
     * Both reads are asserted non-null; this holds because writeToParcel writes id and then value
     * from non-null properties.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProviderFieldsModel> {
            override fun createFromParcel(parcel: Parcel): ProviderFieldsModel {
                return ProviderFieldsModel(parcel)
            }

            override fun newArray(size: Int): Array<ProviderFieldsModel?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Builds each object by hand with the keys id and val, so an empty list yields [].
         */
        fun toJsonArray(list: List<ProviderFieldsModel>): JSONArray{
            val jsonArray = JSONArray()
            list.forEach {
                val jsonObject = JSONObject()
                jsonObject.put("id", it.id)
                jsonObject.put("val", it.value)
                jsonArray.put(jsonObject)
            }
            return jsonArray
        }

        fun toListProviderFields(json: String): List<ProviderFieldsModel> {

            // A new Moshi instance is built on every call, with KotlinJsonAdapterFactory added
            // after Moshi's built-in adapters.
            val moshi: Moshi = Moshi.Builder()
                    .addLast(KotlinJsonAdapterFactory())
                    .build()
            val listMyData = Types.newParameterizedType(
                    List::class.java,
                    ProviderFieldsModel::class.java
            )

            val adapter: JsonAdapter<List<ProviderFieldsModel>> =
                    moshi.adapter(listMyData)

            // A JSON null literal gives an empty list instead of null. Malformed input is not
            // caught here and fails inside the adapter.
            return adapter.fromJson(json) ?: emptyList()
        }
    }
}
