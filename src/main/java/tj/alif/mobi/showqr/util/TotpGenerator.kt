package tj.alif.mobi.showqr.util

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.apache.commons.codec.binary.Base32

/**
 * Time-based one-time codes (RFC 6238) for the card QR that My QR shows: the card's qrSecret (Base32) keys an
 * HMAC-SHA1 of the current 30-second step, truncated to six digits, so a code is good for one step.
 */
class TotpGenerator(private val clock: () -> Long = System::currentTimeMillis) {

    fun generate(secret: String): String {
        val key = Base32().decode(secret.uppercase())
        var step = clock() / 1000 / STEP_SECONDS
        val counter = ByteArray(8)
        for (i in 7 downTo 0) {
            counter[i] = (step and 0xff).toByte()
            step = step shr 8
        }
        val mac = Mac.getInstance("HmacSHA1")
        mac.init(SecretKeySpec(if (key.isEmpty()) ByteArray(1) else key, "HmacSHA1"))
        val hash = mac.doFinal(counter)
        val offset = hash[hash.size - 1].toInt() and 0x0f
        val binary = (hash[offset].toInt() and 0x7f shl 24) or (hash[offset + 1].toInt() and 0xff shl 16) or
            (hash[offset + 2].toInt() and 0xff shl 8) or (hash[offset + 3].toInt() and 0xff)
        return (binary % 1_000_000).toString().padStart(DIGITS, '0')
    }

    private companion object {
        const val STEP_SECONDS = 30L
        const val DIGITS = 6
    }
}
