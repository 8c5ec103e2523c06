/*
 * Stores a named UI section as a Room row whose id Room generates on insert when it is left at 0,
 * compared by value over both columns.
 */
package tj.alif.mobi.core.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class UISectionEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val section: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UISectionEntity) return false

        if (id != other.id) return false
        if (section != other.section) return false

        return true
    }

    /**
     * For id 1 the hash is 31 * 1 + section.hashCode(), matching equals, which checks the same two
     * columns.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + section.hashCode()
        return result
    }

    override fun toString(): String {
        return "UISectionEntity(id=$id, section=$section)"
    }
}
