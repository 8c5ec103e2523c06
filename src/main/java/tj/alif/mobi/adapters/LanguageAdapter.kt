/*
 * Shows the language list. The row whose selectedLanguage flag is set gets a visible check and a
 * bold face, and every other row gets the regular font. A tap hands that row's model to the
 * callback. The adapter never changes selectedLanguage itself.
 */
package tj.alif.mobi.adapters

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import tj.alif.mobi.R
import tj.alif.mobi.core.model.config.LanguageModel
import tj.alif.mobi.databinding.LanguageItemBinding

class LanguageAdapter(
    private val context: Context,
    private val list : List<LanguageModel>,
    private val itemClickListener: (LanguageModel) -> Unit,
) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {
    class LanguageViewHolder(val binding: LanguageItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setBinding(language: LanguageModel){
            // The model goes to the layout through data binding, and executePendingBindings
            // applies it now rather than on a later frame, so a reused row never briefly shows the
            // previous language.
            binding.setVariable(18, language)
            binding.executePendingBindings()
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val language = list[position]
        // The font is looked up on every bind, and the !! turns a null result into a
        // NullPointerException.
        val alshauss = ResourcesCompat.getFont(context,R.font.als_hauss_regular)!!
        // Both branches set the check and the typeface because holders are reused; setting only
        // the selected case would leave a recycled row bold.
        if(language.selectedLanguage){
            holder.binding.check.isVisible = true
            holder.binding.language.typeface = Typeface.DEFAULT_BOLD
        }else{
            holder.binding.check.isVisible = false
            holder.binding.language.setTypeface(alshauss)
        }
        holder.binding.layout.setOnClickListener {
            itemClickListener(language)
        }
        holder.setBinding(language)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val binding = LanguageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LanguageViewHolder(binding)
    }
}
