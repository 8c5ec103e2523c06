/*
 * Compares two snapshots of contact lists for DiffUtil, using ContactModel equality both to match
 * items and to decide if their contents changed.
 */
package tj.alif.mobi.topuptoalifmobi

import androidx.recyclerview.widget.DiffUtil
import tj.alif.mobi.core.model.contact.ContactModel

class ContactDiffCallBack(
    private val oldList: List<ContactModel>,
    private val newList: List<ContactModel>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Identity and content checks share one equality test, so a contact whose fields change is
        // treated as a removal plus an insertion rather than an in-place update.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
