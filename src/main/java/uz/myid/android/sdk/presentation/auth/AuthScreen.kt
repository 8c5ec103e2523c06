package uz.myid.android.sdk.presentation.auth

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.launch
import uz.myid.android.sdk.AuthBackButtonProvider
import uz.myid.android.sdk.AuthNavigationAction
import uz.myid.android.sdk.registerActivityResultLauncher
import uz.myid.android.sdk.AuthFieldChangeHandler
import uz.myid.android.sdk.AuthOrgLogoProvider
import uz.myid.android.sdk.AuthScreenStateCollector
import uz.myid.android.sdk.AuthTitleViewProvider
import uz.myid.android.sdk.AuthViewModel
import uz.myid.android.sdk.ContinueButtonProvider
import uz.myid.android.sdk.DobErrorUpdater
import uz.myid.android.sdk.DobInputLookup
import uz.myid.android.sdk.ErrorPassportViewProvider
import uz.myid.android.sdk.PassportFieldValidator
import uz.myid.android.sdk.PassportInputProvider
import uz.myid.android.sdk.R
import uz.myid.android.sdk.ResidencyCheckboxProvider
import uz.myid.android.sdk.SdkSettings
import uz.myid.android.sdk.TextChangedEvent
import uz.myid.android.sdk.ChangeDateOfBirth
import uz.myid.android.sdk.LaunchDriverLicenseAction
import uz.myid.android.sdk.OpenDocumentDetectionAction
import uz.myid.android.sdk.OpenIdCardAction
import uz.myid.android.sdk.TrailingClickCallback
import uz.myid.android.sdk.blackenSystemBars
import uz.myid.android.sdk.capture.model.MyIdResidentType
import uz.myid.android.sdk.setDebouncedClickListener
import uz.myid.android.sdk.setVisible

/**
 * The passport entry, the SDK's first screen for the AUTH entry type: the passport/ID card series and
 * number or the PINFL, and the date of birth, each checked as it loses focus; continuing is enabled once
 * both pass (AuthViewModel). Back closes the SDK as the user's exit.
 */
class AuthScreen : AppCompatActivity() {

    internal val viewModel: AuthViewModel by viewModels()

    private val btnBack by lazy(AuthBackButtonProvider(this))
    private val tvTitle by lazy(AuthTitleViewProvider(this))
    internal val btnContinue by lazy(ContinueButtonProvider(this))
    internal val passportField by lazy(PassportInputProvider(this))
    internal val dateField by lazy(DobInputLookup(this))
    internal val tvErrorPassport: TextView by lazy(ErrorPassportViewProvider(this))
    internal val tvErrorDob: TextView by lazy { findViewById(R.id.tvErrorDob) }
    private val residencyCheckbox by lazy(ResidencyCheckboxProvider(this))
    private val imgOrgLogo by lazy(AuthOrgLogoProvider(this))
    private var residencyAsked = false

    // The face capture's outcome is the SDK's outcome: it is handed to the host as it is.
    internal val identificationLauncher = registerActivityResultLauncher {
        setResult(it.resultCode, it.data)
        finish()
    }

    // The document scan ends the way the face capture does (it runs the face capture itself).
    internal val documentDetectionLauncher get() = identificationLauncher
    internal val launcher get() = identificationLauncher

    // The SDK's lookups (the *Provider classes) take a view as the platform's Activity hands it, not as
    // AppCompat's nullable override does.
    @Suppress("UNCHECKED_CAST")
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id) as T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        blackenSystemBars()
        setContentView(R.layout.myid_auth)
        requestedOrientation = SdkSettings.getScreenOrientationValue()

        btnBack?.setDebouncedClickListener { finish() }
        btnContinue?.setDebouncedClickListener(AuthNavigationAction(this))
        val language = SdkSettings.locale.language
        tvTitle?.text = when (language) {
            "en" -> "Identification"
            "ru" -> "Идентификация"
            else -> "Identifikatsiya"
        }
        SdkSettings.organizationDetails.logo?.let { imgOrgLogo.setImageResource(it) }
        imgOrgLogo.setVisible(SdkSettings.organizationDetails.logo != null)
        // residency is asked only when the host leaves it to the user
        residencyAsked = savedInstanceState?.getBoolean(KEY_RESIDENCY_ASKED)
            ?: (SdkSettings.residency == MyIdResidentType.USER_DEFINED)
        residencyCheckbox.setVisible(residencyAsked)
        residencyCheckbox.setOnCheckedChangeListener { _, checked ->
            SdkSettings.residency = if (checked) MyIdResidentType.RESIDENT else MyIdResidentType.NON_RESIDENT
        }

        passportField.setTitleAndHint(
            when (language) {
                "en" -> "Passport/ID card or PINFL"
                "ru" -> "Паспорт/ID карта или ПИНФЛ"
                else -> "Pasport/ID karta yoki JSHSHIR"
            },
            "AA1234567"
        )
        passportField.setNumberFormat(false) { _, value -> viewModel.onEvent(TextChangedEvent(value)) }
        passportField.setFocusListener(PassportFieldValidator(this))
        // the scanner button offers the documents whose machine-readable zone the camera reads
        passportField.setTrailingClickListener(object : TrailingClickCallback {
            override fun onTrailingClick() = selectDocument()
        })

        dateField.setTitleAndHint(
            when (language) {
                "en" -> "Date of birth"
                "ru" -> "Дата рождения"
                else -> "Tug'ilgan sana"
            },
            "dd.mm.yyyy"
        )
        dateField.setDateInput(AuthFieldChangeHandler(this))
        dateField.setFocusListener(DobErrorUpdater(this))

        // what the host already knows is filled in
        if (SdkSettings.passportData.isNotEmpty()) passportField.setText(SdkSettings.passportData)
        if (SdkSettings.dateOfBirth.isNotEmpty()) viewModel.onEvent(ChangeDateOfBirth(SdkSettings.dateOfBirth))

        lifecycleScope.launch { AuthScreenStateCollector(this@AuthScreen)(this) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_RESIDENCY_ASKED, residencyAsked)
    }

    private companion object {
        const val KEY_RESIDENCY_ASKED = "residency_asked"
    }

    private fun selectDocument() {
        val sheet = BottomSheetDialog(this)
        sheet.setContentView(R.layout.myid_sheet_select_document)
        mapOf(
            R.id.btnPassport to OpenDocumentDetectionAction(this),
            R.id.btnIdCard to OpenIdCardAction(this),
            R.id.btnDriverLicense to LaunchDriverLicenseAction(this),
        ).forEach { (id, action) -> sheet.findViewById<View>(id)?.setDebouncedClickListener { sheet.dismiss(); action() } }
        sheet.show()
    }
}
