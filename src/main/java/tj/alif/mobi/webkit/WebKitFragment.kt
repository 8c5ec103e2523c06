/*
 * Shows web content in a WebView. The content is either inline HTML passed as an argument or a
 * URL, and the toolbar title also comes from the arguments. A WebKitWebViewClient built from this
 * fragment reports page start and finish, which toggle a progress dialog, and calls routeState so
 * that certain URLs lead to navigation actions or a dialer intent. File picking also goes through
 * that client: onActivityResult reads its gallery request code and its pending uploadFile
 * callback.
 */
package tj.alif.mobi.webkit

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import tj.alif.mobi.R
import tj.alif.mobi.common.AlifAlert
import tj.alif.mobi.common.extensions.navigateUp
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.selectedLanguage
import tj.alif.mobi.core.ui.utils.UiText
import tj.alif.mobi.databinding.WebkitFragmentBinding
import tj.alif.mobi.home.HomeActivity

@AndroidEntryPoint(Fragment::class)
class WebKitFragment : Hilt_WebKitFragment(), WebViewClientActions {

    /**
     * Inflated lazily from the fragment's own layoutInflater on first access, so onCreateView
     * returns the same view hierarchy each time for this instance.
     */
    val binding: WebkitFragmentBinding by lazy { WebkitFragmentBinding.inflate(layoutInflater) }


    private val webViewClient : WebKitWebViewClient by lazy {
        // A missing sslWhiteList argument becomes the text "null" here, because toString on a null
        // String? yields that text.
        WebKitWebViewClient(this,this, arguments?.getString("sslWhiteList").toString())
    }

    /**
     * Navigates only while the fragment has a view; otherwise the request is silently dropped.
     */
    private fun redirectTo(id : Int, bundle : Bundle? = null){
        view?.let { Navigation.findNavController(it).navigate(id,bundle) }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Only results for the client's gallery request code are handled; all other request
            // codes are ignored.
            if (requestCode == webViewClient.gallery) {
                val results = arrayOf<Uri>(data!!.data!!)

                // Returns when no chooser callback is pending, so the picked URI is discarded.
                webViewClient.uploadFile ?: return

                webViewClient.uploadFile!!.onReceiveValue(results)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    /**
     * Any exception from hiding the dialog is swallowed so that page handling continues.
     */
    override fun onPageFinish(view: WebView?, url: String?) {
        try{
            AlifAlert.showProgressDialog(false)
        }catch (e : Exception){

        }
    }

    override fun onStartPage(view: WebView?, url: String?, favicon: Bitmap?) {
        try{
            // parentFragmentManager throws when the fragment is not attached; the catch absorbs
            // that and skips the dialog.
            AlifAlert.showProgressDialog(true,parentFragmentManager)
        }catch (e : Exception){

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = this

        // Title priority is the title string first, then the titleId resource; getInt returns 0
        // when titleId is absent, so with neither argument the title stays null.
        var title = arguments?.getString("title")
        if(title == null) {
            title =
                arguments?.let { val titleId = it.getInt("titleId");if (titleId > 0) getString(titleId) else null }
        }
        val url = arguments?.getString("url") ?: ""
        // Content priority is the data string, then the dataUiText UiText resolved with this
        // context, else empty, which selects URL loading below.
        val data = arguments?.getString("data")
            ?: (arguments?.getSerializable("dataUiText") as? UiText)?.asString(requireContext())
            ?: ""
        with(binding) {
            webView.settings.javaScriptEnabled = true

            commonToolbar.title.text = title

            webView.webViewClient = webViewClient
            // Built as an inner class of the same client object, so it can reach that object's
            // members such as uploadFile, which onActivityResult reads.
            webView.webChromeClient = webViewClient.WebKitChromeClient()
            val preferences = PreferenceHelper.defaultPreference(requireContext())
            (requireActivity() as HomeActivity).setLocale(
                    preferences.selectedLanguage
                )

            commonToolbar.toolbar.setNavigationOnClickListener{
                this@WebKitFragment.navigateUp()
            }

            if(data.isNotEmpty()){
                try {
                    // Base64-encoding the UTF-8 bytes keeps non-ASCII text such as Cyrillic intact
                    // through loadData; any failure leaves the WebView empty.
                    val userInput = data.toByteArray(Charsets.UTF_8)
                    val base64Data = Base64.encodeToString(userInput, Base64.DEFAULT)
                    webView.loadData(base64Data, "text/html; charset=utf-8", "base64")
                }catch (_:Exception){

                }
            }else{
                webView.loadUrl(url)
            }
        }
    }

    override fun routeState(url: String) {
       // Compares against two fixed addresses exactly, going home or to chat; a query string or
       // trailing slash makes a URL fall through.
       if( url == "https://app.example/app.example/gohome") {
            redirectTo(R.ViewIds.action_webKitFragment_to_homeFragment)
        }else if(url == "https://app.example/app.example/gotochat") {
            redirectTo(R.ViewIds.action_webKitFragment_to_chatFragment)
        }else if(url.startsWith("tel:")){
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }
}
