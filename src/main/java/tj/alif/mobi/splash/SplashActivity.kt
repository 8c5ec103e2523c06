/*
 * Shows the splash layout, then opens the home screen with the launching intent's data, action and
 * notification extra copied over. When the stored auth token has the form checked below, it first
 * asks the view model to migrate it and waits for the result. Home opens whether or not migration
 * succeeded.
 */
package tj.alif.mobi.splash

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import tj.alif.mobi.R
import tj.alif.mobi.common.PreferenceHelper
import tj.alif.mobi.common.PreferenceHelper.authToken
import tj.alif.mobi.common.PreferenceHelper.countryCode
import tj.alif.mobi.common.PreferenceHelper.walletNumber
import tj.alif.mobi.home.HomeActivity
import tj.alif.mobi.home.ui.home.HomeViewModel

@AndroidEntryPoint(AppCompatActivity::class)
class SplashActivity : Hilt_SplashActivity() {

    val viewModel: HomeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.AppTheme)
        setContentView(R.layout.activity_splash)

        val prefs = PreferenceHelper.defaultPreference(this)

        val launchIntent = Intent(this, HomeActivity::class.java)
        launchIntent.data = intent.data
        launchIntent.action = intent.action

        intent.getStringExtra("notification")?.let {
            launchIntent.putExtra("notification", it)
        }

        // Short tokens without a "tj"/"uz" prefix are migrated before opening the home screen
        if (prefs.authToken!!.isNotEmpty() &&
            prefs.authToken!!.length < 66 &&
            !prefs.authToken!!.startsWith("tj") &&
            !prefs.authToken!!.startsWith("uz")
        ) {
            // Only the phone is sent; walletNumber must be non-null here or this throws.
            val reqJSON = JSONObject()
            reqJSON.put("phone", prefs.walletNumber!!)
            viewModel.migrate(reqJSON).observe(this) {
                if (it.code == 200 && it.payload != null) {
                    prefs.authToken = it.payload.authToken
                    // A countryId of 1 maps to "TJ"; any other value maps to "UZ".
                    prefs.countryCode = if (it.payload.countryId == 1) "TJ" else "UZ"
                }
                // This also runs on failed responses, which leave the old token stored.
                startHomeActivity(launchIntent)
            }
        }else {
            startHomeActivity(launchIntent)
        }
    }

    fun startHomeActivity(launchIntent: Intent) {
        startActivity(launchIntent)
        // Finishing removes the splash from the back stack, so Back from home does not return
        // here.
        finish()
    }
}
