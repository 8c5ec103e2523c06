/*
 * Holds a config response made of a status code, a message and a ConfigPayload. It also adds
 * extensions that format a SimpleModel payload string as card data for display.
 */
package tj.alif.mobi.repositories.config

class ConfigModel {

    var code: Int = 0
        private set

    private var message: String? = null

    var payload: ConfigPayload? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfigModel) return false

        if (code != other.code) return false
        if (message != other.message) return false
        return payload == other.payload
    }

    override fun hashCode(): Int {
        var result = code
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (payload?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ConfigModel(code=$code, message=$message, payload=$payload)"
    }
}

/**
 * Splits payload into four groups of four, separated by four spaces: 1234567812345678 becomes 1234
 * 5678    1234    5678. The payload must have at least 12 characters, or substring throws.
 */
fun SimpleModel.getCardNumber(): String {
    return "${payload.take(4)}    ${payload.substring(4, 8)}    ${
        payload.substring(
            8,
            12
        )
    }    ${payload.takeLast(4)}"
}

/**
 * Prefixes the payload with the label CVV and leaves the payload itself unchanged.
 */
fun SimpleModel.getCardCVV(): String {
    return "CVV $payload"
}
