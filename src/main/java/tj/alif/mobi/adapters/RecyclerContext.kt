package tj.alif.mobi.adapters

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/**
 * The context of the list this view holder's item view is shown in.
 */
val RecyclerView.ViewHolder.recyclerContext: Context
    get() = itemView.context
