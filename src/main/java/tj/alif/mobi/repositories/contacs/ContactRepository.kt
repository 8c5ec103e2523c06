/*
 * Builds the app's contact list from the device phone book, normalises the numbers, and asks the
 * backend which of them belong to wallet holders. getContacts chooses one of three sources: cached
 * DAO rows, a plain phone-book read, or a full sync. syncContacts and getFirstTimeContacts read
 * the phone book and post each number as JSON under "newPhones". They then copy the wallet flags
 * from the reply onto the models and write them to the DAO. The preference flag isContactUpdated
 * tells getContacts to resync, and it is cleared once that sync returns; a Pager over the DAO
 * serves paged lists.
 */
package tj.alif.mobi.repositories.contacs

import android.content.SharedPreferences
import android.database.Cursor
import android.provider.ContactsContract.CommonDataKinds
import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import tj.alif.mobi.AlifMobiApplication
import tj.alif.mobi.common.PreferenceHelper
import tj.alif.mobi.common.PreferenceHelper.countryCode
import tj.alif.mobi.common.PreferenceHelper.isContactUpdated
import tj.alif.mobi.common.extensions.isNotNullOrEmpty
import tj.alif.mobi.database.ContactDao
import tj.alif.mobi.helpers.constants.SettingsHelper
import tj.alif.mobi.helpers.enums.CountryCode
import tj.alif.mobi.utils.Utils

