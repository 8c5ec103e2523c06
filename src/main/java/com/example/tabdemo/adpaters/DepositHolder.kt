/*
 * Holds one deposit row's generated binding. setBinding puts the payload into the layout's deposit
 * variable and flushes pending bindings, so the row shows it at once.
 */
package com.example.tabdemo.adpaters

import androidx.recyclerview.widget.RecyclerView
import tj.alif.mobi.databinding.DepositViewHolderBinding
import tj.alif.mobi.deposit.Deposit
import tj.alif.mobi.deposit.EditClickHandler

class DepositHolder(
    private val binding: DepositViewHolderBinding,
    private val  listner: EditClickHandler
) : RecyclerView.ViewHolder(binding.root) {
    fun setBinding(dep: Deposit.Payload){
        binding.deposit = dep
        binding.executePendingBindings()
    }
}
