/*
 * Picks a row kind for each item by asking the delegates in a fixed list order. That delegate's
 * index becomes the view type, so creating and binding reach the same delegate.
 */
package com.fensanix.sdk.support.dg.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.sdk.support.dg.AdapterDelegate

/** A list adapter whose rows are drawn by the first delegate that takes each item. */
class SimpleDiffAdapter<T : Any>(delegates: Set<AdapterDelegate<T>>) :
    ListAdapter<T, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<T>() {
        /**
         * Both checks use equality, so a changed item is diffed as one removal plus one insertion
         * rather than an update.
         */
        override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem == newItem
        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    }) {

    private val delegates = delegates.toList()

    // An item that no delegate takes fails this check instead of getting view type -1.
    override fun getItemViewType(position: Int): Int =
        delegates.indexOfFirst { it.isForItem(getItem(position)) }.also { check(it >= 0) { "no row for ${getItem(position)}" } }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = delegates[viewType].onCreateViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        delegates[holder.itemViewType].onBindViewHolder(getItem(position), holder)
}