class ContactRepository(
    private val contactApi: ContactApi,
    private val contactDao: ContactDao
) {

    /**
     * Resolved lazily on first access because it needs the application context; it supplies
     * isContactUpdated and the countryCode that decides whether names are sent to the server.
     */
    private val preferenceHelper: SharedPreferences by lazy {
        PreferenceHelper.defaultPreference(AlifMobiApplication.applicationContext())
    }

    suspend fun checkWallet(phone: String): CheckWalletModel? {
        // The regex removes every whitespace character, so "+992 90 123 4567" is sent as
        // "+992901234567"; the call suspends until the response arrives, and the result is
        // whatever body() yields, which may be null.
        return contactApi.checkWalletAsync(phone.replace("\\s".toRegex(), "")).await().body()
    }

    /**
     * Reads the phone book only: it makes no network call and writes nothing to the DAO, so every
     * hasWallet keeps its default.
     */
    private fun getContactsFirstTime(): List<ContactModel> {
        val allCursorContacts = ArrayList<ContactModel>()
        // The selection keeps only rows that have a phone number with non-empty text, sorted by
        // display name ascending; the `!!` throws if the application instance is not set.
        val phones = AlifMobiApplication.instance!!.contentResolver.query(
            CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(
                CommonDataKinds.Phone.DISPLAY_NAME,
                CommonDataKinds.Phone.NUMBER,
                CommonDataKinds.Phone.PHOTO_URI
            ),

            "${CommonDataKinds.Phone.HAS_PHONE_NUMBER}>0 AND" +
                    " LENGTH(${CommonDataKinds.Phone.NUMBER})>0", null, CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
        )

        // A null cursor skips the loop, so the method returns an empty list.
        phones?.let {
            while (phones.moveToNext()) {
                val name = phones.getString(phones.getColumnIndex(CommonDataKinds.Phone.DISPLAY_NAME))
                val photoUri = phones.getString(phones.getColumnIndex(CommonDataKinds.Phone.PHOTO_URI))
                // Only spaces and dashes are removed; parentheses, dots and other whitespace stay
                // in the number.
                val phoneNumber = phones.getString(phones.getColumnIndex(CommonDataKinds.Phone.NUMBER))
                    .replace(" ", "")
                    .replace("-", "")
                var contact = phoneNumber

                val tempContact = ContactModel()
                // Only bare 9-character numbers get a country prefix: "901234567" becomes
                // "+992901234567" for "tj" and "+998901234567" for "uz"; for any other country, or
                // a 10-character "0901234567", the number is kept as read.
                if (contact.length == 9 && !contact.startsWith("+")) {
                    if (SettingsHelper.countryCode.toLowerCase() == "tj") {
                        contact = "+992$contact"
                    } else if (SettingsHelper.countryCode.toLowerCase() == "uz") {
                        contact = "+998$contact"
                    }
                }
                tempContact.number = contact
                tempContact.name = name
                tempContact.thumbUrl = photoUri
                // A null display name is stored as "", so saved models never carry a null name.
                if (tempContact.name == null) {
                    tempContact.name = ""
                }
                if (name.isNotNullOrEmpty()) {
                    tempContact.firstChar = Utils.getFirstChar(tempContact.name!!.toUpperCase())

                    if (photoUri == null) {
                        // Initials come from the first two words: "Ali Karimov" gives "AK", "Ali"
                        // gives "A"; they are set only when the contact has no photo.
                        val initialName: String = if (name.contains(" ")) {
                            name.substringBefore(" ")[0].toString() + name.substringAfter(" ").take(1)
                        } else {
                            name[0].toString()
                        }
                        tempContact.initialName = initialName
                    }
                }
                // Rows are deduplicated on the number-and-name pair, so one number saved under two
                // names yields two models; the linear search makes the loop quadratic in contact
                // count.
                val containsContacts = allCursorContacts.find {
                    it.number == tempContact.number && it.name == tempContact.name
                }
                if (containsContacts == null) {
                    allCursorContacts.add(tempContact)
                }
            }
        }
        phones?.close()
        return allCursorContacts
    }

    /**
     * Looks up a stored contact by the given phone string through the DAO.
     */
    fun getContactByName(phone: String): ContactModel? {
        return contactDao.getContactByPhone(phone)
    }

    suspend fun getContacts(): List<ContactModel>? {

        // An empty table means no sync has stored anything yet; the caller then gets a
        // phone-book-only list, and the Utils flag is raised before returning.
        val existingContactList = contactDao.getContacts()
        if (existingContactList.isEmpty()) {
            Utils.getContactFirstTime = true
            return getContactsFirstTime()
        }
        // The emptiness test is always true here because the empty case returned above, so only
        // isContactUpdated decides between the cache and a fresh sync.
        if (existingContactList.isNotEmpty() && !preferenceHelper.isContactUpdated) {
            return existingContactList
        } else {
            val liveData = syncContacts()
            // The flag is cleared whenever syncContacts returns, even if the server answer was not
            // 200 and the table was left unchanged.
            preferenceHelper.isContactUpdated = false
            return liveData
        }
    }

    /**
     * Invokes the callback once with the merged list; if the query returns a null cursor it
     * returns without calling it, and an exception from the network call propagates before the
     * callback runs.
     */
    suspend fun getFirstTimeContacts(callback: (List<ContactModel>) -> Unit) {
        val allCursorContacts = ArrayList<ContactModel>()
        val phones = AlifMobiApplication.instance!!.contentResolver.query(
            CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(
                CommonDataKinds.Phone.CONTACT_ID,
                CommonDataKinds.Phone.DISPLAY_NAME, CommonDataKinds.Phone.NUMBER, CommonDataKinds.Phone.PHOTO_URI
            ),
            "${CommonDataKinds.Phone.HAS_PHONE_NUMBER}>0 AND" +
                    " LENGTH(${CommonDataKinds.Phone.NUMBER})>0",
            null,
            CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
        ) ?: return

        val contactList = JSONObject()
        val jsonArray = JSONArray()

        while (phones.moveToNext()) {
            val jsonObject = JSONObject()
            val name = phones.getString(phones.getColumnIndex(CommonDataKinds.Phone.DISPLAY_NAME))
            val photoUri = phones.getString(phones.getColumnIndex(CommonDataKinds.Phone.PHOTO_URI))
            val phoneNumber = phones.getString(phones.getColumnIndex(CommonDataKinds.Phone.NUMBER))

            var newContact = phoneNumber.replace(" ", "").replace("-", "")
            val tempContact = ContactModel()
            if (newContact.length == 9 && !newContact.startsWith("+")) {
                if (SettingsHelper.countryCode.toLowerCase() == "tj") {
                    newContact = "+992$newContact"
                } else if (SettingsHelper.countryCode.toLowerCase() == "uz") {
                    newContact = "+998$newContact"
                }
            }
            tempContact.number = newContact
            tempContact.name = name
            tempContact.thumbUrl = photoUri

            if (name.isNotNullOrEmpty()) {
                tempContact.firstChar = Utils.getFirstChar(tempContact.name!!.toUpperCase())
                if (photoUri == null) {
                    val initialName: String = if (name.contains(" ")) {
                        name.substringBefore(" ")[0].toString() + name.substringAfter(" ").take(1)
                    } else {
                        name[0].toString()
                    }
                    tempContact.initialName = initialName
                }
            }
            // Deduplicates with ContactModel equality (== calls equals), not with the
            // number-and-name pair the other two readers use.
            val containsContacts = allCursorContacts.find { it == tempContact }
            if (containsContacts == null) {
                allCursorContacts.add(tempContact)
                // Only the first copy of a contact is sent; the name is included only when the
                // stored country preference equals CountryCode.TJ.name, otherwise an empty string
                // is sent.
                jsonObject.put("phone", newContact)
                jsonObject.put(
                    "name",
                    if (preferenceHelper.countryCode == CountryCode.TJ.name) name else ""
                )
                jsonArray.put(jsonObject)
            }
        }
        phones.close()

        // The body has the form {"newPhones":[{"phone":"+992901234567","name":"Ali"}]}.
        contactList.put("newPhones", jsonArray)

        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            contactList.toString()
        )
        val responseHasSQL = contactApi.checkPhonesAsync(body).await()
        // Results are applied only when the body's code is 200, matching on the normalised number
        // exactly; this path only sets hasWallet to true and never resets it.
        if (responseHasSQL.body()?.code == 200) {
            allCursorContacts.forEach { localContact ->
                responseHasSQL.body()?.payload?.forEach { contactHasSQL ->
                    if (localContact.number == contactHasSQL.phone && contactHasSQL.isWallet) {
                        localContact.hasWallet = true
                        localContact.walletCountryId = contactHasSQL.walletCountryID
                    }
                }
            }

            // Inserts only into an empty table, so rows already written by a concurrent sync are
            // not duplicated; the callback receives the list whether or not the server answered
            // 200.
            if (contactDao.getContacts().isEmpty()) {
                contactDao.insertContacts(allCursorContacts)
            }
        }

        callback(allCursorContacts)
    }

    /**
     * Rebuilds the contact table from the phone book and the server's wallet answer, and returns
     * the list built in this call.
     */
    internal suspend fun syncContacts(): List<ContactModel>? {
        val liveData = MutableLiveData<List<ContactModel>>()
        val allCursorContacts = ArrayList<ContactModel>()
        val phones: Cursor? = AlifMobiApplication.instance!!.contentResolver.query(
            CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(
                CommonDataKinds.Phone.DISPLAY_NAME,
                CommonDataKinds.Phone.NUMBER,
                CommonDataKinds.Phone.PHOTO_URI
            ),
            "${CommonDataKinds.Phone.HAS_PHONE_NUMBER}>0 AND" +
                    " LENGTH(${CommonDataKinds.Phone.NUMBER})>0",
            null,
            CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
        )

        phones?.let {
            val contactList = JSONObject()
            val jsonArray = JSONArray()
            while (phones.moveToNext()) {
                val jsonObject = JSONObject()
                val name = phones.getString(phones.getColumnIndex(CommonDataKinds.Phone.DISPLAY_NAME))
                val photoUri = phones.getString(phones.getColumnIndex(CommonDataKinds.Phone.PHOTO_URI))
                val phoneNumber = phones.getString(phones.getColumnIndex(CommonDataKinds.Phone.NUMBER))

                var newContact = phoneNumber
                    .replace(" ", "")
                    .replace("-", "")
                val tempContact = ContactModel()
                if (newContact.length == 9 && !newContact.startsWith("+")) {
                    if (SettingsHelper.countryCode.toLowerCase() == "tj") {
                        newContact = "+992$newContact"
                    } else if (SettingsHelper.countryCode.toLowerCase() == "uz") {
                        newContact = "+998$newContact"
                    }
                }
                tempContact.number = newContact
                tempContact.name = name
                tempContact.thumbUrl = photoUri

                if (name.isNotNullOrEmpty()) {
                    tempContact.firstChar = Utils.getFirstChar(tempContact.name!!.toUpperCase())
                    // If don't contains photo, should set initial name
                    if (photoUri == null) {
                        val initialName: String = if (name.contains(" ")) {
                            name.substringBefore(" ")[0].toString() + name.substringAfter(" ").take(1)
                        } else {
                            name[0].toString()
                        }
                        tempContact.initialName = initialName
                    }
                }
                val containsContacts = allCursorContacts.find {
                    it.number == tempContact.number && it.name == tempContact.name
                }
                if (containsContacts == null) {
                    allCursorContacts.add(tempContact)
                    jsonObject.put("phone", newContact)
                    jsonObject.put(
                        "name",
                        if (preferenceHelper.countryCode == CountryCode.TJ.name) name else ""
                    )
                    jsonArray.put(jsonObject)
                }
            }
            phones.close()
            contactList.put("newPhones", jsonArray)
            val body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                contactList.toString()
            )
            // Suspends until the server answers; a failure here throws out of syncContacts before
            // the table is touched.
            val responseHasSQL = contactApi.checkPhonesAsync(body).await()
            if (responseHasSQL.body()?.code == 200) {
                allCursorContacts.forEach { localContact ->
                    responseHasSQL.body()?.payload?.forEach { contactHasSQL ->
                        if (localContact.number == contactHasSQL.phone) {
                            // Unlike the first-time path, the flag is copied both ways, so a
                            // contact that lost its wallet is reset to false.
                            localContact.hasWallet = contactHasSQL.isWallet
                            localContact.walletCountryId = contactHasSQL.walletCountryID
                        }
                    }
                }

                // The table is replaced in full only after a 200 answer; otherwise the stored rows
                // stay as they were and the caller still gets the unenriched list.
                contactDao.deleteContacts()
                contactDao.insertContacts(allCursorContacts)
            }
        }
        // With a null cursor the returned list is empty; the LiveData only passes the same list
        // back and has no observers here.
        liveData.value = allCursorContacts

        return liveData.value
    }

    fun updateContact(contact: ContactModel) {
        contactDao.updateContact(contact)
    }

    /**
     * Serves the stored contacts 20 per page with placeholders enabled; the factory builds a new
     * PagingSource each time, because a source cannot be reused once it is invalidated.
     */
    val getContactsPaging: Flow<PagingData<ContactModel>> = Pager(
        config = PagingConfig(pageSize = 20, enablePlaceholders = true),
        pagingSourceFactory = { contactDao.getContactsPaging() }
    ).flow
}
