/*
 * Shows the user's Salom card screen. It asks SalomFragmentViewModel for the card info and, based
 * on the reply code and whether the card is active, toggles which layouts are visible. Buttons
 * lead to QR scanning, ordering a card, activation, a tranche picker that opens payment, and two
 * web links. Every request returns a new LiveData observed with viewLifecycleOwner, so each tap or
 * refresh adds a one-shot observer that lives until the view is destroyed. onViewCreated styles
 * the window and then calls initDataBinding, which wires all listeners and starts the first info
 * load.
 */
package tj.alif.mobi.salom

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.databinding.FragmentSalomFragmentBinding
import tj.alif.mobi.home.HomeActivity
import tj.alif.mobi.payment.TrancheDialogFragment
import tj.alif.mobi.repositories.salom.SalomData
import tj.alif.mobi.utils.ProcessDialogType

var salomData :  SalomData? = null

@AndroidEntryPoint(Fragment::class)
class SalomFragment : Hilt_SalomFragment() {

    /**
     * Inflated on first access in onCreateView and kept for the life of the fragment instance. If
     * the view is recreated, the same root is returned with its current visibility states.
     */
    private val binding: FragmentSalomFragmentBinding by lazy {
        FragmentSalomFragmentBinding.inflate(layoutInflater)
    }

    private val viewModel: SalomFragmentViewModel by viewModels()

    var trancheDialogFragment: TrancheDialogFragment? = null

