package tj.alif.mobi.feature.tj.deposits.data.utils

/**
 * A data class representing a single deposit condition, typically with an icon and a descriptive text.
 *
 * @param condition A descriptive text of the condition.
 * @param icon The condition's icon.
 */
data class DepositCondition(
    val condition: String? = null,
    val icon: String? = null
)
