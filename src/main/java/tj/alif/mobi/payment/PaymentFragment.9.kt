package tj.alif.mobi.payment

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.ui.helpers.IRecyclerViewItemListener
import tj.alif.mobi.utils.Utils

@AndroidEntryPoint(Fragment::class)
class PaymentFragment : Hilt_PaymentFragment(), IRecyclerViewItemListener {

    private var selectedMethod: PaymentMethodProps? = null
    var trancheDialogFragment: TrancheDialogFragment? = null

    override fun onDestroy() {
        super.onDestroy()
        trancheDialogFragment?.dismiss()
        Utils.hideKeyboard(requireActivity())
        AlifAlert.showProgressDialog(false)
    }

    override fun onItemClicked(item: PaymentMethodProps?) {
        selectedMethod = item
        // A null item gives a null method, so it falls to the default limit like any method other
        // than installments.
        when (item?.method) {
            "installments" -> setLimit(salomMinLimit)
            else -> setLimit()
        }
        // The limit is set before validation so the amount is checked against the new method's
        // limit. With no editable text, validation is skipped but the limit stays changed.
        validateAmount(binding.amountPayment.editableText ?: return)
    }

    override fun onLimitChanged() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        (activity as AppCompatActivity).supportActionBar
        binding.toolbar.setNavigationOnClickListener { view -> onNavigationClicked(view) }

        initDataBinding()

        // The callback is bound to viewLifecycleOwner, so it is removed when the view is destroyed
        // rather than the fragment.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            PaymentBackCallback(view, this)
        )
    }

}
