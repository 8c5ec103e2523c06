/*
 * Collects a full name and phone number, checks them, and sends an order through
 * SalomOrderViewModel. onCreateView inflates the layout, and onActivityCreated then sets up the
 * toolbar and the view model, so the order button only works after both have run. A tap on the
 * order button runs validation, which calls orderSalom only when every check passes. orderSalom
 * shows a spinner and observes the returned LiveData, then either navigates to the success screen
 * or shows the server's message.
 */
package tj.alif.mobi.salom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.databinding.FragmentSalomOrderBinding
import tj.alif.mobi.utils.ProcessDialogType

@AndroidEntryPoint(Fragment::class)
class SalomOrderFragment : Hilt_SalomOrderFragment()  {
    private lateinit var binding: FragmentSalomOrderBinding
    private lateinit var viewModel: SalomOrderViewModel
    /**
     * Filled by validation from the inputs on each tap and passed on to the request, so they hold
     * the last values checked.
     */
    private var phone = ""
    private var fio = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_salom_order, container,
            false
        )
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (lifecycleActivity as AppCompatActivity).setSupportActionBar(binding.commonAppbar.findViewById(R.id.toolbar))
        // Reads back the action bar set just above so that its title can be shown in the app bar's
        // own title view.
        val actionBar = (lifecycleActivity as AppCompatActivity).supportActionBar
        binding.commonAppbar.findViewById<TextView>(R.id.title).text = actionBar?.title
        initDataBinding()
    }

    private fun initDataBinding(){
        // The view model is scoped to this fragment.
        viewModel = ViewModelProvider(this).get(SalomOrderViewModel::class.java)
        binding.orderBtn.setOnClickListener { validation() }
    }

    private fun validation() {
        fio = binding.familyEdt.text.toString()
        // Spaces are stripped before any length check, so "+992 93 123 45 67" becomes
        // "+992931234567", 13 characters, which passes.
        phone = binding.phoneEdt.text.toString().replace(" ","")
        // Checks run in order and only the first failing one sets an error; the request is sent
        // only when none fails.
        if (fio.isEmpty())
            binding.familyEdt.error = getString(R.string.salom_empty_fio)
        else if (phone.isEmpty())
            binding.phoneEdt.error = getString(R.string.salom_empty_phone)
        else if (phone.length < 9)
            binding.phoneEdt.error = getString(R.string.salom_error_phone)
        // a number given with the country code must have its full length
        else if ((phone.startsWith("+992") && phone.length != 13) || (phone.startsWith("992") && phone.length != 12)) {
            binding.phoneEdt.error = getString(R.string.salom_error_phone)
        } else orderSalom()
    }

    private fun orderSalom(){
        val loading : String = getString(R.string.loading_txt)
        // The spinner stays until the first result arrives from the view model.
        AlifAlert.showProgressDialog(true,childFragmentManager,ProcessDialogType.SPINNING,loading)
        viewModel.orderSalom(fio,phone).observe(viewLifecycleOwner,{
            // Each emitted result closes the spinner before its code is checked.
            AlifAlert.showProgressDialog(false,childFragmentManager,ProcessDialogType.SUCCESS)
            if (it.code == 200) {
                // Navigates only while the fragment still has a view.
                view?.let { it1 -> Navigation.findNavController(it1).navigate(R.id.action_salomOrderFragment_to_salomOrderSuccess) }
            }else
                AlifAlert.showAlert(requireContext(),message = it.message.orEmpty())
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/** The fragment's activity while it is attached (the screens of this package read it under this name). */
internal val Fragment.lifecycleActivity get() = activity

/** A view of an included layout's binding, looked up from its root (the screens of this package call it on the binding). */
internal fun <T : View> ViewDataBinding.findViewById(id: Int): T = root.requireViewById<T>(id)
