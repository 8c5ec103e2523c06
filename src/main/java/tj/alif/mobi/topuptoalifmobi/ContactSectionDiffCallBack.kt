/*
 * Compares two snapshots of contact sections for DiffUtil: whole-section equality decides whether
 * two positions hold the same section, then header and contact list decide whether it must be
 * redrawn.
 */
package tj.alif.mobi.topuptoalifmobi

import androidx.recyclerview.widget.DiffUtil
import tj.alif.mobi.core.model.contact.ContactsSectionModel

class ContactSectionDiffCallBack(
    private val oldList: List<ContactsSectionModel>,
    private val newList: List<ContactsSectionModel>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Only the header and listOfContacts are compared here; two sections with equal values for
        // both count as unchanged.
        return oldList[oldItemPosition].header == newList[newItemPosition].header &&
                oldList[oldItemPosition].listOfContacts == newList[newItemPosition].listOfContacts
    }
}
