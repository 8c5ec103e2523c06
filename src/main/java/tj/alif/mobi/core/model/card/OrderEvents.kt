/*
 * Closed set of order form events; the subclasses are plain classes, not data classes, so two
 * events with equal values are not equal, while ClearAbility and RemovePaymentData are singletons.
 */
package tj.alif.mobi.core.model.card

sealed class OrderEvents {
    class SetName(val name: String): OrderEvents()
    class SetSurname(val surname: String): OrderEvents()
    class SetSecretKey(val secretKey: String): OrderEvents()
    class SelectKeyType(val keyType: String): OrderEvents()
    class SelectCity(val displayName: String): OrderEvents()
    class SelectDeliveryPoint(val id: Int): OrderEvents()
    object ClearAbility: OrderEvents()
    object RemovePaymentData: OrderEvents()
}
