/*
 * Reads the device's phone contacts, asks a wallet-check endpoint which numbers have wallets,
 * caches the enriched contacts in a local table and serves lists from that cache. The public
 * readers choose between the cache and a fresh device read, which runs when the last sync time in
 * preferences is over a day old or the cache is empty. getFirstTimeContacts removes duplicate rows
 * and builds the request, cacheToLocaldb replaces the table only on a 200 code and stamps the sync
 * time, and the result is then read back from the DAO. supportVisa is shared state: getContacts
 * sets it, and later syncs read it to pick the endpoint and body format.
 */
package tj.alif.mobi.repositories.contacts

import android.content.ContentResolver
import android.content.SharedPreferences
import android.database.Cursor
import android.provider.ContactsContract

import androidx.paging.Pager
import androidx.paging.PagingConfig

import com.google.gson.GsonBuilder

import java.text.RuleBasedCollator
import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import org.json.JSONArray
import org.json.JSONObject

import tj.alif.mobi.AlifMobiApplication
import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.lastContactsSyncDate
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.database.dao.ContactDao
import tj.alif.mobi.core.database.entity.ContactEntity
import tj.alif.mobi.core.model.contact.CheckWalletModel
import tj.alif.mobi.core.model.contact.ContactModel
import tj.alif.mobi.core.network.extensions.toJsonRequestBody
import tj.alif.mobi.core.network.extensions.toZipRequestBody
import tj.alif.mobi.core.network.retrofit.ContactApi
import tj.alif.mobi.utils.Utils

