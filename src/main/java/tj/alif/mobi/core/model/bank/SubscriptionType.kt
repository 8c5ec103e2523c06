/*
 * Enumerates subscription tiers, each holding a private text label with its own casing.
 */
package tj.alif.mobi.core.model.bank

enum class SubscriptionType(private val type: String) {
    VIP("VIP"), GOLD("Gold"), PREMIUM("Premium"), DEFAULT("default")
}
