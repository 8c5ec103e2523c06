/*
 * Collects a full name and a phone number from a form, validates them, and submits an order
 * through the view model while a spinner is shown. onCreateView inflates the data-binding layout,
 * and onViewCreated sets up the toolbar and then calls initDataBinding, which creates the view
 * model and wires the order button to validation. Only input that passes validation reaches
 * orderSalom. A response with code 200 moves to the success screen, and any other code shows an
 * alert with the response message.
 */
package tj.alif.mobi.salom.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.databinding.FragmentSalomOrderBinding
import tj.alif.mobi.salom.viewmodels.SalomOrderViewModel
import tj.alif.mobi.utils.ProcessDialogType

@AndroidEntryPoint(Fragment::class)
class SalomOrderFragment : Hilt_SalomOrderFragment() {
    private lateinit var binding: FragmentSalomOrderBinding
    private lateinit var viewModel: SalomOrderViewModel
    /**
     * Filled by validation with all spaces removed, and read by orderSalom; it stays empty until
     * the button is first pressed.
     */
    private var phone = ""
    private var fio = ""

    private fun initDataBinding() {
        // Scoped to this fragment, so the same view model instance is kept while the fragment
        // lives.
        viewModel = ViewModelProvider(this)[SalomOrderViewModel::class.java]

        binding.orderBtn.setOnClickListener {
            validation()
        }
    }

    private fun orderSalom() {
        AlifAlert.showProgressDialog(
            true,
            childFragmentManager,
            ProcessDialogType.SPINNING,
            getString(R.string.loading_txt)
        )

        // The observer is bound to viewLifecycleOwner, so it stops receiving results once the
        // fragment's view is destroyed.
        viewModel.orderSalom(fio, phone).observe(viewLifecycleOwner, Observer {
            // The spinner is dismissed before either outcome is handled, whatever code comes back.
            AlifAlert.showProgressDialog(false, childFragmentManager, ProcessDialogType.SUCCESS)

            if (it.code == 200) {
                // Navigation uses the root view and runs only when a view currently exists.
                view?.let { root ->
                    Navigation.findNavController(root)
                        .navigate(R.id.action_salomOrderFragment_to_salomOrderSuccess)
                }
            } else {
                AlifAlert.showAlert(requireContext(), message = it.message)
            }
        })
    }

    /**
     * Checks run in order and stop at the first failure, so only one field error shows at a time.
     */
    private fun validation() {
        fio = binding.familyEdt.text.toString()
        phone = binding.phoneEdt.text.toString().replace(" ", "")

        if(fio.isEmpty()) {
            binding.familyEdt.error = getString(R.string.salom_empty_fio)
        } else if(phone.isEmpty()){
            binding.phoneEdt.error = getString(R.string.salom_empty_phone)
        } else if(phone.length < 9) {
            // A nine-character number is the shortest accepted; "90 123 456" becomes "90123456",
            // which has 8 characters and is rejected here.
            binding.phoneEdt.error = getString(R.string.salom_error_phone)
        } else if((phone.startsWith("+992") && phone.length != 13) ||
            (phone.startsWith("992") && phone.length != 12)) {
            // A number given with the country code must be complete
            binding.phoneEdt.error = getString(R.string.salom_error_phone)
        } else {
            orderSalom()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_salom_order, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity).setSupportActionBar(binding.commonAppbar.toolbar)
        binding.commonAppbar.title.text = (activity as AppCompatActivity).supportActionBar?.title

        initDataBinding()
    }
}
