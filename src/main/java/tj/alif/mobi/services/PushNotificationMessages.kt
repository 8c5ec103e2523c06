/*
 * Holds the fields of a push notification payload and converts it to and from JSON through a Moshi
 * adapter built anew on each call. @Keep stops shrinking from renaming or removing the properties,
 * whose names serve as the JSON keys.
 */
package tj.alif.mobi.services

import androidx.annotation.Keep
import com.squareup.moshi.Moshi
import java.io.IOException

@Keep
data class PushNotificationMessages(

        var title:String? = null,
        var message:String? = null,
        var category:String? = null,
        var sectionName:String? = null,
        var serviceID:String? = null,
        var transactionID:String? = null,
        var userPhone:String? = null,
        var partnerName:String? = null,
        var cashBackID:String? = null,
        var cashBackCategoryID:String? = null){

        /**
         * Returns a new parsed instance rather than filling this one; an IOException, such as from
         * malformed JSON, gives null.
         */
        fun fromJson(json: String): PushNotificationMessages? {
                val moshi: Moshi = Moshi.Builder().build()
                val pmAdapter = moshi.adapter<PushNotificationMessages>(PushNotificationMessages::class.java)
                try {
                        return pmAdapter.fromJson(json)
                } catch (e: IOException) {
                        return null
                }
        }

        fun toJson(): String {
                val moshi: Moshi = Moshi.Builder().build()
                val pmAdapter = moshi.adapter<PushNotificationMessages>(PushNotificationMessages::class.java)
                return pmAdapter.toJson(this)
        }
}
