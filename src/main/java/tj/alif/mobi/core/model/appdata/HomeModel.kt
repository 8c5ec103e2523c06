/*
 * Describes one section of the home screen list: its labels, view type, items, optional subtitle
 * and optional Ramadan time data. Equality, hashing and toString are written by hand over all six
 * constructor values, so two models with the same content compare equal. sectionMoreLabel and
 * itemArrayList are var, so the result of equals and hashCode can change after construction.
 */
package tj.alif.mobi.core.model.appdata

import java.util.ArrayList
import tj.alif.core.common.RamadanTimeData

class HomeModel(
    val sectionLabel: String,
    var sectionMoreLabel: String,
    val homeRecyclerViewType: HomeRecyclerViewType,
    var itemArrayList: List<Any>,
    val subTitle : String? = "",
    private val additionalItemArrayList: ArrayList<RamadanTimeData>? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeModel) return false

        if (sectionLabel != other.sectionLabel) return false
        if (sectionMoreLabel != other.sectionMoreLabel) return false
        if (homeRecyclerViewType != other.homeRecyclerViewType) return false
        // List equality compares the elements in order, so the same items in another order make
        // the models unequal.
        if (itemArrayList != other.itemArrayList) return false
        if (subTitle != other.subTitle) return false
        if (additionalItemArrayList != other.additionalItemArrayList) return false

        return true
    }

    /**
     * Folds the fields with the multiplier 31, and a null subTitle or extra list adds 0. It must
     * cover the same fields as equals, so that equal models get equal hashes.
     */
    override fun hashCode(): Int {
        var result = sectionLabel.hashCode()
        result = 31 * result + sectionMoreLabel.hashCode()
        result = 31 * result + homeRecyclerViewType.hashCode()
        result = 31 * result + itemArrayList.hashCode()
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        result = 31 * result + (additionalItemArrayList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HomeModel(sectionLabel=$sectionLabel, sectionMoreLabel=$sectionMoreLabel, homeRecyclerViewType=$homeRecyclerViewType, itemArrayList=$itemArrayList, subTitle=$subTitle, additionalItemArrayList=$additionalItemArrayList)"
    }


}
