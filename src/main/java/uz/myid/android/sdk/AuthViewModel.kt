/*
 * Holds the auth form state in a StateFlow and changes it in response to AuthEvent values. A text
 * or birth-date change first stores the new value, then recomputes the enabled flag from the
 * stored state.
 */
package uz.myid.android.sdk

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

internal class AuthViewModel : ViewModel() {

    /**
     * Only this class writes the state; observers get the read-only view through state.
     */
    private val mutableState = MutableStateFlow(AuthState())
    val state = mutableState.asStateFlow()

    fun onEvent(event: AuthEvent) {
        // Any event other than the two handled below leaves the state untouched.
        when (event) {
            is TextChangedEvent -> {
                mutableState.update { it.copy(passportData = event.text) }
                // This second update reads the value the first one stored, so enabled reflects the
                // new input, though observers may briefly see the new field with the old flag.
                // enabled is true only if the ID number is valid, the birth date is valid, and the
                // age is at least SdkSettings.minAge, which is read when the event arrives.
                mutableState.update {
                    it.copy(
                        enabled = IdNumberValidator.isValid(it.passportData)
                                && PassportUtils.isValidDate(it.dateOfBirth)
                                && PassportUtils.isAgeAtLeast(
                            it.dateOfBirth,
                            SdkSettings.minAge
                        )
                    )
                }
            }
            is ChangeDateOfBirth -> {
                mutableState.update { it.copy(dateOfBirth = event.dateOfBirth) }

                // Same store-then-recompute order as for text changes, so the new birth date is
                // the one checked.
                mutableState.update {
                    it.copy(
                        enabled = IdNumberValidator.isValid(it.passportData)
                                && PassportUtils.isValidDate(it.dateOfBirth)
                                && PassportUtils.isAgeAtLeast(
                            it.dateOfBirth,
                            SdkSettings.minAge
                        )
                    )
                }
            }
            else -> {}
        }
    }
}
