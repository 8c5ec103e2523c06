package tj.alif.mobi.common.extensions

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/**
 * The context of the holder's item view, which adapters use for colours, strings and drawables.
 */
fun RecyclerView.ViewHolder.getContext(): Context = itemView.context

@get:JvmName("context")
val RecyclerView.ViewHolder.context: Context get() = itemView.context
