package tj.alif.mobi.profile.testContact

/**
 * The test contacts screen's events: a contacts search query, and a phone number typed or picked.
 */
sealed interface TestIntentContacts {
    class ContactQuery(val query: String) : TestIntentContacts

    class PhoneNumber(val phone: String) : TestIntentContacts
}
