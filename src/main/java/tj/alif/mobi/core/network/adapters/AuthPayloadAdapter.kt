/*
 * Turns a JSON object from an auth response into an AuthPayload by walking its keys with Moshi's
 * streaming reader and copying known ones into local variables. Keys the code does not list are
 * skipped, and absent keys keep defaults. The companion factory hands this adapter to Moshi only
 * for the exact AuthPayload class.
 */
package tj.alif.mobi.core.network.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import tj.alif.mobi.core.model.auth.AuthPayload

class AuthPayloadAdapter : JsonAdapter<AuthPayload>() {

    companion object {
        /**
         * Returning null for every other type lets Moshi try its remaining factories; the
         * annotations and moshi arguments are not used.
         */
        val FACTORY = Factory { type, annotations, moshi ->
            if (type == AuthPayload::class.java) {
                AuthPayloadAdapter()
            } else {
                null
            }
        }
    }

    override fun toString(): String {
        return "AuthPayloadAdapter(payload)"
    }

    override fun fromJson(reader: JsonReader): AuthPayload? {
        // Any token other than the start of an object ends with null, whichever path below is
        // taken.
        if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) {
            try {
                if (reader.readJsonValue()==null) {
                    reader.nextNull<Unit>()
                    return null
                }
            } catch (e: Exception) {
                print(e)
            }
            return null
        }

        // Defaults apply to keys missing from the object; for example, {"phone":"x"} yields id 0,
        // countryId 1, verified false and empty strings for the other text fields.
        var phone = ""
        var pin = ""
        var firstName = ""
        var lastName = ""
        var verified = false
        var status = ""
        var token = ""
        var hasEmail = false
        var mask = ""
        var countryId = 1
        var url = ""
        var expiresIn = 0
        var correlationId = ""
        var id = 0

        reader.beginObject()
        while(reader.hasNext()){
            // Names must match exactly, and several differ from the variables (authToken to token,
            // masked to mask, hheUri to url, hasVerifiedEmail to hasEmail). A JSON null under a
            // listed key makes the matching next call throw.
            when(reader.nextName()){
                "phone"->phone = reader.nextString()
                "pin"->pin = reader.nextString()
                "status"->status = reader.nextString()
                "authToken"->token = reader.nextString()
                "hasVerifiedEmail"->hasEmail = reader.nextBoolean()
                "verified"->verified = reader.nextBoolean()
                "firstName"->firstName = reader.nextString()
                "lastName"->lastName = reader.nextString()
                "masked"->mask = reader.nextString()
                "countryId"->countryId = reader.nextInt()
                "hheUri"->url = reader.nextString()
                "id"->id = reader.nextInt()
                "expiresIn"->expiresIn = reader.nextInt()
                "correlationId"->correlationId = reader.nextString()
                else->reader.skipValue()
            }
        }
        // Consuming the closing brace leaves the reader at the value that follows, so the
        // enclosing adapter can continue.
        reader.endObject()
        return AuthPayload(
            id=id,
            phone = phone,
            pin = pin,
            status = status,
            firstName = firstName,
            lastName = lastName,
            authToken = token,
            hasVerifiedEmail = hasEmail,
            masked = mask,
            countryId = countryId,
            hheUri = url,
            expiresIn = expiresIn,
            verified = verified,
            correlationId = correlationId
        )
    }

    override fun toJson(writer: JsonWriter, value: AuthPayload?) {
        writer.value(value?.toString())
    }
}
