/*
 * Bottom sheet that lists four fixed languages and marks the one LocaleHelper reports as current.
 * On a tap it passes the chosen LanguageModel to listener and closes.
 */
package tj.alif.mobi.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.ArrayList
import tj.alif.mobi.adapters.WelcomeLanguageAdapter
import tj.alif.mobi.core.model.config.LanguageModel
import tj.alif.mobi.core.ui.helpers.LocaleHelper
import tj.alif.mobi.databinding.WelcomeLanguageBottomSheetBinding

class WelcomeLanguageBottomSheetDialog(val listener : ((LanguageModel) -> Unit)? = null) : BottomSheetDialogFragment() {

    /**
     * Inflated on first access in onCreateView, after which the same view is returned for the life
     * of the fragment.
     */
    val binding by lazy { WelcomeLanguageBottomSheetBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (a rotation, a process restore), the sheet has no listener, so
        // it closes.
        if (listener == null) dismiss()
    }

    /**
     * Builds a fresh list on each call, so selection flags set on earlier lists never carry over.
     */
    fun list() : ArrayList<LanguageModel>{
        val list = ArrayList<LanguageModel>()
        list.add(LanguageModel("O'zbek tili", "uz"))
        list.add(LanguageModel("Русский язык", "ru"))
        list.add(LanguageModel("English", "en"))
        list.add(LanguageModel("Забони тоҷикӣ", "tg"))
        return list
    }

    override fun onCreateView(
        inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val list = list()
        list.forEach {
            // An entry is marked when its name equals LocaleHelper.getLanguage; if none matches,
            // none is marked.
            if (it.name == LocaleHelper.getLanguage(requireContext()))
                it.selectedLanguage = true
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@WelcomeLanguageBottomSheetDialog.context)
            adapter = WelcomeLanguageAdapter(requireContext(), list){
                // The sheet closes after every pick, whether or not a listener is set.
                listener?.invoke(it)
                dismiss()
            }
        }
    }
}
