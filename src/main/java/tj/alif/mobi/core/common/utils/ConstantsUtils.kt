/*
 * Shared constants: operation and transaction type names, which are built on first access, and two
 * fixed layout sizes.
 */
package tj.alif.mobi.core.common.utils

object ConstantsUtils {
    val operationTypes by lazy {
        arrayOf(
            "payment",
            "transfer",
            "topup",
            "cashout",
            "c2c",
            "payObubarq",
            "w2w",
            "qrPayment"
        )
    }

    val statusBarPadding = 0

    val toolbarHeight = 56

    val transactionTypes by lazy { arrayOf("income", "expense") }
}
