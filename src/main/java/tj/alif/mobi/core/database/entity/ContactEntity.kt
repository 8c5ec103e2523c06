/*
 * Room row for a contact in the contacts table. asExternalModel turns it into the app's
 * ContactModel by writing it to JSON with Gson and parsing that JSON back.
 */
package tj.alif.mobi.core.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.annotation.Keep
import com.google.gson.GsonBuilder
import tj.alif.mobi.core.model.contact.ContactModel

@Keep
@Entity(tableName = "contacts")
data class ContactEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null,
    var name: String? = null,
    var thumbUrl: String? = null,
    var isWallet: Boolean = false,
    var phone: String? = null,
    var firstChar: String = "",
    var isFavorite: Boolean = false,
    var initialName: String = "",
    var walletCountryId: Int=0,
    val supportVisa:Boolean = false,
){
    /**
     * Gson matches by field name, so only properties whose names ContactModel shares carry over,
     * and the rest are dropped.
     */
    fun asExternalModel():ContactModel{
        val converter = GsonBuilder().create()
        return converter.fromJson(
            converter.toJson(this),
            ContactModel::class.java
        ).copy()
    }
}
