// Stand-in for Google Pay's issuer PushTokenizeRequest and UserAddress (play-services-tapandpay is not served
// here): the card and holder details a push provisioning request carries.
package com.google.android.gms.tapandpay.issuer

class UserAddress private constructor(
    val name: String?, val address1: String?, val address2: String?, val locality: String?,
    val administrativeArea: String?, val countryCode: String?, val postalCode: String?, val phoneNumber: String?
) {
    class Builder internal constructor() {
        private var name: String? = null
        private var address1: String? = null
        private var address2: String? = null
        private var locality: String? = null
        private var administrativeArea: String? = null
        private var countryCode: String? = null
        private var postalCode: String? = null
        private var phoneNumber: String? = null

        fun setName(value: String?) = apply { name = value }
        fun setAddress1(value: String?) = apply { address1 = value }
        fun setAddress2(value: String?) = apply { address2 = value }
        fun setLocality(value: String?) = apply { locality = value }
        fun setAdministrativeArea(value: String?) = apply { administrativeArea = value }
        fun setCountryCode(value: String?) = apply { countryCode = value }
        fun setPostalCode(value: String?) = apply { postalCode = value }
        fun setPhoneNumber(value: String?) = apply { phoneNumber = value }

        fun build() = UserAddress(name, address1, address2, locality, administrativeArea, countryCode, postalCode, phoneNumber)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

class PushTokenizeRequest private constructor(
    val opaquePaymentCard: ByteArray?, val tokenServiceProvider: Int, val network: Int, val userAddress: UserAddress?,
    val lastDigits: String?, val displayName: String?, val walletAvailabilityChecker: WalletAvailabilityChecker?
) {
    /** Asked whether the card may go to the wallet now. */
    fun interface WalletAvailabilityChecker {
        fun isAvailable(): Boolean
    }

    class Builder {
        private var opaquePaymentCard: ByteArray? = null
        private var tokenServiceProvider = 0
        private var network = 0
        private var userAddress: UserAddress? = null
        private var lastDigits: String? = null
        private var displayName: String? = null
        private var walletAvailabilityChecker: WalletAvailabilityChecker? = null

        fun setOpaquePaymentCard(value: ByteArray) = apply { opaquePaymentCard = value }
        fun setTokenServiceProvider(value: Int) = apply { tokenServiceProvider = value }
        fun setNetwork(value: Int) = apply { network = value }
        fun setUserAddress(value: UserAddress) = apply { userAddress = value }
        fun setLastDigits(value: String) = apply { lastDigits = value }
        fun setDisplayName(value: String) = apply { displayName = value }
        fun setWalletAvailabilityChecker(value: WalletAvailabilityChecker) = apply { walletAvailabilityChecker = value }

        fun build() = PushTokenizeRequest(opaquePaymentCard, tokenServiceProvider, network, userAddress, lastDigits, displayName, walletAvailabilityChecker)
    }
}
