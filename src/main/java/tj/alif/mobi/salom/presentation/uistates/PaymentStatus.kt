package tj.alif.mobi.salom.presentation.uistates

internal enum class PaymentStatus {
    SUCCESS,
    PENDING,
    CANCELLED,
    UNDEFINED
}
