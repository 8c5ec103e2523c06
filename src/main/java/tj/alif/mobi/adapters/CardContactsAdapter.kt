/*
 * Shows a paged contact list in which the row at position 0 is always a built "add contact" entry
 * with id -1, and every other position binds the item the pager supplies. onCreateViewHolder
 * inflates a row, and onBindViewHolder picks the model and sends row clicks to the listener. The
 * holder's setBinding then chooses between a loaded thumbnail, a default picture and the add icon.
 * The diff callback matches rows by id, then compares them by equality.
 */
package tj.alif.mobi.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import tj.alif.mobi.R
import tj.alif.mobi.core.model.contact.ContactModel
import tj.alif.mobi.core.ui.helpers.loadImage
import tj.alif.mobi.databinding.ContactsItemBinding

class CardContactsAdapter(
    private val listener: (model: ContactModel) -> Unit
) : PagingDataAdapter<ContactModel, CardContactsAdapter.CardContactsViewHolder>(DIFF_CALLBACK) {
    override fun onBindViewHolder(holder: CardContactsViewHolder, position: Int) {
        // The first row is the "add contact" entry, marked by id -1
        if(position == 0){
            // Built fresh on each bind; setBinding checks the -1 id to show the add icon instead
            // of a picture.
            val model = ContactModel(-1, holder.recyclerContext.getString(R.string.card_add_contact))
            holder.setBinding(contactModel = model)
            holder.binding.parentLayout.setOnClickListener {
                listener.invoke(model)
            }
        }
        else {
            // getItem returns null for placeholders that are not loaded yet; the let block binds
            // nothing in that case.
            val item = getItem(position)

            item?.let {
                holder.setBinding(contactModel = item)
                holder.binding.parentLayout.setOnClickListener {
                    listener.invoke(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CardContactsViewHolder(
            ContactsItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    class CardContactsViewHolder(val binding: ContactsItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        // Used for every thumbnail this holder loads: automatic disk caching, RGB_565 decoding, a
        // five-second timeout and a circle crop.
        private val requestOptions = RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .format(DecodeFormat.PREFER_RGB_565)
            .timeout(5_000)
            .circleCrop()

        @SuppressLint("SetTextI18n")
        fun setBinding(contactModel: ContactModel) {
            binding.fio.setText(contactModel.name)

            if(contactModel.thumbUrl.isNullOrEmpty()){
                // This reduces to id != -1, so a null or ordinary id gets the default picture; for
                // example, id 5 with an empty thumbUrl shows default_picture. Only the -1 entry
                // without a thumbnail shows the add icon.
                if(contactModel.id == null || contactModel.id != -1){
                    binding.contactImage.visibility = View.VISIBLE
                    binding.addContact.visibility = View.GONE
                    binding.contactImage.setImageDrawable(ContextCompat.getDrawable(recyclerContext, R.drawable.default_picture))
                }
                else{
                    // INVISIBLE rather than GONE keeps the image's space in the layout while the
                    // add icon is shown.
                    binding.contactImage.visibility = View.INVISIBLE
                    binding.addContact.visibility = View.VISIBLE
                }
            }
            else {
                binding.contactImage.visibility = View.VISIBLE
                binding.addContact.visibility = View.GONE
                // The !! cannot throw here, because this branch runs only when thumbUrl is
                // non-empty.
                binding.contactImage.loadImage(contactModel.thumbUrl!!, requestOptions)
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ContactModel>() {
            // Rows match by id alone, so two contacts with null ids count as the same row.
            override fun areItemsTheSame(oldConcert:  ContactModel, newConcert:  ContactModel) =
                oldConcert.id == newConcert.id

            // Uses ContactModel's equals to decide whether a row with a matching id must be
            // rebound.
            override fun areContentsTheSame(oldConcert:  ContactModel, newConcert:  ContactModel) =
                oldConcert == newConcert
        }
    }
}
