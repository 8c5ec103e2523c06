/*
 * Helpers for building an HTML page whose form posts hidden parameters to a given URL, for
 * checking Google Play services, for opening links and for wiring up the SMS Retriever.
 * startSmsListener needs Play services, so it checks isSupportGms first, then starts the retriever
 * and registers the single shared receiver kept in the companion object. generate3DSWebView reads
 * the dark-mode preference to pick colours. It returns a UiText that mixes literal HTML with
 * string resources.
 */
package tj.alif.mobi.core.ui.utils

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

import tj.alif.mobi.core.common.broadcast.SMSBroadcastReceiver
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.darkMode
import tj.alif.mobi.core.model.card.AdditionalParamsPayload
import tj.alif.mobi.core.ui.R

class Utils {

    companion object {

        /**
         * One receiver instance lives in the companion object. smsBroadcastReceiver exposes that
         * same object to other code, and it is the object registerSMSReceiver registers.
         */
        private var receiver: SMSBroadcastReceiver = SMSBroadcastReceiver()

        val smsBroadcastReceiver: SMSBroadcastReceiver
            get() = receiver

        private fun registerSMSReceiver(activity: Context) {
            val intentFilter = IntentFilter()
            intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
            // Passing SmsRetriever.SEND_PERMISSION limits delivery to senders holding that
            // permission. RECEIVER_EXPORTED lets the broadcast reach the receiver from outside
            // this app, where Play services sends it.
            ContextCompat.registerReceiver(activity, smsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED)
        }

        fun generate3DSWebView(url: String, data: List<AdditionalParamsPayload>, context: Context): UiText {
            var stringUiText: UiText

            val preferences = PreferenceHelper.defaultPreference(context)
            // Stored values 1 and 0 both select the dark palette. Any other value gives a white
            // background with #222222 bold text.
            val isNightMode = preferences.darkMode == 1 || preferences.darkMode == 0

            // The form action is HTML-escaped so a quote in the URL cannot close the attribute
            // early.
            stringUiText = (
                        " <!DOCTYPE html> <html lang=\"en\"> <head> <meta charset=\"UTF-8\"> <meta " +
                        "name=\"viewport\" content=\"width=device-width, initial-scale=1.0\"> <meta " +
                        "http-equiv=\"X-UA-Compatible\" content=\"ie=edge\"> <title></title> <style> " +
                        ".center {margin:auto; width: 100%;  text-align: center; } " +
                        ".oneMinuteTextColor{color:" + (if (isNightMode) "#FFFFFF" else "#222222") + ";font-weight: bold;} " +
                        ".infoTextColor{color:#7A8189;} body {margin: 0; padding: 0; font-family: " +
                        "MetronicProLight,-apple-system,BlinkMacSystemFont,Segoe UI,Roboto,Oxygen," +
                        "Ubuntu,Cantarell,Fira Sans,Droid Sans,Helvetica Neue,sans-serif; -webkit-font-smoothing:" +
                        " antialiased; -moz-osx-font-smoothing: grayscale; height: 100vh; background-color: " +
                        "" + (if (isNightMode) "#222222" else "#FFFFFF") + "; } .wrapper { " +
                        "display:flex;flex-direction:column;position:relative;align-items:center;" +
                        "justify-content:center;height: 100%; width: 100%;padding:20px;box-sizing:" +
                        "border-box;} form { width: 100%; } .form-body {color: rgba(122, 129, 137, 1); " +
                        "font-size: 15px; text-align: center; justify-content: center;}  .form-action { " +
                        "text-align: center;} .btnStyle { position:absolute; bottom:35px; left:50%;" +
                        "transform:translateX(-50%);    width:89.5%;  height: 52px; font-weight: 550; " +
                        "color: #fff; border-radius: 16px; background-color: #00AF66;  border: none!important; " +
                        "font-size: 16px; }  </style> </head> <body> <div class=\"wrapper\"> "
            ).asUiText().plus("<form id=\"a-form\" action=\"${TextUtils.htmlEncode(url)}\" method=\"post\">").plus("<form-body>")

            // Each payload pair becomes a hidden input, and htmlEncode turns for example a"b into
            // a&quot;b so keys and values stay inside their attributes. An empty list posts the
            // form with no fields.
            for (item in data) {
                stringUiText += "<input type=\"hidden\" name=\"${TextUtils.htmlEncode(item.key)}\" value=\"${TextUtils.htmlEncode(item.value)}\">"
            }

            // The submit button sits outside the form and is tied back to it through
            // form="a-form". Its label and both paragraphs come from string resources rather than
            // literal text.
            stringUiText = stringUiText.plus("<div>").plus("<p class =\"center oneMinuteTextColor\">")
                .plus(UiText.StringResource(R.string.one_minute))
                .plus("</p>")
                .plus("</br>")
                .plus("<p class =\"center infoTextColor\">")
                .plus(UiText.StringResource(R.string.info_3ds))
                .plus("</p>")
                .plus("</div>")
                .plus("</form-body>")
                .plus("</form>")
                .plus("<input class=\"btnStyle\" type=\"submit\" form=\"a-form\" value=\"")
                .plus(UiText.StringResource(R.string.forward))
                 .plus("\" />")
                .plus("</div></body></html>")
            return stringUiText
        }

        /**
         * Only ConnectionResult.SUCCESS counts. Any other code, such as one for a required update
         * or disabled services, returns false.
         */
        fun isSupportGms(context: Context): Boolean {
            val api = GoogleApiAvailability.getInstance()
            val resultCode = api.isGooglePlayServicesAvailable(context)
            return resultCode == ConnectionResult.SUCCESS
        }

        /**
         * Any exception from parsing or from startActivity, for example when no app handles the
         * URI, is printed and swallowed, so callers get no signal.
         */
        fun openLink(link: String, context: Context) {
            try {
                val uri = Uri.parse(link)
                context.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * Does nothing without Play services. The receiver is registered right after
         * startSmsRetriever is requested, whatever the task's later outcome, since neither
         * listener does anything.
         */
        fun startSmsListener(activity: Context) {
            if (!isSupportGms(activity)) return

            val client = SmsRetriever.getClient(activity)
            val task = client.startSmsRetriever()
            task.addOnSuccessListener {
                // Successfully started retriever, expect broadcast intent.
            }
            task.addOnFailureListener {
                // Failed to start retriever, inspect Exception for more details.
            }
            registerSMSReceiver(activity)
        }
    }
}
