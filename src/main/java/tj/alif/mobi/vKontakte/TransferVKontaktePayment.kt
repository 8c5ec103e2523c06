/*
 * Builds the VKontakte transfer input screen. It inflates a data-bound layout, attaches a
 * fragment-scoped view model to it and configures the embedded TransferPaymentMethod child
 * fragment. Two dropdowns are filled with fixed labels, and choosing a currency pushes the
 * matching Currency into the child fragment. onViewCreated must locate the child fragment before
 * initBinding runs, because the currency listener uses it. The continue button only navigates to
 * the confirm destination and passes no arguments.
 */
package tj.alif.mobi.vKontakte

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.databinding.TransferVKontaktePaymentFragmentBinding
import tj.alif.mobi.transfer.TransferPaymentMethod

@AndroidEntryPoint(Fragment::class)
class TransferVKontaktePayment : Hilt_TransferVKontaktePayment(){

    /**
     * Assigned in onCreateView and read by every later step, so no member may touch it before the
     * view exists.
     */
    private lateinit var binding: TransferVKontaktePaymentFragmentBinding

    /**
     * The currency listener calls into this field, so it has to be assigned before any dropdown
     * callback can fire.
     */
    private lateinit var paymentMethodFragment: TransferPaymentMethod
    private lateinit var viewModel: TransferVKontaktePaymentViewModel

    private val amountEnable = MutableLiveData(false)
    private val accountEnable = MutableLiveData(false)


    private fun initBinding() {
        setupCountryDropdown()

        setupCurrencyDropdown()
    }

    /**
     * Shows three fixed country labels; the selected position is not stored or passed on anywhere.
     */
    private fun setupCountryDropdown() {
        val countryAdapter = ArrayAdapter(requireContext(), R.layout.spinner_item,listOf(
            "Таджикистан",
            "Россия",
            "Другая страна"
        ))
        with(binding.countryDropdown) {
            setAdapter(countryAdapter)
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(adapter: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Takes the adapter view's first child (androidx get(0)), finds its label
                    // TextView and sets its padding again after each selection; when there is no
                    // child, the null-checked calls make this do nothing.
                    val view = adapter?.get(0)?.findViewById<TextView>(R.ViewIds.card_type_name)
                    view?.setPadding(0, 3, 10, 3)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    TODO("Not yet implemented")
                }

            }
        }
    }

    private fun setupCurrencyDropdown() {
        with(binding.currencyDropdown) {
            // Labels are positional: index 0 maps to RUB, 1 to TJS and any other index to UZS in
            // the when below, so reordering this list changes which currency is picked.
            val adapter = ArrayAdapter(requireContext(), R.layout.spinner_item,listOf("Российский рубль", "c.", "сум."))
            setAdapter(adapter)
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(adapter: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    when (position) {
                        0 -> {
                            paymentMethodFragment.changeCurrency(Currency.RUB)
                        }
                        1 -> {
                            paymentMethodFragment.changeCurrency(Currency.TJS)
                        }
                        else -> {
                            paymentMethodFragment.changeCurrency(Currency.UZS)
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    TODO("Not yet implemented")
                }

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TransferVKontaktePaymentFragmentBinding.inflate(inflater, container, false).apply {
            // Making the fragment the lifecycle owner lets the layout's bindings observe the view
            // model's LiveData.
            lifecycleOwner = this@TransferVKontaktePayment
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).setSupportActionBar(binding.commonAppbar.toolbar)
        (activity as AppCompatActivity).supportActionBar
        binding.commonAppbar.run {
            providerLogo.visibility = View.VISIBLE
            collapseToolbar.title = getString(R.string.int_transfer_vkontakte)
        }

        // Scoped to this fragment, so the view model outlives configuration changes but not the
        // removal of the fragment.
        viewModel = ViewModelProvider(this)[TransferVKontaktePaymentViewModel::class.java]
        binding.setViewModel(viewModel)


        // The child fragment is declared in this layout, so it exists after inflation; the cast
        // throws if that id holds a different fragment type.
        paymentMethodFragment = childFragmentManager.findFragmentById(R.ViewIds.transferPaymentMethodFragment) as TransferPaymentMethod
        paymentMethodFragment.apply {
            showAmountHelpers()
            showPaymentMethods()
            showCommentHelper()
            hideTransferInfo()
        }


        // postValue sets the value later on the main thread, so the bound amount reads "0" shortly
        // after this call, not during it.
        viewModel.amount.postValue("0")

        binding.continueBtn.setOnClickListener {
            Navigation.findNavController(it).navigate(R.ViewIds.action_vkontakteInitial_to_vKontakteConfirm)
        }

        // Runs last, after paymentMethodFragment is assigned; calling it earlier would let a
        // selection callback reach the uninitialized lateinit field and throw.
        initBinding()


    }

    companion object
}
