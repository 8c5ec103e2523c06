/*
 * Request body carrying a new phone number, a flag for whether an OTP is sent, and the OTP value.
 * The fields are private and fixed at construction, and equality, hashing and toString use all
 * three.
 */
package tj.alif.mobi.core.model.profile

class ChangeMobiNumberBody(
    private val newPhone: String,
    private val otpSend: Boolean = false,
    private val otp: String = ""
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangeMobiNumberBody) return false

        if (newPhone != other.newPhone) return false
        if (otpSend != other.otpSend) return false
        if (otp != other.otp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = newPhone.hashCode()
        // The Boolean adds 1 for true and 0 for false, so two bodies that differ only in otpSend
        // hash differently.
        result = 31 * result + (if (otpSend) 1 else 0)
        result = 31 * result + otp.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChangeMobiNumberBody(newPhone=$newPhone, otpSend=$otpSend, otp=$otp)"
    }
}