class ContactRepository @Inject constructor(
    private val contactApi: ContactApi,
    private val contactDao: ContactDao,
    private val defaultPrefs: SharedPreferences,
    private val contentResolver: ContentResolver
) {

    /**
     * Pages the cached table 20 rows at a time, with placeholders; it shows only rows a sync has
     * already written.
     */
    val getContactsPaging = Pager(
        PagingConfig(
            pageSize = 20,
            enablePlaceholders = true
        )
    ) {
        contactDao.getContactsPaging()
    }.flow

    /**
     * Only getContacts changes this, so syncs started from getContactsWithFlow or
     * getContactsByLimits reuse whatever value the last getContacts call left.
     */
    private var supportVisa: Boolean = false

    // Maps the model to the entity field by field through JSON
    private fun ContactModel.asInternalModel(): ContactEntity {
        val gson = GsonBuilder().create()
        // Only properties whose serialized names appear on both classes carry their values across.
        val entity: ContactEntity = gson.fromJson(gson.toJson(this), ContactEntity::class.java)
        return entity.copy()
    }

    /**
     * True once the stored sync time is more than 86400000 ms (24 hours) before now; a sync
     * stamped at 1000 ms becomes stale once the clock passes 86401000.
     */
    private fun iSyncContactNeeds(): Boolean {
        val lastSyncDate = defaultPrefs.lastContactsSyncDate
        val periodInMillis: Long = 86400000
        return System.currentTimeMillis() - periodInMillis > lastSyncDate
    }

    private fun convertContactModelToInternalEntity(contact: List<ContactModel>): List<ContactEntity> {
        return contact.map { contactModel -> contactModel.asInternalModel() }
    }

    private fun convertContactEntityToExternalModel(entity: List<ContactEntity>): MutableList<ContactModel> {
        return entity.map { it.asExternalModel() }.toMutableList()
    }

    /**
     * Takes the first character of the text before and after the first space, so "Anna Lee" gives
     * "AL" and "Anna" or "Anna " gives "A". Callers pass only non-empty names, since name[0] needs
     * at least one character.
     */
    private fun getInitialName(name: String): String {
        var tempName = name

        if (tempName.contains(" ")) {
            val firstChar = tempName.substringBefore(" ")
            val secondChar = tempName.substringAfter(" ")
            tempName = if (firstChar.isNotEmpty() && secondChar.isNotEmpty())
                firstChar[0].toString() + secondChar[0].toString()
            else
                name[0].toString()
        } else
            tempName = name[0].toString()

        return tempName
    }

    /**
     * Without supportVisa the params go zipped to checkWalletsAsync; with it they go as JSON to
     * checkWalletSupportVisa.
     */
    private suspend fun cacheToLocaldb(
        params: JSONObject,
        contacts: MutableList<ContactModel>
    ) {

        val checkWalletsResponse =
            if (!supportVisa) contactApi.checkWalletsAsync(params.toZipRequestBody()).await()
            else contactApi.checkWalletSupportVisa(params.toJsonRequestBody()).await()

        // Any other code, or a null body, leaves the table and sync time unchanged, so the next
        // read tries again.
        if (checkWalletsResponse.body()?.code == 200) {

            // enrich by supportVisa
            bindContactData(checkWalletsResponse.body()?.payload, contacts)

            // All rows are deleted before the insert, so contacts removed from the device also
            // leave the cache.
            contactDao.deleteContacts()

            val list = convertContactModelToInternalEntity(contacts)
            contactDao.insertContacts(list)

            // The time is stamped only after the insert, so iSyncContactNeeds stays true if an
            // earlier step throws.
            defaultPrefs.lastContactsSyncDate = System.currentTimeMillis()
        }
    }

    /**
     * Updates the given models in place, comparing each contact against every payload entry, so
     * the work grows with both list sizes.
     */
    private fun bindContactData(payload: List<ContactModel>?, contacts: MutableList<ContactModel>) {

        for (contact in contacts) {
            payload?.forEach {
                // A payload entry matches when its phone ends with the local number and the local
                // number is longer than 8 characters, so a local "921234567" matches a server
                // "+992921234567". The local phone is then replaced by the server's form. Every
                // payload entry is checked, so the last match wins. A null phone on either side
                // throws.
                if(it.phone!!.endsWith(contact.phone!!) && contact.phone!!.length > 8) {
                    contact.isWallet = it.isWallet
                    contact.walletCountryId = it.walletCountryId
                    contact.phone = it.phone
                    contact.supportVisa = it.supportVisa
                }
            }
        }
    }

    private suspend fun getFirstTimeContacts(): MutableList<ContactModel> {

        val contacts = mutableListOf<ContactModel>()

        // Queries through the application's resolver rather than the injected one.
        val cr = AlifMobiApplication.instance!!.contentResolver
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.PHOTO_URI
        )

        // data1 is the column that Phone.NUMBER names, so rows with an empty number are skipped.
        val selection = "has_phone_number>0 AND LENGTH(data1)>0"
        val order = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC"

        // use closes the cursor even if the network call throws; a null cursor skips the sync, and
        // whatever the cache holds is returned.
        cr.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            projection,
            selection, null, order
        ).use { phones ->
            if (phones != null) {

                val parameters = JSONObject()
                val jphones = JSONArray()

                while (phones.moveToNext()) {

                    val phoneJson = JSONObject()

                    val dispaly_name =
                        phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                    val photo_url =
                        phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI))
                    var phone_number =
                        phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                    // Only spaces and dashes are removed, so "+992 92-12" becomes "+9929212";
                    // parentheses and other characters stay.
                    phone_number = phone_number
                        .replace(" ", "")
                        .replace("-", "")

                    val contactModel = ContactModel()
                    contactModel.phone = phone_number
                    contactModel.name = dispaly_name
                    contactModel.thumbUrl = photo_url

                    val name: String
                    // A null name becomes "", and firstChar is set only for non-empty names;
                    // initialName is also set only when the contact has no photo.
                    if (contactModel.name == null)
                        contactModel.name = ""
                    else {
                        name = contactModel.name!!
                        if (name.isNotEmpty()) {
                            val upperString = name.uppercase()
                            contactModel.firstChar = Utils.getFirstChar(upperString)
                            if (photo_url == null)
                                contactModel.initialName = getInitialName(name)
                        }
                    }

                    // A duplicate needs the same phone and the same name, so one number saved
                    // under two names is kept and sent twice. The linear search over the list
                    // makes this quadratic in the number of rows.
                    val compareTo = contacts.firstOrNull {
                        it.phone == contactModel.phone && it.name == contactModel.name
                    }

                    if (null == compareTo) {

                        var tempName: String? = ""

                        // The real name is sent only for UZ and TJ; for every other code the name
                        // field goes out as "".
                        if (SettingsHelper.countryCode == CountryCode.UZ.name
                            || SettingsHelper.countryCode == CountryCode.TJ.name
                        ) {
                            tempName = contactModel.name
                        }

                        contacts.add(contactModel)

                        phoneJson.put("phone", phone_number)
                        phoneJson.put("name", tempName)
                        jphones.put(phoneJson)
                    }
                }

                parameters.put("newPhones", jphones)
                // The same list objects are passed on, so bindContactData's changes land in the
                // models that get cached.
                cacheToLocaldb(parameters, contacts)
            }
        }

        // The list is read back from the DAO, so a failed check returns the old cached rows
        // instead of the freshly read ones.
        return convertContactEntityToExternalModel(contactDao.getContacts())
    }

    private fun sortedByRuleCollator(list: MutableList<ContactModel>): List<ContactModel> {
        // Cyrillic letters sort first, then Latin letters, then digits.
        val rule = "& а < б < в < г < д < е < ё < ж < з < и < й < к < л < м < н < о < п < р < с < т < у < ф < х < ц < ч < ш < щ < ъ < ы < ь < э < ю < я" +
                " < a < b < c < d < e < f < g < h < i < j < k < l < m < n < o < p < q < r < s < t < u < v < w < x < y < z < 0 < 1 < 2 < 3 < 4 < 5 < 6 < 7 < 8 < 9"

        val col = RuleBasedCollator(rule)
        // Only the lowercased firstChar is compared, and sortedWith is stable, so contacts with
        // the same letter keep the DAO's order.
        return list.sortedWith { a, b ->
            val itemA = a.firstChar.lowercase()
            val itemB = b.firstChar.lowercase()
            col.compare(itemA, itemB)
        }
    }

    /**
     * Emits Loading and then one Success; the stale and empty branches do the same work. Network
     * exceptions are not caught and reach the collector.
     */
    fun getContactsWithFlow(): Flow<Resource<List<ContactModel>>> =
        flow {
            emit(Resource.Loading())

            // The cache is read before the staleness check, but it is used only by the last
            // branch.
            val contacts = contactDao.getContacts()

            if (iSyncContactNeeds()) {
                val contactsExternal = getFirstTimeContacts()
                val sortedItems = sortedByRuleCollator(contactsExternal)
                emit(Resource.Success(sortedItems))
            } else if (contacts.isEmpty()) {
                val contactsExternal = getFirstTimeContacts()
                val sortedItems = sortedByRuleCollator(contactsExternal)
                emit(Resource.Success(sortedItems))
            } else {
                val contactsExternal = convertContactEntityToExternalModel(contacts)
                val sortedItems = sortedByRuleCollator(contactsExternal)
                emit(Resource.Success(sortedItems))
            }
        }

    /**
     * Passing true makes every call read the device and hit the network again, however recent the
     * last sync was.
     */
    suspend fun getContacts(isSupportVisa: Boolean = false): MutableList<ContactModel> {
        this.supportVisa = isSupportVisa

        val contacts = contactDao.getContacts()

        return when {
            // This sets supportVisa before any sync runs, so the sync uses the caller's value.
            iSyncContactNeeds() || supportVisa -> getFirstTimeContacts()
            contacts.isNotEmpty() -> convertContactEntityToExternalModel(contacts)
            else -> getFirstTimeContacts()
        }
    }

    /**
     * A sync runs only when the cache is empty, not when it is stale; limit and offset go to the
     * DAO unchanged.
     */
    suspend fun getContactsByLimits(limit: Int, offset: Int): MutableList<ContactModel> {
        val contacts = contactDao.getContacts()

        if (contacts.isEmpty())
            getFirstTimeContacts()

        return convertContactEntityToExternalModel(contactDao.getContactsByLimits(limit, offset))
    }

    fun filterContacts(name: String): MutableList<ContactModel> {
        return convertContactEntityToExternalModel(contactDao.filterContacts(name))
    }

    /**
     * Returns an open cursor that the caller must close. An empty query applies no filter;
     * otherwise the text is wrapped as "%q%" and matched against the name or the number, and % or
     * _ in the query act as LIKE wildcards.
     */
    suspend fun getContactCursor(query: String): Cursor? {
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.PHOTO_URI
        )
        val selection = if (query.isNotEmpty())
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " like ?" + " OR " +
                    ContactsContract.CommonDataKinds.Phone.NUMBER + " like ?"
        else
            null

        val arg = if (query.isNotEmpty())
            arrayOf("%$query%", "%$query%")
        else
            null

        val sort = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME

        return contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            projection, selection, arg, sort
        )
    }

    suspend fun checkWallet(shortcut: String): CheckWalletModel? {
        // All whitespace is removed, so "92 123 45" is sent as "9212345"; the body comes back
        // without its code being checked.
        val number = shortcut.replace("\\s".toRegex(), "")
        val result = contactApi.checkWalletAsync(number).await()
        return result.body()
    }

    fun checkWalletWithFlow(shortcut: String): Flow<Resource<CheckWalletModel>> =
        flow {
            val number = shortcut.replace("\\s".toRegex(), "")
            // Loading is emitted after the number is cleaned and before the request.
            emit(Resource.Loading())
            val resultBody = contactApi.checkWalletAsync(number).await().body()

            // Success only for a body with code 200, Empty for 404, and Error for anything else,
            // including a null body, using the server message or "".
            if (resultBody != null && resultBody.code == 200) {
                emit(Resource.Success(resultBody))
            } else if (resultBody?.code == 404) {
                emit(Resource.Empty())
            } else {
                emit(Resource.Error(resultBody?.message ?: ""))
            }
        }

    /**
     * Looks the phone up in the cached table and returns null when no row matches.
     */
    fun getContactByName(phone: String): ContactModel? {
        return contactDao.getContactByPhone(phone)?.asExternalModel()
    }

    fun updateContact(contact: ContactModel) {
        // Uses the same JSON mapping as the cache writes, so only fields that match on both
        // classes reach the stored row.
        contactDao.updateContact(contact.asInternalModel())
    }
}
