/*
 * Dialog that lists tax records and hands the tapped record to listener before closing. It reuses
 * the tranche picker's layout. newInstance passes listener through the constructor and sets
 * taxesInfo afterwards, so both exist only on the instance it builds.
 */
package tj.alif.mobi.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import tj.alif.mobi.R
import tj.alif.mobi.core.model.payment.ProviderObjectInfo
import tj.alif.mobi.databinding.DialogTrancheBinding
import tj.alif.mobi.utils.viewGone

class TaxInfoDialogFragment(
    val listener: ((ProviderObjectInfo) -> Unit)? = null
) : DialogFragment() {

    /**
     * Inflated once on first access and kept, so every onCreateView call returns this same root
     * view.
     */
    private val binding: DialogTrancheBinding by lazy {
        DialogTrancheBinding.inflate(layoutInflater)
    }
    /**
     * lateinit, assigned only by newInstance, and read when onViewCreated builds the adapter.
     */
    private lateinit var taxesInfo:List<ProviderObjectInfo>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (a rotation, a process restore), the dialog has neither the
        // caller's listener nor its taxesInfo, so it closes.
        if (listener == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            transhRecycle.layoutManager = LinearLayoutManager(context)
            transhRecycle.layoutManager = LinearLayoutManager(requireContext())
            transhRecycle.setHasFixedSize(true)
            // Invokes the listener before dismissing, so the caller gets the chosen record while
            // the dialog is still attached.
            transhRecycle.adapter = TaxesRecycleAdapter(taxesInfo) {
                listener?.invoke(it)
                dismiss()
            }
            // DialogTrancheBinding is shared with the tranche picker, which can show enterNumber.
            // Here that view is always hidden and the title is replaced.
            enterNumber.viewGone()
            textView10.setText(getString(R.string.payment_choose_kpp))
        }
    }

    companion object {
        /**
         * The listener goes in through the constructor, and taxesInfo is assigned after
         * construction, before the caller shows the dialog.
         */
        fun newInstance(taxesInfo: List<ProviderObjectInfo>,listener: (ProviderObjectInfo) -> Unit): TaxInfoDialogFragment{
            val taxInfoDialog = TaxInfoDialogFragment(listener)
            taxInfoDialog.taxesInfo = taxesInfo
            return taxInfoDialog
        }
    }

}
