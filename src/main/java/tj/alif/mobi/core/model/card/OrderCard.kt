/*
 * Holds card order fields as strings; only cardColor and townId can be read or reassigned from
 * outside, yet every field still counts in equals, hashCode and toString.
 */
package tj.alif.mobi.core.model.card

data class OrderCard(
    private val clientName: String,
    private val phone: String,
    private val applicationSubType: String,
    var cardColor: String,
    private val deliveryId: String,
    var townId: String,
    private val workPlace: String,
    private val kindOfActivity: String,
    private val exeprience: String,
    private val income: String,
    private val amount: String
)
