/*
 * Reads phone contacts from the Android contacts provider, checks them against a wallet service,
 * caches the enriched list in a local database and returns it sorted. getContactsWithFlow serves
 * the database cache, but re-reads the device and resyncs when the cache is empty or the sync time
 * stored in shared preferences is over a day old. getFirstTimeContacts builds a JSON request of
 * deduplicated phones; cacheToLocaldb sends it and, only on a 200 code, merges the payload into
 * the list, replaces the table and stores the sync time. getContactCursor and checkWallet are
 * separate lookups, and model and entity conversions use Gson round trips.
 */
package tj.alif.mobi.domain.data.contact

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.SharedPreferences
import android.database.Cursor
import android.database.MatrixCursor
import android.provider.ContactsContract

import com.google.gson.GsonBuilder

import java.text.RuleBasedCollator
import java.util.Locale
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import org.json.JSONArray
import org.json.JSONObject

import tj.alif.mobi.core.common.enums.CountryCode
import tj.alif.mobi.core.common.extensions.getInitialName
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.lastContactsSyncDate
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.database.dao.ContactDao
import tj.alif.mobi.core.database.entity.ContactEntity
import tj.alif.mobi.core.model.contact.CheckWalletModel
import tj.alif.mobi.core.model.contact.ContactModel
import tj.alif.mobi.core.model.transfer.WalletTransferData
import tj.alif.mobi.core.network.extensions.toJsonRequestBody
import tj.alif.mobi.core.network.extensions.toZipRequestBody
import tj.alif.mobi.core.network.retrofit.ContactApi

/**
 * Apart from supportVisa, the class keeps no state of its own between calls, so each call reads
 * the database, the contacts provider or the network again.
 */
