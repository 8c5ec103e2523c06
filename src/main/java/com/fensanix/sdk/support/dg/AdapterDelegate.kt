package com.fensanix.sdk.support.dg

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** One kind of row of a list: which items it shows, how its view is made and filled. */
abstract class AdapterDelegate<T> {
    abstract fun isForItem(item: T): Boolean
    abstract fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder
    abstract fun onBindViewHolder(item: T, holder: RecyclerView.ViewHolder)
}
