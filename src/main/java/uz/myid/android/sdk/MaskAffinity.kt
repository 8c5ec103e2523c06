/*
 * Pairs a MaskFormatter with an integer affinity value.
 */
package uz.myid.android.sdk

data class MaskAffinity(
    val mask: MaskFormatter,
    val affinity: Int
)