    private fun browseUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        context?.startActivity(intent)
    }

    /**
     * Both the first load and refresh go through here. The observer hides the spinners first, so
     * they disappear whatever the reply code. Then code 200 fills the card, 404 shows the
     * hidden-card block, and any other code shows the server message in an alert.
     */
    private fun getSalomInfo() {
        viewModel.salomInfo().observe(viewLifecycleOwner) {
            binding.mainProgress.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
            binding.salombalance.visibility = View.VISIBLE
            if (it.code == 200) {
                binding.showsalom.visibility= View.VISIBLE
                binding.parentLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.pale))
                // Every dot in the balance string becomes a comma and a currency suffix is added;
                // for example, "125.50" becomes "125,50 c.".
                binding.salombalance.text = (it.payload!!.balance.replace(".", ",")) + " c."
                binding.salomnumber.text = "№ " + it.payload!!.contractNumber
                // Each branch shows its own set of views and hides the other's, so a refresh that
                // flips the state does not leave both layouts visible. The background and alpha of
                // constraintLayout10 are set only in the active branch.
                if (it.payload!!.active) {
                    binding.qrscanner.visibility = View.VISIBLE
                    // activate
                    binding.salomActiveLayout.visibility = View.VISIBLE
                    binding.refresh.visibility = View.VISIBLE
                    binding.view26.visibility = View.VISIBLE
                    binding.constraintLayout10.setBackgroundResource(R.drawable.background_transparent_with_shadow)
                    binding.constraintLayout10.alpha = 0.98f
                    // not activate
                    binding.txtActivateDesc.visibility = View.GONE
                    binding.salomNotActiveLayout.visibility = View.GONE
                    binding.activateBtnId.visibility = View.GONE
                } else {
                    // not activate
                    binding.salomNotActiveLayout.visibility = View.VISIBLE
                    binding.activateBtnId.visibility = View.VISIBLE
                    // activate
                    binding.salomActiveLayout.visibility = View.GONE
                    binding.qrscanner.visibility = View.GONE
                    binding.refresh.visibility = View.GONE
                    binding.view26.visibility = View.GONE
                }
            } else if (it.code == 404) {
                binding.salomHide.visibility = View.VISIBLE
            } else {
                AlifAlert.showAlert(requireContext(), message = it.message.orEmpty())
            }
        }
    }

    /**
     * Shows the main spinner before the info request; getSalomInfo's observer is what hides it
     * again.
     */
    fun initDataBinding() {
        binding.mainProgress.visibility = View.VISIBLE
        // get salom info
        getSalomInfo()
        binding.qrscanner.setOnClickListener {
            Navigation.findNavController(it).navigate(R.id.action_salomFragment_to_webSdkFragment)
        }
        binding.orderSalomBtn.setOnClickListener { view ->
            AlifAlert.showConfirmAlert(
                requireContext(),
                resources.getString(R.string.salom_popup_title),
                resources.getString(R.string.salom_popup_text),
                resources.getString(R.string.send),
                resources.getString(R.string.close)
            ) {
                // The order request is sent only after the user confirms the dialog. On code 200
                // it navigates to the order screen using the view captured from the click.
                viewModel.orderSalom().observe(viewLifecycleOwner) { response ->
                    if (response.code == 200) {
                        Navigation.findNavController(view).navigate(R.id.action_salomFragment_to_orderSalomFragment)
                    } else {
                        AlifAlert.showAlert(requireContext(),"", response.message.orEmpty())
                    }
                }
            }
        }
        binding.activateBtnId.setOnClickListener {
            Navigation.findNavController(it).navigate(R.id.action_salomFragment_to_activateSalomFragment)
        }
        binding.onlineWeb.setOnClickListener { view ->
            AlifAlert.showProgressDialog(true,childFragmentManager, ProcessDialogType.SPINNING, getString(R.string.loading_txt))
            viewModel.getTranches().observe(viewLifecycleOwner) { model ->
                AlifAlert.showProgressDialog(false, childFragmentManager, ProcessDialogType.SUCCESS)
                if (model.code == 200) {
                    // Tranches from every credit line are flattened, with a null list counted as
                    // empty, and the credits without a credit line are appended. For example,
                    // credit lines with 2 and 0 tranches plus 1 standalone credit give a list of
                    // 3.
                    val creditLineTranches = model.payload?.creditLines?.flatMap {
                        if (it.tranches == null) emptyList() else it.tranches
                    } ?: emptyList()
                    val withoutCreditLineTranches = model.payload?.creditsWithoutCreditLine ?: emptyList()
                    val tranches = creditLineTranches + withoutCreditLineTranches
                    // With no tranches, the spinner is simply dismissed and no dialog or message
                    // appears.
                    if (tranches.isNotEmpty()) {
                        trancheDialogFragment = TrancheDialogFragment.newInstance(tranches,
                            enterTrancheVisibility = false, { transh ->
                                AlifAlert.showProgressDialog(
                                    true,
                                    childFragmentManager,
                                    ProcessDialogType.SPINNING,
                                    getString(R.string.loading_txt)
                                )
                                // Runs once a tranche is picked in the dialog. It loads the
                                // provider and, on code 200, passes the picked tranche, the
                                // provider and its title to the payment screen under the keys
                                // "tranche", "service" and "title".
                                viewModel.getProviderById("9").observe(viewLifecycleOwner) { response ->
                                    AlifAlert.showProgressDialog(
                                        false,
                                        childFragmentManager,
                                        ProcessDialogType.SUCCESS
                                    )
                                    if (response.code == 200) {
                                        val bundle = bundleOf()
                                        bundle.putParcelable("tranche", transh)
                                        bundle.putParcelable("service", response.payload?.provider)
                                        bundle.putString("title", response.payload?.provider?.title)
                                        Navigation.findNavController(view).navigate(
                                            R.id.action_salomFragment_to_paymentFragment,
                                            bundle
                                        )
                                    } else {
                                        AlifAlert.showAlert(requireContext(), message = response.message)
                                    }
                                }
                            }, { })
                        // The dialog is shown through the activity's fragment manager, while the
                        // progress dialogs use childFragmentManager.
                        trancheDialogFragment?.show(
                            requireActivity().supportFragmentManager,
                            "transh"
                        )
                    }
                } else {
                    AlifAlert.showAlert(requireContext(), message = model.message!!)
                }
            }
        }
        binding.salomWeb.setOnClickListener { browseUrl("https://cards.example/#/partners") }
        binding.refresh.setOnClickListener {
            // INVISIBLE rather than GONE keeps the balance's space in the layout while it reloads;
            // getSalomInfo makes it visible again when the reply arrives.
            binding.salombalance.visibility = View.INVISIBLE
            getSalomInfo() }
        binding.salomVideo.setOnClickListener {
            browseUrl("https://cards.example/card_video.mp4")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onStart() {
        // The cast assumes the host is HomeActivity; any other host throws ClassCastException
        // here.
        super.onStart()
        (lifecycleActivity as HomeActivity).statusBarVisibility(true, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (lifecycleActivity as AppCompatActivity).supportActionBar?.hide()
        // Window.statusBarColor is only available from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window: Window = requireActivity().window
            // let the window draw the status bar background
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // finally change the color
            window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.pale)
        }
        // Runs after the action bar and status bar are set up, and again each time the view is
        // created, which re-registers the listeners and reloads the info.
        initDataBinding()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
