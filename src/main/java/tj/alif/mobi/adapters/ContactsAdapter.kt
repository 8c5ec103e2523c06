/*
 * Shows a contact list in a RecyclerView and reports the tapped contact through
 * contactSelectedListener. dataChanged swaps in a new list and uses DiffUtil so only changed rows
 * update. Each bind sets phone visibility, bold name for the user's own number, a photo or
 * initials, and a wallet logo. It then passes the model to data binding.
 */
package tj.alif.mobi.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import tj.alif.mobi.core.model.contact.ContactModel
import tj.alif.mobi.core.ui.helpers.loadImage
import tj.alif.mobi.databinding.ContactsListItemBinding
import tj.alif.mobi.topuptoalifmobi.ContactDiffCallBack
import tj.alif.mobi.utils.viewVisible

class ContactsAdapter(
    private var context: Context,
    private var contactList: List<ContactModel>,
    private var userPhone: String,
    private var isContact: Boolean,
    private var contactSelectedListener: (ContactModel) -> Unit
) :
    RecyclerView.Adapter<ContactsAdapter.ContactsViewHolder>() {

    fun dataChanged(newData: List<ContactModel>) {
        // The diff has to be computed while contactList still holds the old items, before the new
        // list replaces it.
        val difResult: DiffUtil.DiffResult =
            DiffUtil.calculateDiff(ContactDiffCallBack(contactList, newData))
        contactList = newData
        difResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return contactList.size
    }

    override fun onBindViewHolder(holder: ContactsViewHolder, position: Int) {
        val model = contactList[position]
        // The phone line is hidden when the name without spaces equals the phone, e.g. name "992
        // 900" with phone "992900".
        if (model.name != null && model.name?.replace(
                " ",
                ""
            ) == model.phone
        ) {
            holder.contactsListItemBinding.phone.visibility = View.GONE
        } else {
            holder.contactsListItemBinding.phone.viewVisible()
            holder.contactsListItemBinding.phone.text = model.phone
        }

        // An empty userPhone never bolds a row.
        if (userPhone.isNotEmpty() && model.phone == userPhone) {
            holder.contactsListItemBinding.name.typeface = Typeface.DEFAULT_BOLD
        } else {
            holder.contactsListItemBinding.name.typeface = Typeface.DEFAULT
        }

        if (model.thumbUrl != null) {
            // The initials are cleared so a recycled holder doesn't show text over the photo.
            holder.contactsListItemBinding.initial.text = ""
            holder.contactsListItemBinding.photo.loadImage(model.thumbUrl!!)
        } else {
            // Without a thumbnail a flat grey fill is shown behind the contact's initials.
            holder.contactsListItemBinding.photo.setImageDrawable(
                ColorDrawable(
                    Color.parseColor(
                        "#AAB7C4"
                    )
                )
            )
            holder.contactsListItemBinding.initial.text = model.initialName
        }

        // The listener is set again on every bind so it reports this position's current model.
        holder.itemView.setOnClickListener {
            contactSelectedListener(
                model
            )
        }

        // The logo needs both isContact and isWallet.
        if (isContact && model.isWallet) {
            holder.contactsListItemBinding.mobiLogo.visibility = View.VISIBLE
        } else {
            holder.contactsListItemBinding.mobiLogo.visibility = View.GONE
        }

        holder.setBinding(model)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ContactsListItemBinding.inflate(inflater, parent, false)
        return ContactsViewHolder(binding)
    }

    class ContactsViewHolder(val contactsListItemBinding: ContactsListItemBinding) :
        RecyclerView.ViewHolder(contactsListItemBinding.root) {
        fun setBinding(contactModel: ContactModel) {
            // data binding variable id of the contact item
            contactsListItemBinding.setVariable(7, contactModel)
            contactsListItemBinding.executePendingBindings()
        }
    }
}
