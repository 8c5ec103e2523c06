/*
 * Pairs a key with its body text; equality compares both strings.
 */
package tj.alif.mobi.feature.uz.installment.data.models.common

data class ContactOwnerData(
    val key: String,
    val body: String,
)