class ContactRepositoryImpl @Inject constructor(
    private val contentResolver: ContentResolver,
    private val contactApi: ContactApi,
    private val contactDao: ContactDao,
    private val defaultPrefs: SharedPreferences
) : ContactRepository {

    /**
     * Chooses the endpoint in cacheToLocaldb: false sends a zipped body to checkWalletsAsync, true
     * sends plain JSON to checkWalletSupportVisa.
     */
    private var supportVisa: Boolean = false

    @SuppressLint("Range")
    override fun getContactsWithFlow(): Flow<Resource<List<ContactModel>>> = flow {
        // Loading is emitted before any database read, so collectors see it even when the later
        // steps take long.
        emit(Resource.Loading())
        val contacts = contactDao.getContacts()
        var contactData = if (contacts.isNotEmpty()) {
            convertContactEntityToExternalModel(contacts)
        } else {
            mutableListOf()
        }
        // The result after a sync is read back from the database, so a sync that fails leaves the
        // old cache, or an empty list if there was none.
        if (iSyncContactNeeds() || contactData.isEmpty()) {
            contactData = getFirstTimeContacts()
        }
        // Only firstChar decides the order; see sortedByRuleCollator.
        emit(Resource.Success(sortedByRuleCollator(contactData)))
    }

    @SuppressLint("Range")
    override suspend fun getContactCursor(query: String): Cursor {
        val projections = arrayOf(
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.PHOTO_URI
        )
        // An empty query passes no selection and returns every phone row; a query "ab" becomes
        // "%ab%" and is matched against both the name and the number.
        val criteria: String? = if (query != null && query.isNotEmpty())
            (ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " like ?" +
                    " OR " + ContactsContract.CommonDataKinds.Phone.NUMBER + " like ?") else null
        val arg: Array<String>? = if (query != null && query.isNotEmpty())
            arrayOf("%$query%", "%$query%") else null
        val sortOrder: String = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME

        // A resolver without a contacts provider answers null: that reads as no rows.
        return contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            projections, criteria, arg, sortOrder
        ) ?: MatrixCursor(projections)
    }

    /**
     * When the cache is empty, this reads the device through getContact and does not sync or write
     * the database.
     */
    override fun getOnlyContacts(): MutableList<ContactModel> {
        val contacts = contactDao.getContacts()
        var localContacts = if (contacts.isNotEmpty()) {
            convertContactEntityToExternalModel(contacts)
        } else {
            getContact()
        }
        return localContacts
    }

    override fun checkWallet(shortcut: String): Flow<WalletTransferData> = flow {
        // All whitespace is removed before the call, so "12 34 56" is sent as "123456".
        val shortCutFixed = shortcut.replace("\\s".toRegex(), "")
        val response = contactApi.checkWalletAsync(shortCutFixed).await()
        response.body()?.let { src ->
            emit(src.toData())
        }
    }.catch {}.flowOn(Dispatchers.IO)

    @SuppressLint("Range")
    private fun getContact(): MutableList<ContactModel> {
        val listAll = mutableListOf<ContactModel>()
        val projections = arrayOf(
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.PHOTO_URI
        )
        // Keeps only rows of contacts that have a phone and a non-empty data1, which is the number
        // column for phone rows.
        val criteria: String? = "has_phone_number>0 AND LENGTH(data1)>0"
        val arg: Array<String>? = null
        val sortOrder: String = "${ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME} ASC"
        val cursorAll = contentResolver
            .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projections, criteria, arg, sortOrder)
        cursorAll?.use { cursor ->
            while (cursor.moveToNext()) {
                val name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                val photo_uri = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI))
                // Spaces and hyphens are stripped, so "90 123-45-67" becomes "901234567";
                // duplicate checks and wallet matching use this stripped form.
                val number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                    .replace(" ", "")
                    .replace("-", "")
                var contact = ContactModel()
                contact.phone = number
                contact.name = name
                contact.thumbUrl = photo_uri

                // A null name becomes "" and gets no firstChar; initials are set only for a
                // non-empty name that has no photo.
                if (contact.name == null) {
                    contact.name = ""
                } else if (contact.name?.isNotEmpty() == true) {
                    contact.firstChar = Utils.getFirstChar(contact.name!!.uppercase())
                    if (photo_uri == null) {
                        contact.initialName = contact.name!!.getInitialName()
                    }
                }

                //Add only contacts whose phone and name are not already in the list
                if (listAll.firstOrNull {
                        // Linear scan per row, so n rows cost O(n²) comparisons; the same number
                        // saved twice under one name is kept once.
                        it.phone == contact.phone &&
                                it.name == contact.name
                    } == null) {
                    listAll.add(contact)
                }
            }

        }
        return listAll

    }

    @SuppressLint("Range")
    private suspend fun getFirstTimeContacts(): MutableList<ContactModel> {

        val projections = arrayOf(
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.PHOTO_URI
        )
        val criteria: String? = "has_phone_number>0 AND LENGTH(data1)>0"
        val arg: Array<String>? = null
        val sortOrder: String = "${ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME} ASC"
        val cursorAll = contentResolver
            .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projections, criteria, arg, sortOrder)

        // use closes the cursor when the block ends; with a null cursor nothing is sent and the
        // database is not changed.
        cursorAll?.use { cursor ->
            val listAll = mutableListOf<ContactModel>()
            val request = JSONObject()
            val phones = JSONArray()

            while (cursor.moveToNext()) {
                val item = JSONObject()
                val name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                val photo_uri = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI))
                val number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                    .replace(" ", "")
                    .replace("-", "")
                var contact = ContactModel()
                contact.phone = number
                contact.name = name
                contact.thumbUrl = photo_uri

                if (contact.name == null) {
                    contact.name = ""
                } else if (contact.name?.isNotEmpty() == true) {
                    contact.firstChar = Utils.getFirstChar(contact.name!!.uppercase())
                    if (photo_uri == null) {
                        // Uses the private getInitialName below, not the String extension that
                        // getContact uses.
                        contact.initialName = getInitialName(contact.name!!)
                    }
                }

                //Add only contacts whose phone and name are not already in the list
                if (listAll.firstOrNull {
                        it.phone == contact.phone &&
                                it.name == contact.name
                    } == null) {
                    // If device is in Tajikistan or Uzbekistan then include contact name into request
                    val contactName = if (SettingsHelper.getCountryCode() == CountryCode.TJ.name ||
                        SettingsHelper.getCountryCode() == CountryCode.UZ.name) {
                        contact.name
                    } else {
                        ""
                    }

                    listAll.add(contact)

                    // Items are added in the same order as listAll, one per kept contact, with the
                    // stripped number and either the name or "".
                    item.put("phone", number)
                    item.put("name", contactName)
                    phones.put(item)
                }
            }

            // The body has the shape {"newPhones":[{"phone":"901234567","name":"..."}, ...]}.
            request.put("newPhones", phones)
            cacheToLocaldb(request, listAll)
        }
        cursorAll?.close()
        // Returns what the table now holds, not listAll, so the result has the wallet fields
        // merged in only if the sync succeeded.
        return convertContactEntityToExternalModel(contactDao.getContacts())
    }

    private suspend fun cacheToLocaldb(request: JSONObject, listAll: MutableList<ContactModel>) {
        val response = if (!supportVisa) {
            contactApi.checkWalletsAsync(request.toZipRequestBody()).await()
        } else {
            contactApi.checkWalletSupportVisa(request.toJsonRequestBody()).await()
        }
        // Any code other than 200, or a null body, leaves the table and the sync time unchanged,
        // so the next call tries again.
        if (response.body()?.code == 200) {
            bindContactData(response.body()?.payload, listAll)
            // The whole table is cleared and then refilled, so contacts removed from the device
            // also leave the cache.
            contactDao.deleteContacts()
            contactDao.insertContacts(convertContactModelToInternalEntity(listAll))
            // Runs only after the insert returns, so a failed insert does not mark the cache as
            // fresh.
            defaultPrefs.lastContactsSyncDate = System.currentTimeMillis()
        }
    }

    private fun convertContactModelToInternalEntity(contact: List<ContactModel>): List<ContactEntity> {
        return contact.map { it.asInternalModel() }
    }

    private fun ContactModel.asInternalModel(): ContactEntity {
        // The JSON round trip carries over only the fields whose serialized names match in
        // ContactEntity; copy() then returns a new data class instance.
        val gson = GsonBuilder().create()
        val jsonObject = gson.toJson(this)
        val localJson = gson.fromJson<ContactEntity>(jsonObject, ContactEntity::class.java)
        return localJson.copy()
    }

    private fun convertContactEntityToExternalModel(entity: List<ContactEntity>): MutableList<ContactModel> {
        return entity.map { it.asExternalModel() }.toMutableList()
    }

    private fun CheckWalletModel.toData(): WalletTransferData {
        // Same Gson round trip as asInternalModel, mapping the wallet check response onto
        // WalletTransferData.
        val gson = GsonBuilder().create()
        val data = gson.toJson(this)
        val localJson = gson.fromJson<WalletTransferData>(data, WalletTransferData::class.java)
        return localJson.copy()
    }

    /**
     * Nested loop over contacts and payload entries; a payload phone matches when it ends with the
     * contact's stripped phone and is longer than 8 characters. For example, contact "901234567"
     * matches "992901234567", and the contact's phone becomes the full number. If several entries
     * match, the last one wins. A null phone on either side throws at !!.
     */
    private fun bindContactData(payload: List<ContactModel>?, contactList: MutableList<ContactModel>) {
        contactList.forEach { contact ->
            run {
                payload?.forEach { wallet ->
                    if (wallet.phone!!.endsWith(contact.phone!!) && wallet.phone!!.length > 8) {
                        contact.isWallet = wallet.isWallet
                        contact.walletCountryId = wallet.walletCountryId
                        contact.phone = wallet.phone
                        contact.supportVisa = wallet.supportVisa
                    }
                }
            }
        }
    }

    /**
     * "Ali Valiev" gives "AV"; "Ali " has an empty last part and gives "A"; " Ali" has an empty
     * first part and gives " ". name[0] needs a non-empty name, which the only caller checks
     * first.
     */
    private fun getInitialName(name: String): String {
        var lastName: String? = null
        var firstName: String
        if (name.contains(" ")) {
            firstName = name.substringBefore(" ")
            lastName = name.substringAfter(" ")

            if (firstName.isNotEmpty() && lastName.isNotEmpty()) {
                return firstName[0].toString() + lastName[0].toString()
            }
        }

        return name[0].toString()
    }

    /**
     * 86400000 ms is 24 hours: a sync at time t is stale once the current time is past t +
     * 86400000.
     */
    private fun iSyncContactNeeds(): Boolean {
        val lastSyncDate = defaultPrefs.lastContactsSyncDate
        // Contacts are synced at most once a day
        return System.currentTimeMillis() - 86400000 > lastSyncDate
    }

    /**
     * The rule orders Cyrillic letters first, then Latin letters, then digits. Only the lowercased
     * firstChar is compared, so names that share a first letter keep their input order, because
     * sortedWith is stable.
     */
    private fun sortedByRuleCollator(list: List<ContactModel>): List<ContactModel> {
        val rule = "& а < б < в < г < д < е < ё < ж < з < и < й < к < л < м < н < о < п < р " +
                "< с < т < у < ф < х < ц < ч < ш < щ < ъ < ы < ь < э < ю < я " +
                "< a < b < c < d < e < f < g < h < i < j < k < l < m " +
                "< n < o < p < q < r < s < t < u < v < w " +
                "< x < y < z < 0 < 1 < 2 < 3 < 4 < 5 < 6 < 7 < 8 < 9"
        val ruCollator = RuleBasedCollator(rule)
        return list.sortedWith { lhs, rhs ->
            ruCollator.compare(
                lhs.firstChar.lowercase(Locale.ROOT),
                rhs.firstChar.lowercase(Locale.ROOT)
            )
        }
    }

}
