/*
 * Dialog that lists a client's tranches and returns the tapped one to listener. putNumber runs on
 * every dismissal, whether from a pick, the enter-number button, or the user closing the dialog.
 * newInstance passes both callbacks to the constructor, then sets tranches and
 * enterTrancheVisibility. onViewCreated reads those to fill the list and the name, and to show or
 * hide the enter-number button.
 */
package tj.alif.mobi.payment

import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tj.alif.mobi.adapters.TrancheHolder
import tj.alif.mobi.adapters.TranshRecycleAdapter
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.model.payment.Tranche
import tj.alif.mobi.databinding.DialogTrancheBinding

class TrancheDialogFragment(
    private val listener: ((Tranche) -> Unit)? = null,
    private val putNumber: (() -> Unit)? = null
) : DialogFragment() {
    private lateinit var tranches: List<Tranche>
    /**
     * Defaults to true, so the enter-number button is shown unless newInstance is given false.
     */
    private var enterTrancheVisibility = true
    private lateinit var defaultPrefs: SharedPreferences
    private val binding: DialogTrancheBinding by lazy {
        DialogTrancheBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (a rotation, a process restore), the dialog has neither the
        // caller's callbacks nor its tranches, so it closes.
        if (listener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = with(binding) {
        root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.enterNumber.setVisibility(if (enterTrancheVisibility) VISIBLE else GONE)
        binding.transhRecycle.layoutManager = LinearLayoutManager(context)
        defaultPrefs = PreferenceHelper.defaultPreference(requireContext())
        // The name line uses the first tranche's initials, so tranches must hold at least one
        // item. An empty list throws IndexOutOfBoundsException here.
        binding.name.text = tranches[0].initials

        showTranche()
    }
    private fun showTranche() {
        with(binding) {
            val transhAdapter: RecyclerView.Adapter<TrancheHolder> =
                TranshRecycleAdapter(requireContext(), tranches, ::transhItemClickListener)
            transhRecycle.adapter = transhAdapter
            transhAdapter.notifyDataSetChanged()
            // The enter-number button only dismisses the dialog. The caller's follow-up work
            // reaches it through putNumber in onDismiss.
            enterNumber.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Calls listener before dismissing, so after a pick the caller receives the tranche first and
     * putNumber afterwards.
     */
    private fun transhItemClickListener(tranche: Tranche) {
        listener?.invoke(tranche)
        dismiss()
    }

    /**
     * Runs on every dismissal, including a back press or an outside tap, so putNumber fires even
     * when no tranche was chosen.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        putNumber?.invoke()
    }

    companion object {
        fun newInstance(
            tranches: List<Tranche>,
            enterTrancheVisibility: Boolean,
            listener: (Tranche) -> Unit,
            putNumber: () -> Unit
        ): TrancheDialogFragment {
            return TrancheDialogFragment(
                listener,
                putNumber
            ).apply {
                this.tranches = tranches
                this.enterTrancheVisibility = enterTrancheVisibility
            }
        }
    }
}
