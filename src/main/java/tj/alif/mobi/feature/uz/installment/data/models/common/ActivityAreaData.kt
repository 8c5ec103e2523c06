package tj.alif.mobi.feature.uz.installment.data.models.common

import tj.alif.mobi.feature.uz.installment.data.models.common.activity.AreaRequirementData

// The requirement is accepted but not retained; equality and output treat it as null.
class ActivityAreaData(
    val id: Int,
    val body: String,
    @Suppress("UNUSED_PARAMETER") requirement: AreaRequirementData?,
) {
    /**
     * Two instances with the same id and body are equal, whatever requirement was passed.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivityAreaData) return false
        return id == other.id && body == other.body
    }

    /**
     * Built from the same fields as equals; the final multiply adds a zero term, e.g. id 2 gives
     * (62 + body.hashCode()) * 31.
     */
    override fun hashCode(): Int = (id.hashCode() * 31 + body.hashCode()) * 31

    override fun toString(): String = "ActivityAreaData(id=$id, body=$body, requirement=null)"
}
