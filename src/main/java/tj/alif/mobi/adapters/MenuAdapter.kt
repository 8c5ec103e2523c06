/*
 * Binds a fixed list of UiFooterModel menu entries into RecyclerView rows, each showing a title
 * and an image loaded through loadImage. The notification count is fixed at construction, so
 * changing it requires a new adapter. Rows whose action matches a MenuType name get an extra
 * marker. Tapping a row's parent layout hands the bound model to itemClickListener.
 */
package tj.alif.mobi.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.menu_item.view.*
import tj.alif.mobi.databinding.MenuItemBinding
import tj.alif.mobi.helpers.enums.MenuType
import tj.alif.mobi.core.ui.helpers.loadImage
import tj.alif.mobi.repositories.home.UiFooterModel

class MenuAdapter(
    private val context: Context,
    private val list: List<UiFooterModel>,
    private val notificationCount: Int,
    val itemClickListener: (UiFooterModel) -> Unit
) : RecyclerView.Adapter<MenuAdapter.MenuHolder>() {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MenuHolder, i: Int) {
        val menuItem = list[i]
        holder.itemView.label.text = menuItem.title
        holder.itemView.icon.loadImage( menuItem.img)
        // Both markers are hidden first because a recycled holder may still show one from an
        // earlier row. Only the matching action turns a marker back on.
        holder.itemView.not_count.visibility = View.GONE
        holder.itemView.info.visibility = View.GONE
        // Actions are compared as strings against the enum constant's name, so a row matches only
        // when its action text equals that name exactly.
        if (menuItem.action == MenuType.pushNotification.name){
            // The badge stays hidden unless the count is positive; 100 or more shows "99+",
            // so the text never exceeds three characters.
            if (notificationCount > 0){
                holder.itemView.not_count.apply {
                    text = if(notificationCount >= 100) "99+" else notificationCount.toString()
                    visibility = View.VISIBLE
                }
            }
        } else if (menuItem.action == MenuType.inviteFriends.name){
            holder.itemView.info.apply {
                visibility = View.VISIBLE
            }
        }
        // The listener captures the model for this position and is replaced on every rebind, so
        // taps follow the current row.
        holder.itemView.layout_parent.setOnClickListener {
            itemClickListener(menuItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): MenuHolder {
        return MenuHolder(MenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    }

    class MenuHolder(
        val view: MenuItemBinding
    ) : RecyclerView.ViewHolder(view.root)
}
