/*
 * Converts a JSON object from the server into an AuthPayload through Moshi. Each known key is read
 * by name, and any missing key falls back to a default. FACTORY hands out the adapter only for the
 * exact AuthPayload class. fromJson builds the payload only after the whole object has been read,
 * and toJson writes back only its string form.
 */
package tj.alif.mobi.networking.custom.transformation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import tj.alif.mobi.repositories.auth.AuthPayload

class AuthPayloadAdapter() : JsonAdapter<AuthPayload?>() {

    companion object {
        val FACTORY = Factory { type, annotations, moshi ->
            if (type == AuthPayload::class.java) AuthPayloadAdapter() else null
        }
    }

    override fun fromJson(reader: JsonReader): AuthPayload? {

        val peek = reader.peek()

        // Any token other than an object start ends in a null result, whether it is a JSON null, a
        // string or an array; exceptions thrown while reading are printed and not passed on.
        if (peek != JsonReader.Token.BEGIN_OBJECT) {
            try {
                val value = reader.readJsonValue()
                if (value == null) {
                    reader.nextNull<Unit>()
                    return null
                }
            } catch (e: Exception) {
                print(e)
            }

            return null
        } else {
            reader.beginObject()
            var phone = ""
            var pin = ""
            var firstName = ""
            var lastName = ""
            var status = ""
            var authToken = ""
            var maskedPhone = ""
            var id = 0
            var verified = false
            var hasVerifiedEmail = false
            // Defaults to 1, not 0, when the response has no countryId key.
            var countryID = 1

            // Keys may arrive in any order; unknown keys are skipped so the reader stays aligned
            // on the next name.
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "phone" -> phone = reader.nextString()
                    "pin" -> pin = reader.nextString()
                    "firstName" -> firstName = reader.nextString()
                    "lastName" -> lastName = reader.nextString()
                    "status" -> status = reader.nextString()
                    "authToken" -> authToken = reader.nextString()
                    "id" -> id = reader.nextInt()
                    "verified" -> verified = reader.nextBoolean()
                    "masked" -> maskedPhone = reader.nextString()
                    "hasVerifiedEmail" -> hasVerifiedEmail = reader.nextBoolean()
                    "countryId" -> countryID = reader.nextInt()
                    else -> reader.skipValue()
                }
            }

            reader.endObject()
            return AuthPayload(
                id,
                phone,
                pin,
                firstName,
                lastName,
                verified,
                status,
                authToken,
                hasVerifiedEmail,
                maskedPhone,
                countryID
            )
        }
    }

    /**
     * Writes one JSON string (or null), not an object, so passing this output back to fromJson
     * gives null.
     */
    override fun toJson(writer: JsonWriter, payload: AuthPayload?) {
        writer.value(payload?.toString())
    }

    override fun toString(): String {
        return "AuthPayloadAdapter(payload)"
    }
}
