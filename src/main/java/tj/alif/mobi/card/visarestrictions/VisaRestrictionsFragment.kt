/*
 * Shows a card's restriction switches (online purchases, enhanced security, SMS notifications,
 * hiding from the main screen and from payments) and sends each change to the server through
 * CardSettingsViewModel. onViewCreated reads the card from the arguments. For "procard" cards it
 * first loads the full card data from the server and reveals the extra sections before setting up
 * the switches. Each setUp method sets a switch's starting state before attaching its listener.
 * Each listener calls a bind method that shows a progress dialog, observes the request and then
 * sets the switch through setWithStateListener to the server's answer or back to its previous
 * state.
 */
package tj.alif.mobi.card.visarestrictions

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import tj.alif.mobi.R
import tj.alif.mobi.card.CardSettingsViewModel
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.extensions.setWithStateListener
import tj.alif.mobi.core.common.enums.Currency
import tj.alif.mobi.core.common.extensions.isPhoneRu
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.card.CardPayload
import tj.alif.mobi.databinding.VisaRestrictionsFragmentBinding
import tj.alif.mobi.utils.viewGone

@AndroidEntryPoint(Fragment::class)
class VisaRestrictionsFragment : Hilt_VisaRestrictionsFragment() {

    /**
     * Lazy, so the binding is inflated once per fragment instance on first use; onCreateView just
     * returns its root.
     */
    private val binding by lazy { VisaRestrictionsFragmentBinding.inflate(layoutInflater) }
    /**
     * Scoped to this fragment, so the ViewModel lives as long as this fragment does.
     */
    val viewModel: CardSettingsViewModel by lazy { ViewModelProvider(this)[CardSettingsViewModel::class.java] }
    /**
     * The confirmation sheet shown for Russian notification numbers. It is set to null just before
     * a finished request dismisses it, so onDismiss can tell a dismissal after the request from
     * one by the user, and only the latter reverts the switch.
     */
    var alertBottomSheet: VisaRestrictionsAlertBottomSheet? = null

