/*
 * Parses account check JSON into optional message, invoice amount and loan balance fields,
 * returning null when parsing fails.
 */
package tj.alif.mobi.core.model.payment

import android.util.Log
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

@Keep
data class CheckAccountPayload(
        val message: String?,
        @Json(name = "invoice_amount") val invoiceAmount: String?,
        val loanBalance: String?,
) {
        companion object {
                fun checkAccountParser(text: String): CheckAccountPayload? = try {
                        // A new Moshi instance is built on each call; the !! makes a literal JSON
                        // null throw, so that case also ends in the null return.
                        Moshi.Builder()
                                .add(KotlinJsonAdapterFactory())
                                .build()
                                .adapter(CheckAccountPayload::class.java)
                                .fromJson(text)!!
                } catch (e: Exception) {
                        Log.d("TEST", e.message.toString())
                        null
                }
        }
}
