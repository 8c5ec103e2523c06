/*
 * Models a push notification payload and converts it to and from JSON with Moshi's reflective
 * Kotlin adapter. Each call builds a new Moshi instance and adapter. fromJson is an instance
 * method, so a caller needs an existing object, but it returns a new object and leaves the
 * receiver unchanged.
 */
package tj.alif.mobi.core.model.push

import androidx.annotation.Keep

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.io.IOException

@Keep
data class PushNotificationMessages(
    var title: String? = null,

    var message: String? = null,

    var category: String? = null,

    var sectionName: String? = null,

    var serviceID: String? = null,

    var transactionID: String? = null,

    var userPhone: String? = null,

    var partnerName: String? = null,

    var cashBackID: String? = null,

    var cashBackCategoryID: String? = null,

    var image: String? = null,

    val badge: Int = 0,

    val deepLink: String? = null,

    val pushId: String? = null,
) {
    fun fromJson(json: String): PushNotificationMessages? {
        val moshi: Moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        val jsonAdapter: JsonAdapter<PushNotificationMessages> = moshi.adapter(
            PushNotificationMessages::class.java
        )
        // Only IOException is caught and turned into null; any other exception thrown by the
        // adapter propagates to the caller.
        return try {
            jsonAdapter.fromJson(json)
        } catch (e: IOException) {
            null
        }
    }

    fun toJson(): String {
        val moshi: Moshi = Moshi.Builder()
            .addLast(KotlinJsonAdapterFactory())
            .build()
        val jsonAdapter: JsonAdapter<PushNotificationMessages> =
            moshi.adapter(PushNotificationMessages::class.java)
        return jsonAdapter.toJson(this)
    }

}