    /**
     * Set in onViewCreated from the arguments and, for procard cards, replaced by the server's
     * fuller payload.
     */
    lateinit var card: CardPayload

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ) = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The double bang throws if the "card" argument is missing.
        card = arguments?.getParcelable<CardPayload>("card")!!

        if (card.gate == "procard") {
            // если карта процард, получаем из сервера полную инфу о карте
            AlifAlert.showProgressDialog(true, parentFragmentManager)
            // The result is a pair: first is the success flag; second is a CardPayload on success
            // or an error message String on failure.
            viewModel.getVisaSettingsStatus(card.id).observe(viewLifecycleOwner) {
                AlifAlert.showProgressDialog(false)
                if (it.first) {
                    // The card must be replaced before initDataBinding, because every setUp method
                    // reads its fields.
                    card = it.second as CardPayload
                    setProCard()
                    initDataBinding()
                } else {
                    AlifAlert.showAlert(requireContext(), null, it.second as String)
                }
            }
        } else {
            // Non-procard cards keep the extra sections in their layout defaults and hide the
            // hide-main line.
            binding.title.text = getString(R.string.restrictions)
            binding.hideMainLine.viewGone()
            initDataBinding()
        }
    }

    /**
     * Each setUp sets isChecked before attaching its listener, so filling in the starting state
     * sends no request.
     */
    private fun initDataBinding() {
        setClickListeners()
        setUpECommerce()
        setUpRestrict()
        setUpNotification()
        setUpHideMain()
    }

    private fun setClickListeners() {
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setProCard() {
        binding.eComLayout.visibility = View.VISIBLE
        binding.rlSecure.visibility = View.VISIBLE
        binding.rlSmsNotification.visibility = View.VISIBLE

        // Builds two lines: the price for other numbers, " 50 " plus the TJS sign in Primary500,
        // then the TJ-number price followed by the lowercased "free" text in the same colour.
        binding.smsNotificationPrice.text = buildSpannedString {
            append(getText(R.string.card_detail_restrictions_sms_notification_price_other))
            // append price other number
            color(ContextCompat.getColor(requireContext(), R.color.Primary500)) {
                append(
                        " 50 " + Utils.getCurrencySign(
                        requireContext(), Currency.TJS.code
                ))
            }
            appendLine()
            // append price TJ number
            append(getText(R.string.card_detail_restrictions_sms_notification_price_tj))
            color(ContextCompat.getColor(requireContext(), R.color.Primary500)) {
                append(" " + getText(R.string.iden_free).toString().lowercase())
            }
        }

    }

    private fun setUpECommerce() {
        // The double bang throws if the card has no eComStatus, for example a server payload
        // without it.
        binding.swith.isChecked = card.eComStatus!!
        binding.swith.setOnCheckedChangeListener(switchListener)
    }

    private fun setUpHideMain() {
        binding.hideMainSwitch.isChecked = card.config?.hideMain == true
        binding.hidePaymentSwitch.isChecked = card.config?.hidePayment == true
        binding.hideMainSwitch.setOnCheckedChangeListener(hideMainListener)
        binding.hidePaymentSwitch.setOnCheckedChangeListener(hidePaymentListener)
    }

    private fun setUpNotification() {
        // Only a notificationType of exactly 1 turns the switch on; any other value or a null
        // config leaves it off.
        binding.smsNotificationSwith.isChecked = card.config?.notificationType == 1
        binding.smsNotificationSwith.setOnCheckedChangeListener(notificationListener)
    }

    private fun setUpRestrict() {
        binding.enhancedSecuritySwith.isChecked = card.config?.isSecured == true
        binding.enhancedSecuritySwith.setOnCheckedChangeListener(restrictListener)
    }

    /**
     * The listeners are kept as fields so the same instance can be passed back to
     * setWithStateListener when a result arrives.
     */
    private val switchListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        bindECommerce(isChecked)
    }
    private val restrictListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        bindRestrict(isChecked)
    }
    private val notificationListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        bindNotification(isChecked)
    }
    private val hideMainListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        bindHideMain(true, isChecked)
    }
    private val hidePaymentListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        bindHideMain(false, isChecked)
    }

    private fun bindECommerce(isChecked: Boolean) {
        AlifAlert.showProgressDialog(true, parentFragmentManager)
        viewModel.setECommerce(card.id, isChecked).observe(viewLifecycleOwner) {
            AlifAlert.showProgressDialog(false)
            // On code 200 the switch takes the payload as a boolean: a payload reading "true" in
            // any case turns it on, and anything else, including a null payload ("null"), turns it
            // off.
            if (it?.code == 200) {
                binding.swith.setWithStateListener(it.payload.toString().toBoolean(), switchListener)
            } else {
                // On failure the switch already shows the user's new value, so negating it reverts
                // it. For example, turning it on and failing sets it back to off.
                binding.swith.setWithStateListener(!binding.swith.isChecked, switchListener)
            }
        }
    }

    private fun bindNotification(isChecked: Boolean) {
        // A local function, so the sheet's accept button can reference it while it captures
        // isChecked.
        fun setNotificationType() {
            AlifAlert.showProgressDialog(true, parentFragmentManager)
            viewModel.setNotificationType(card.id, isChecked).observe(viewLifecycleOwner) {
                AlifAlert.showProgressDialog(false)
                // also clears the field first and then passes the sheet on to dismiss, so the
                // onDismiss callback sees null and does not revert the switch.
                alertBottomSheet?.also { alertBottomSheet = null }?.dismiss()
                if (it?.code == 200) {
                    binding.smsNotificationSwith.setWithStateListener(it.payload.toString().toBoolean(), notificationListener)
                } else {
                    binding.smsNotificationSwith.setWithStateListener(!binding.smsNotificationSwith.isChecked, notificationListener)
                }
            }
        }

        // For Russian numbers nothing is sent until the user presses enable or disable in the
        // sheet. Closing it with the close button dismisses it while the field is still set, so
        // onDismiss reverts the switch.
        fun setNotificationTypeForRu() {
            // ru phone
            if (isChecked) {
                // on
                alertBottomSheet = VisaRestrictionsAlertBottomSheet(
                        title = getString(R.string.card_detail_restrictions_sms_enable_popup_title),
                        description = getString(R.string.card_detail_restrictions_sms_enable_popup_desc),
                        cancelClicked = { alertBottomSheet?.dismiss(); Unit } to getString(R.string.close),
                        accessClicked = ::setNotificationType to getString(R.string.enable),
                        onDismiss = { if (alertBottomSheet != null) binding.smsNotificationSwith.setWithStateListener(!binding.smsNotificationSwith.isChecked, notificationListener) }
                )
            } else {
                // off
                alertBottomSheet = VisaRestrictionsAlertBottomSheet(
                        title = getString(R.string.card_detail_restrictions_sms_disable_popup_title),
                        description = getString(R.string.card_detail_restrictions_sms_disable_popup_desc),
                        cancelClicked = { alertBottomSheet?.dismiss(); Unit } to getString(R.string.close),
                        accessClicked = ::setNotificationType to getString(R.string.disable),
                        onDismiss = { if (alertBottomSheet != null) binding.smsNotificationSwith.setWithStateListener(!binding.smsNotificationSwith.isChecked, notificationListener) }
                )
            }
            alertBottomSheet?.show(parentFragmentManager, "visaRestrictionsSheet")
        }

        // номер для уведомлений берётся из конфига карты
        if (card.config?.notificationPhone?.isPhoneRu() == true) {
            // Only an explicit true from isPhoneRu takes the confirmation path; a null config or
            // phone goes straight to the request.
            setNotificationTypeForRu()
        } else {
            setNotificationType()
        }
    }

    private fun bindRestrict(isChecked: Boolean) {
        AlifAlert.showProgressDialog(true, parentFragmentManager)
        viewModel.setRestrict(card.id, isChecked).observe(viewLifecycleOwner) {
            AlifAlert.showProgressDialog(false)
            if (it?.code == 200) {
                binding.enhancedSecuritySwith.setWithStateListener(it.payload.toString().toBoolean(), restrictListener)
            } else {
                binding.enhancedSecuritySwith.setWithStateListener(!binding.enhancedSecuritySwith.isChecked, restrictListener)
            }
        }
    }

    private fun bindHideMain(main: Boolean, isChecked: Boolean) {
        AlifAlert.showProgressDialog(true, parentFragmentManager)
        // Both flags are read from the switches. The toggled one already holds its new value, so
        // one request carries the change together with the other switch's current state.
        val params = JSONObject()
                .apply {
                    // The card's id is sent under the "token" key.
                    put("token", card.id)
                    put("hideMain", binding.hideMainSwitch.isChecked)
                    put("hidePayment", binding.hidePaymentSwitch.isChecked)
                }
        viewModel.setCardConfig(params).observe(viewLifecycleOwner) {
            AlifAlert.showProgressDialog(false, parentFragmentManager)
            if (it.code == 200) {
                // On success the toggled switch is set to the value the user chose and the
                // server's message is shown.
                if (main) binding.hideMainSwitch.setWithStateListener(isChecked, hideMainListener)
                else binding.hidePaymentSwitch.setWithStateListener(isChecked, hidePaymentListener)
                AlifAlert.successDialog(requireContext(), it.message)
            } else {
                // On failure the toggled switch is set to the opposite of the chosen value. For
                // example, hiding payments with a failed request turns hidePaymentSwitch back off
                // and shows the error message.
                if (main) binding.hideMainSwitch.setWithStateListener(!isChecked, hideMainListener)
                else binding.hidePaymentSwitch.setWithStateListener(!isChecked, hidePaymentListener)
                AlifAlert.showAlert(requireContext(), null, it.message)
            }
        }
    }
}
