/*
 * Stores one UI action as a Room row: an action name with its field list and payload, tied to a
 * section through sectionId, and compared by value through hand-written equality.
 */
package tj.alif.mobi.core.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import tj.alif.mobi.core.model.profile.UiSubPayloadData

@Entity
class UIActionsEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val action: String,
    val fields: List<String>,
    val payload: List<UiSubPayloadData>,
    val sectionId: Int
) {
    /**
     * Equal only when every column matches, including id, so the same content saved under
     * different ids compares unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UIActionsEntity) return false

        if (id != other.id) return false
        if (action != other.action) return false
        if (fields != other.fields) return false
        if (payload != other.payload) return false
        if (sectionId != other.sectionId) return false

        return true
    }

    /**
     * Mixes the same five columns as equals, in order, so equal entities share a hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + action.hashCode()
        result = 31 * result + fields.hashCode()
        result = 31 * result + payload.hashCode()
        result = 31 * result + sectionId.hashCode()
        return result
    }

    override fun toString(): String {
        return "UIActionsEntity(id=$id, action=$action, fields=$fields, payload=$payload, sectionId=$sectionId)"
    }
}
