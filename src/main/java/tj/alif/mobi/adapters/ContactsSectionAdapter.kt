/*
 * Shows contact sections in a RecyclerView, where each section is either a header row with text or
 * a row holding a nested vertical list of contacts. getItemViewType picks the row kind from the
 * section's isHeader flag, onCreateViewHolder inflates the matching layout for that kind, and
 * onBindViewHolder fills it from the same section. A tap inside any nested list is passed up to
 * contactSelectedListener. dataChanged swaps in a new section list and lets DiffUtil send only the
 * changed rows.
 */
package tj.alif.mobi.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import tj.alif.mobi.core.model.contact.ContactModel
import tj.alif.mobi.core.model.contact.ContactsSectionModel
import tj.alif.mobi.databinding.ContactsHeaderItemBinding
import tj.alif.mobi.databinding.RecyclerLayoutBinding
import tj.alif.mobi.topuptoalifmobi.ContactSectionDiffCallBack

class ContactsSectionAdapter(
    val context: Context,
    private var contactsSection: List<ContactsSectionModel>,
    val userPhone: String,
    val isContact: Boolean,
    val contactSelectedListener: (ContactModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var typeHeader = 0
    private val typeItem = 1
    override fun getItemCount() = contactsSection.size

    /**
     * Header sections map to typeHeader (0) and all others to typeItem (1); onCreateViewHolder
     * relies on exactly these two values.
     */
    override fun getItemViewType(position: Int): Int = if (contactsSection[position].isHeader) {
        typeHeader
    } else {
        typeItem
    }

    fun dataChanged(newList: List<ContactsSectionModel>) {
        val diffUtil = DiffUtil
            .calculateDiff(ContactSectionDiffCallBack(contactsSection, newList))
        contactsSection = newList
        // Dispatch comes after the assignment so that any rebind it triggers reads the new list.
        diffUtil.dispatchUpdatesTo(this)
    }

    class ContactsHeaderViewHolder(private val binding: ContactsHeaderItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setHeader(header: String) {
            binding.contactsHeaders.text = header
        }
    }

    inner class ContactsItemViewHolder(private val binding: RecyclerLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setHistoryItem(contactList: List<ContactModel>) {
            // A fresh nested adapter and layout manager are made on every bind, so a recycled row
            // always shows the contacts of its current section.
            val adapter = ContactsAdapter(context, contactList, userPhone, isContact
            ) {
                contactSelectedListener.invoke(it)
            }
            binding.recyclerList.layoutManager = LinearLayoutManager(binding.recyclerList.context)
            binding.recyclerList.adapter = adapter

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ContactsItemViewHolder) {
            // Item sections must carry a non-null listOfContacts and header sections a non-null
            // header, or the !! throws a NullPointerException.
            holder.setHistoryItem(contactsSection[position].listOfContacts!!)
        } else if (holder is ContactsHeaderViewHolder) {
            holder.setHeader(contactsSection[position].header!!)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any viewType other than typeHeader gets the nested-list layout.
        if (viewType == typeHeader) {
            return ContactsHeaderViewHolder(ContactsHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
        return ContactsItemViewHolder(RecyclerLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
