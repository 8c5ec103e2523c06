/*
 * Shows the receipt screen after a money transfer. It reads the phone, commission, amount, source
 * method and status from the fragment arguments and writes them into a single binding. It also
 * stamps the current time and colours the background for pending or successful transfers.
 * onCreateView returns the binding root. onViewCreated then attaches the view model, wires two
 * navigation buttons and fills the fields.
 */
package tj.alif.mobi.transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.databinding.TransferMoneySuccessFragmentBinding
import java.text.SimpleDateFormat
import java.util.Date

@AndroidEntryPoint(Fragment::class)
class TransferMoneySuccess : Hilt_TransferMoneySuccess() {
    private val viewModel: TransferMoneySuccessViewModel by viewModels()
    /**
     * Inflated lazily on first access, so onCreateView and onViewCreated share the same binding
     * instance.
     */
    private val binding by lazy { TransferMoneySuccessFragmentBinding.inflate(layoutInflater) }

    private fun initDataBinding() {
        val status = arguments?.getString("status")
        // requireArguments throws IllegalStateException when the fragment was created without an
        // arguments bundle.
        val sourceMethod = requireArguments().getParcelable<PaymentMethodProps>("sourceMethod")
        val destMethod = requireArguments().getParcelable<PaymentMethodProps>("destMethod")
        // A missing key falls back to an empty string, leaving that text blank.
        val phone = requireArguments().getString("phone", "")
        val commission = requireArguments().getString("com", "")
        val amount = requireArguments().getString("amount", "")

        binding.phoneNumber.text = phone
        binding.methodPayment.text = sourceMethod?.accountName
        binding.commission.text = commission
        binding.statusAmount.text = amount
        // Uses the moment the view is built and the default locale, not a time taken from the
        // arguments.
        binding.date.text = SimpleDateFormat("dd.MM.yyyy HH:mm").format(Date())
        // Any unlisted status, including null, leaves the background unchanged, just like the
        // failed branch.
        when (status) {
            "failed", "canceled", "salom" -> {}
            "pending", "success" -> {
                binding.root.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.Primary500
                    )
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Lets data-bound LiveData expressions in the layout observe this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.goHomeButton.setOnClickListener {
            Navigation.findNavController(it).navigate(R.id.action_transferInternationalCardPaymentFragment_homeFragment)
        }
        binding.addVSAMCRCard.setOnClickListener {
            // The card screen receives an empty countries list.
            val bundle = bundleOf("countries" to arrayListOf<String>())
            Navigation.findNavController(it).navigate(R.id.action_transferSuccesFragment_to_addVsaMcrCardFragment, bundle)
        }
        initDataBinding()
    }

    companion object
}
