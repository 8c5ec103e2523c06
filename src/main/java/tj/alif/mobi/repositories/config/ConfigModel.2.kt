package tj.alif.mobi.repositories.config

/**
 * Splits a 16-character payload into four groups of four. A payload shorter than 12 characters
 * throws.
 */
fun SimpleModel.getCardNumber(): String {
    return "${payload.take(4)}    ${payload.substring(4, 8)}    ${
        payload.substring(
            8,
            12
        )
    }    ${payload.takeLast(4)}"
}

fun SimpleModel.getCardCVV(): String {
    return "CVV $payload"
}
