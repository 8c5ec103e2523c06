/*
 * Shows a mini app in a bottom-sheet dialog, inside a Capacitor bridge whose WebView serves the
 * mini app's unpacked files from external storage. onViewCreated gets the payload from the
 * arguments or by a key lookup, sizes the sheet and builds the bridge. It then loads files already
 * unpacked, or starts a zip download and lets the view model's state drive what follows. load()
 * subscribes pluginEventListener to the Common plugin, which turns each mini-app request into a
 * PluginCall that is resolved or rejected here, often by a coroutine helper. setBackState stores a
 * returnUrl on the shared payload, and prepareCapacitor uses it as the start path before clearing
 * it.
 */
package tj.alif.mobi.feature.miniapp

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.getcapacitor.Bridge
import com.getcapacitor.CapConfig
import com.getcapacitor.JSArray
import com.getcapacitor.JSObject
import com.getcapacitor.Plugin
import com.getcapacitor.PluginCall
import com.getcapacitor.WebViewListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.UUID
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import tj.alif.mobi.core.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.darkMode
import tj.alif.mobi.core.common.helpers.PreferenceHelper.selectedLanguage
import tj.alif.mobi.core.common.service.PinCodeScreenService
import tj.alif.mobi.core.common.utils.AppVersion
import tj.alif.mobi.core.common.utils.EventBus
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.model.payment.PaymentMethodProps
import tj.alif.mobi.core.model.payment.PaymentModel
import tj.alif.mobi.core.model.superapp.MiniAppPayload
import tj.alif.mobi.core.ui.alert.AlifAlert
import tj.alif.mobi.feature.miniapp.databinding.FragmentMiniAppBinding
import tj.alif.mobi.feature.miniapp.model.PluginData
import tj.alif.mobi.feature.miniapp.myid.MyIdAuthorizeDialog
import tj.alif.mobi.feature.miniapp.payment.PaymentMethodBottomSheetFragment
import tj.alif.mobi.feature.miniapp.payment.PaymentMethodDialog
import tj.alif.mobi.feature.miniapp.plugin.CommonPlugins
import tj.alif.mobi.feature.miniapp.plugin.DownloadPlugin
import tj.alif.mobi.feature.miniapp.plugin.HapticPlugin
import tj.alif.mobi.feature.miniapp.plugin.KeyboardPlugin
import tj.alif.mobi.feature.miniapp.plugin.NetworkPlugin
import tj.alif.mobi.feature.miniapp.plugin.SharePlugin
import tj.alif.mobi.feature.miniapp.plugin.StoragePlugin
import tj.alif.mobi.feature.miniapp.plugin.geolocation.GeolocationPlugin
import tj.alif.mobi.feature.miniapp.utils.FileManager
import tj.alif.mobi.feature.miniapp.utils.PluginsEvent.*

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class MiniAppBottomSheetFragment : Hilt_MiniAppBottomSheetFragment() {
    // Null until prepareCapacitor runs; load() dereferences it with !!, so it must not be called
    // before prepareCapacitor.
    private var bridge: Bridge? = null
    // Set in onCreate to white for night mode off and black for night mode on; it stays 0 when the
    // night bits are undefined.
    private var newColor = 0
    private lateinit var binding: FragmentMiniAppBinding
    // Assigned in onViewCreated before initKeyboardEvent installs the touch listener that uses it
    // through resetTimer.
    private lateinit var pinServiceIntent: Intent
    // ON_PAYMENT and ON_RATE_AND_FEE search this list for an entry whose accountId equals the
    // call's "id"; a null list or no match gives a null method. prepareCapacitor and onDestroy
    // reset it to null.
    var paymentMethod: List<PaymentMethodProps>? = null
    val viewModel: MiniAppViewModel by viewModels()
    var miniAppPayload: MiniAppPayload? = null
    // Generated once per fragment instance, so every ON_PAYMENT sent from the same sheet carries
    // the same orderId.
    var orderId = UUID.randomUUID().toString()
    // Dispatches each plugin event by name. Synchronous branches resolve the PluginCall at once.
    // The launched branches run in the view's lifecycle scope, so they are cancelled if the view
    // is destroyed before they finish.
    private val pluginEventListener = Observer { pluginData: PluginData ->
        when (pluginData.name) {
            ON_MIMI_APP_CLOSED -> dismiss()

            ON_GET_CONFIGURATION -> {
                val preference = PreferenceHelper.defaultPreference(requireContext())
                val data = JSObject().apply {
                    val language = preference.selectedLanguage
                    put("language", language)
                    val theme = preference.darkMode
                    put("theme", theme)
                    put("mobiVersion", AppVersion(requireContext()).appVersion())
                    // Manufacturer and model are joined by a comma with no space.
                    put("model", "${Build.MANUFACTURER},${Build.MODEL}")
                    put("platform", AppVersion(requireContext()).getAppPlatformAndVersion())
                    put("os", "Android")
                    put("brand", Build.MODEL)
                    // Null when no payload was resolved.
                    put("miniAppVersion", miniAppPayload?.version)
                }
                pluginData.pluginCall?.resolve(data)
            }

            ON_GET_PROFILE -> viewLifecycleOwner.lifecycleScope.launch {
                getProfile(this@MiniAppBottomSheetFragment, pluginData)
            }

            ON_GET_NASIA_TOKEN -> viewLifecycleOwner.lifecycleScope.launch {
                getNasiaToken(this@MiniAppBottomSheetFragment, pluginData)
            }

            ON_GET_USER_JWT_TOKEN -> viewLifecycleOwner.lifecycleScope.launch {
                getUserJwtToken(this@MiniAppBottomSheetFragment, pluginData)
            }

            ON_AUTHORIZE_WITH_MY_ID -> {
                // Shown on the child fragment manager, so the dialog belongs to this sheet.
                val myIdAuthorizeDialog = MyIdAuthorizeDialog(myIdAuthorizeCallback(pluginData))
                myIdAuthorizeDialog.show(childFragmentManager, myIdAuthorizeDialog.toString())
            }

            ON_IDENTIFICATION_WITH_MY_ID -> {
                // Broadcasts the INSTALLMENT_ONBOARDING screen and records the call's returnUrl,
                // so a later bridge starts at that path.
                setBackState("INSTALLMENT_ONBOARDING", pluginData.pluginCall)
            }

            ON_PAYMENT_BOTTOM_SHEET -> {
                val paymentMethodBottomSheetFragment = PaymentMethodBottomSheetFragment(
                    pluginData.pluginCall,
                    miniAppPayload?.id,
                    paymentMethodBottomSheetCallback(this, pluginData)
                )
                // Shown on the activity's fragment manager rather than the child manager, unlike
                // the MyId dialog.
                paymentMethodBottomSheetFragment.show(
                    requireActivity().supportFragmentManager,
                    paymentMethodBottomSheetFragment.toString()
                )
            }

            ON_NATIVE_PAYMENT -> {
                val paymentMethodDialog = PaymentMethodDialog(
                    pluginData.pluginCall,
                    miniAppPayload?.id,
                    miniAppPayload?.storeID,
                    paymentMethodDialogCallback(this, pluginData)
                )
                paymentMethodDialog.show(
                    requireActivity().supportFragmentManager,
                    paymentMethodDialog.toString()
                )
            }

            ON_PAYMENT_METHODS -> {
                val extraInfo = pluginData.pluginCall?.getObject("extraInfo")
                // Falls back to "wallet, cards" when the call has no methodsFilter.
                var methodsFilter: String? =
                    pluginData.pluginCall?.getString("methodsFilter", "wallet, cards")

                val storeID = miniAppPayload?.storeID
                // Empty when extraInfo lacks merchantID, and null when the call has no extraInfo.
                val merchantID = extraInfo?.getString("merchantID", "")
                val isInstallment = storeID.isNotNullOrEmpty() ||
                        (merchantID.isNotNullOrEmpty() == true)

                // Either a store ID on the payload or a merchantID in extraInfo adds installment;
                // for example the default filter becomes "wallet, cards, installment".
                if (isInstallment) {
                    methodsFilter = "$methodsFilter, installment"
                }

                viewLifecycleOwner.lifecycleScope.launch {
                    paymentMethods(this@MiniAppBottomSheetFragment, methodsFilter, pluginData)
                }
            }

            ON_PAYMENT -> {
                val name = pluginData.pluginCall?.getString("name")
                val invoiceId = pluginData.pluginCall?.getString("invoiceId")
                // A missing amount becomes 0.0. Utils.somoniToDiram converts it from its string
                // form, for example "12.5" for 12.5.
                val amount = pluginData.pluginCall?.getDouble("amount") ?: 0.0
                val currencyCode = pluginData.pluginCall?.getString("currencyCode")
                val id = pluginData.pluginCall?.getString("id")
                val extraInfo = pluginData.pluginCall?.getObject("extraInfo")
                // With no match, the three sourceAccount values are null, and org.json put with a
                // null value removes that key instead of storing it.
                val method = paymentMethod?.firstOrNull { it.accountId == id }
                val paymentObject = JSONObject().apply {
                    put("amount", Utils.somoniToDiram(amount.toString()))
                    put("currencyCode", currencyCode)
                    put("sourceAccount", method?.accountId)
                    put("sourceAccountType", method?.method)
                    put("sourceAccountGate", method?.gate)
                    put("destAccount", invoiceId)
                    put("orderId", orderId)
                    put("miniAppId", miniAppPayload?.id)
                    put("params", extraInfo)
                }
                viewLifecycleOwner.lifecycleScope.launch {
                    payment(this@MiniAppBottomSheetFragment, paymentObject, pluginData, name)
                }
            }

            ON_RATE_AND_FEE -> {
                val amount = pluginData.pluginCall?.getDouble("amount") ?: 0.0
                val sourceCurrencyCode = pluginData.pluginCall?.getString("currencyCode")
                val id = pluginData.pluginCall?.getString("id")
                val data = JSObject()
                // Same lookup as ON_PAYMENT: the call's id is matched against accountId.
                val method = paymentMethod?.firstOrNull { it.accountId == id }
                data.put("paymentMethodLabel", getString(R.string.payment_method))
                data.put("paymentMethod", method?.accountName)
                // A rate and fee are fetched only for a method in another currency. With no
                // matching method, or with both codes equal (for example "TJS" and "TJS"), the
                // call resolves with just the label and account name.
                if (method == null || method.currencyCode == sourceCurrencyCode) {
                    pluginData.pluginCall?.resolve(data)
                } else {
                    viewLifecycleOwner.lifecycleScope.launch {
                        rateAndFee(
                            this@MiniAppBottomSheetFragment,
                            sourceCurrencyCode,
                            method,
                            amount,
                            pluginData,
                            data
                        )
                    }
                }
            }

            ON_MERCHANT_CONDITION -> {
                viewLifecycleOwner.lifecycleScope.launch {
                    getMerchant(pluginData, this@MiniAppBottomSheetFragment)
                }
            }

            ON_LINK_CARD -> {
                setBackState("LINK_CARD", pluginData.pluginCall)
            }

            ON_CARD_PAN -> {
                viewLifecycleOwner.lifecycleScope.launch {
                    cardPan(pluginData, this@MiniAppBottomSheetFragment)
                }
            }

            ON_CONTACTS -> {
                // Runs on the main thread, and each contact becomes one JS object in the
                // "contacts" array.
                val contacts = viewModel.contacts()
                val jsObjectArray = JSArray()
                for (contact in contacts) {
                    val contactObject = JSObject()
                    contactObject.put("initial", contact.initialName)
                    contactObject.put("name", contact.name)
                    contactObject.put("phone", contact.phone)
                    contactObject.put("hasWallet", contact.isWallet)
                    contactObject.put("countryId", contact.walletCountryId)
                    jsObjectArray.put(contactObject)
                }
                val jsonObjectData = JSObject()
                jsonObjectData.putSafe("contacts", jsObjectArray)
                pluginData.pluginCall?.resolve(jsonObjectData)
            }

            else -> pluginData.pluginCall?.reject("Not Implemented Method")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binding and root view are created here; onViewCreated and the listeners read binding, so
        // they need this first.
        binding = FragmentMiniAppBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        return binding.root
    }

    private fun initKeyboardEvent() {
        // Each finger lift restarts the pin-code service. Returning false lets the WebView still
        // handle the touch.
        binding.webview.setOnTouchListener(View.OnTouchListener { v: View?, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_UP) resetTimer()
            false
        })
        // Back is consumed only while the WebView has history; otherwise false passes the key on.
        binding.webview.setOnKeyListener(View.OnKeyListener { _: View?, keyCode: Int, event: KeyEvent ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                if (binding.webview.canGoBack()) {
                    binding.webview.goBack()
                    return@OnKeyListener true
                }
            }
            false
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = binding.webview
        // Clips the WebView to its outline provider's shape.
        webView.outlineProvider = webviewOutlineProvider()
        webView.clipToOutline = true

        pinServiceIntent = Intent(requireContext(), PinCodeScreenService::class.java)
        binding.setViewModel(viewModel)
        initKeyboardEvent()
        settingsDarkMode()

        binding.animationView.apply {
            setAnimation(R.raw.mobi_loader)
            playAnimation()
        }
        // Clears the payload that setBackState may have stored on the previous entry, so an old
        // entry is not left there while this sheet is open.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "miniAppPayload",
            null
        )
        // The argument payload wins, and the key lookup below runs only when it is absent.
        miniAppPayload =
            arguments?.getParcelable("miniAppPayload")

        val miniAppKey = arguments?.getString("key", "")
        val link = arguments?.getString("link")
        if (miniAppPayload == null && miniAppKey.isNotNullOrEmpty()) {
            // runBlocking holds the main thread until the lookup by key returns, so the bridge is
            // still built in onViewCreated: it registers its plugins' activity-result launchers on
            // this fragment, which is allowed only before the fragment starts. The "link"
            // argument replaces the stored link on the found payload.
            runBlocking {
                miniAppPayload = viewModel.findMiniApp(miniAppKey.toString())?.copy(
                    link = link
                )
            }
            if (miniAppPayload == null) {
                // On a failed lookup the method returns early. No bridge is built and no result
                // listener is registered, so the sheet shows only the loader.
                AlifAlert.showAlert(
                    requireContext(),
                    getString(R.string.error),
                    getString(R.string.error_with_server)
                )
                return
            }
        }
        // Runs after the key lookup, so a payload found only by key has its openMode here.
        setupFullHeight()
        initMiniApp(savedInstanceState)
        // A "code" returned under "ResultCode" is wrapped as {"code": …} and passed to
        // viewModel.identification.
        setFragmentResultListener("ResultCode") { _, bundle ->
            val result = bundle.getString("code")
            val data = JSONObject().apply {
                put("code", result)
            }
            viewModel.identification(data)
        }
    }

    // Builds the paths from id and version. For id 42 and version 1.0.3 the index is <external
    // files>/miniapps/42/1.0.3/index.html, and the download is 1.0.3.zip next to that folder. An
    // existing index file skips the download.
    private fun initMiniApp(savedInstanceState: Bundle?) {
        val downloadUrl = miniAppPayload?.download

        val indexFileName = "miniapps/${miniAppPayload?.id}/${miniAppPayload?.version}/index.html"
        val indexFile = requireActivity().getExternalFilesDir(null)?.let { File(it, indexFileName) }
        val indexFilePath = indexFile?.absolutePath

        val extractFileName = "miniapps/${miniAppPayload?.id}/${miniAppPayload?.version}"
        val unzipDir = requireActivity().getExternalFilesDir(extractFileName)
        val extractFilePath = unzipDir?.absoluteFile

        if (FileManager.fileExists(indexFilePath.toString())) {
            prepareCapacitor(savedInstanceState)
            // The progress overlay is hidden 400 ms after the reload.
            load(extractFilePath?.absolutePath.toString(), 400)
        } else {
            val zipFile = File("${extractFilePath?.absolutePath}.zip")
            prepareCapacitor(savedInstanceState)
            // The state subscription is set up before downloadMiniApp is called, and
            // initMiniAppState gets the index path, zip and extract folder along with each state.
            // It is tied to the fragment's lifecycle scope, not the view's.
            viewModel.viewState.onEach {
                initMiniAppState(indexFilePath, zipFile, extractFilePath, this)
            }.launchIn(lifecycleScope)
            viewModel.downloadMiniApp(downloadUrl.toString(), zipFile)
        }
    }


    // Points the bridge's server base path at the folder and reloads, so the WebView serves the
    // local files. It returns without loading when no "Common" plugin is registered. LiveData
    // ignores a repeat observe of the same observer with the same owner, so calling it again does
    // not duplicate events.
    fun load(indexFileAbsolutePath: String, duration: Long) {
        val pluginHandle = bridge!!.getPlugin("Common") ?: return
        val commonPlugin = pluginHandle.instance as CommonPlugins
        bridge?.serverBasePath = indexFileAbsolutePath
        commonPlugin.permissions = miniAppPayload?.permissions
        commonPlugin.eventObserver.observe(viewLifecycleOwner, pluginEventListener)
        bridge?.reload()
        Handler(Looper.getMainLooper()).postDelayed({
            binding.progressBarView.visibility = View.INVISIBLE
        }, duration)
    }


    // Broadcasts a request for the WEB_KIT screen, limited to this app's package. The bundle holds
    // 3DS form HTML when d3FormData exists, a url when payload exists, and always the title.
    fun navigateToWebKit(title: String, payment: PaymentModel) {
        val bundle = bundleOf().apply {
            payment.webPayload?.d3FormData?.let { d3FormData ->
                putSerializable(
                    "dataUiText", tj.alif.mobi.core.ui.utils.Utils.generate3DSWebView(
                        payment.webPayload?.d3Url.toString(), d3FormData, requireContext()
                    )
                )
            }
            payment.payload?.let {
                putString("url", it)
            }
            putString("title", title)
        }
        val intent = Intent().apply {
            putExtra("bundle", bundle)
            putExtra(
                "screen", "WEB_KIT"
            )
            setPackage(context?.packageName)
            action = "tj.alif.mobi.services.NAVIGATE_TO_MOBI_SCREEN"
        }
        requireActivity().sendBroadcast(intent)
    }

    // Registers eight plugin classes; load() later fetches the one named "Common". The start path
    // comes from payload.state and is then cleared, so only this bridge starts at a stored
    // returnUrl. The payment-method list is also reset.
    private fun prepareCapacitor(savedInstanceState: Bundle?) {
        val initialPlugins: ArrayList<Class<out Plugin?>> = arrayListOf()
        val localListeners: List<WebViewListener> = ArrayList()
        val config = CapConfig.Builder(context)
            .setStartPath(miniAppPayload?.state)
            .create()

        with(initialPlugins) {
            add(CommonPlugins::class.java)
            add(DownloadPlugin::class.java)
            add(KeyboardPlugin::class.java)
            add(GeolocationPlugin::class.java)
            add(SharePlugin::class.java)
            add(HapticPlugin::class.java)
            add(NetworkPlugin::class.java)
            add(StoragePlugin::class.java)
        }
        bridge = Bridge.Builder(this)
            .setPlugins(initialPlugins)
            .setInstanceState(savedInstanceState)
            .setConfig(config)
            .addWebViewListeners(localListeners)
            .create()
        miniAppPayload?.state = null
        paymentMethod = null
    }

    // Stops and then starts the pin-code service, which restarts it on each touch. Any exception
    // from these calls is caught and dropped.
    private fun resetTimer() {
        try {
            requireContext().stopService(pinServiceIntent)
            requireContext().startService(pinServiceIntent)
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    // Broadcasts the named screen to this app's package. It then sets the payload's state to the
    // call's returnUrl and stores the payload under the same key onViewCreated clears.
    fun setBackState(screen: String, pluginCall: PluginCall?) {
        val intent = Intent().apply {
            putExtra(
                "screen", screen
            )
            setPackage(context?.packageName)
            action = "tj.alif.mobi.services.NAVIGATE_TO_MOBI_SCREEN"
        }
        requireActivity().sendBroadcast(intent)
        miniAppPayload?.state = pluginCall?.data?.getString("returnUrl")
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "miniAppPayload",
            miniAppPayload
        )
    }

    // Compares the system night bit with the app's default night mode and, when they disagree,
    // rewrites this context's uiMode. For example, system night yes (0x20) with MODE_NIGHT_NO
    // clears the 0x30 mask and sets 0x10. Follow-system and other modes leave it unchanged.
    private fun settingsDarkMode() {
        val currentNightMode = context?.resources?.configuration?.uiMode?.and(
            Configuration.UI_MODE_NIGHT_MASK
        )
        val modeNight = AppCompatDelegate.getDefaultNightMode()
        // Uses the colour picked in onCreate from the configuration before any rewrite below.
        binding.progressBarView.setBackgroundColor(newColor)
        val newUiMode = when {
            currentNightMode == Configuration.UI_MODE_NIGHT_YES && modeNight == AppCompatDelegate.MODE_NIGHT_NO ->
                context?.resources?.configuration?.uiMode?.and(
                    Configuration.UI_MODE_NIGHT_MASK.inv()
                )?.or(
                    Configuration.UI_MODE_NIGHT_NO
                )

            currentNightMode == Configuration.UI_MODE_NIGHT_NO && modeNight == AppCompatDelegate.MODE_NIGHT_YES ->
                context?.resources?.configuration?.uiMode?.and(
                    Configuration.UI_MODE_NIGHT_MASK.inv()
                )?.or(
                    Configuration.UI_MODE_NIGHT_YES
                )

            else -> null
        }
        if (newUiMode != null) {
            val newConfig = Configuration()
            newConfig.uiMode = newUiMode
            val metrics = context?.resources?.displayMetrics
            requireContext().resources.updateConfiguration(newConfig, metrics)
        }
    }

    // The sheet always gets MATCH_PARENT height. Any openMode other than "half", null included, is
    // expanded and locked against dragging, while "half" keeps the behaviour's defaults.
    private fun setupFullHeight() {
        val miniAppOpenMode = miniAppPayload?.openMode == "half"
        // The cast holds because onCreateDialog returns a BottomSheetDialog.
        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheet: FrameLayout? =
            bottomSheetDialog.findViewById(R.id.design_bottom_sheet)
        val behavior: BottomSheetBehavior<FrameLayout?> = bottomSheetDialog.behavior
        val layoutParams = bottomSheet?.layoutParams
        layoutParams?.height = WindowManager.LayoutParams.MATCH_PARENT
        if (!miniAppOpenMode) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isDraggable = false
        }
    }

    // The back callback is registered on the dialog's dispatcher with this fragment as lifecycle
    // owner. Back steps through WebView history first and dismisses only when there is none.
    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        val bottomSheetDialog = BottomSheetDialog(
            requireContext(),
            R.style.BottomSheetDialogMiniApps
        )
        bottomSheetDialog.onBackPressedDispatcher.addCallback(
            this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (binding.webview.canGoBack()) {
                        binding.webview.goBack()
                    } else {
                        bottomSheetDialog.dismiss()
                    }
                }
            })
        return bottomSheetDialog
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy, and releases the bridge whose plugins were registered on
        // this fragment.
        bridge?.onDestroy()
        paymentMethod = null
    }

    // Both EventBus channels get true only for the key "alif_shop_uz" and false for every other
    // mini app, each sent in its own coroutine. The previous entry is also marked with BACK =
    // true.
    override fun onPause() {
        super.onPause()
        bridge?.onPause()
        lifecycleScope.launch {
            EventBus.updateAlifShopOffers.send(
                miniAppPayload?.key == "alif_shop_uz"
            )
        }
        lifecycleScope.launch {
            EventBus.updateAlifInstallmentShopOffers.send(
                miniAppPayload?.key == "alif_shop_uz"
            )
        }
        findNavController().previousBackStackEntry?.savedStateHandle?.set("BACK", true)
    }

    override fun onResume() {
        super.onResume()
        // Reports the app as active to the bridge before forwarding the resume.
        bridge?.app?.fireStatusChange(true)
        bridge?.onResume()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Forwards configuration changes to the bridge.
        bridge?.onConfigurationChanged(newConfig)
    }

    // Runs before the view exists, so newColor is ready when settingsDarkMode colours the progress
    // overlay.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ThemeOverlay_MaterialComponents)
        val currentNightMode = context?.resources?.configuration?.uiMode?.and(
            Configuration.UI_MODE_NIGHT_MASK
        )
        when (currentNightMode) {
            Configuration.UI_MODE_NIGHT_NO -> newColor = Color.WHITE
            Configuration.UI_MODE_NIGHT_YES -> newColor = Color.BLACK
        }
    }
}
