/*
 * Shows the available languages and passes the tapped one to the callback. Each row's check mark
 * reflects the model's selectedLanguage flag. onCreateViewHolder inflates the row binding,
 * onBindViewHolder sets the check and click handling, and WelcomeLanguageViewHolder.setBinding
 * gives the model to data binding.
 */
package tj.alif.mobi.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import tj.alif.mobi.core.model.config.LanguageModel
import tj.alif.mobi.databinding.WelcomeLanguageItemBinding

class WelcomeLanguageAdapter(
    private var context: Context,
    private var list: List<LanguageModel>,
    private var itemClickListener: (LanguageModel) -> Unit
) :
    RecyclerView.Adapter<WelcomeLanguageAdapter.WelcomeLanguageViewHolder>() {

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: WelcomeLanguageViewHolder, position: Int) {
        val model = list[position]

        // Invisible rather than gone keeps the check mark's space, so rows stay aligned. The else
        // branch clears a check left on a recycled row.
        if (model.selectedLanguage) holder.binding.check.visibility = View.VISIBLE
        else holder.binding.check.visibility = View.INVISIBLE

        // The click is attached to the inner layout view, not to itemView, so only taps inside
        // that view reach the callback.
        holder.binding.layout.setOnClickListener {
            itemClickListener.invoke(model)
        }
        holder.setBinding(model)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): WelcomeLanguageViewHolder {
        val binding = WelcomeLanguageItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return WelcomeLanguageViewHolder(binding)
    }

    class WelcomeLanguageViewHolder(val binding: WelcomeLanguageItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setBinding(language: LanguageModel) {
            // data binding variable id of the language model
            binding.setVariable(18, language)
            // This runs the pending binding expressions now, so the row shows the new language
            // before it is drawn rather than on a later frame.
            binding.executePendingBindings()
        }
    }
}
