/*
 * Carries tips request values in private properties, which have no public getters.
 */
package tj.alif.mobi.core.network.retrofit

data class GetTipsParams(
    private val amount: Int,
    private val duration: Int,
    private val account: String,
    private val cardType: String,
    private val tips: Int
)
