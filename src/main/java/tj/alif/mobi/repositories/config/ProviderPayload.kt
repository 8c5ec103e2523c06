/*
 * Describes a provider group by its id, title, parent id, image, ordering index, active flag and
 * list of ProviderCategory entries. Equality and hashing use every field.
 */
package tj.alif.mobi.repositories.config

import tj.alif.mobi.repositories.home.ProviderCategory

class ProviderPayload(
    val id: Int,
    val title: String?,
    val parent: Int,
    val img: String?,
    val index: Int,
    val active: Boolean,
    val providers: List<ProviderCategory>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProviderPayload) return false
        return id == other.id &&
                title == other.title &&
                parent == other.parent &&
                img == other.img &&
                index == other.index &&
                active == other.active &&
                providers == other.providers
    }

    /**
     * A null title, img or providers adds 0 to the hash. The providers list compares element by
     * element and in order, so the same categories in a different order make the payloads unequal.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + parent
        result = 31 * result + (img?.hashCode() ?: 0)
        result = 31 * result + index
        result = 31 * result + active.hashCode()
        result = 31 * result + (providers?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProviderPayload(id=$id, title=$title, parent=$parent, img=$img, index=$index, active=$active, providers=$providers)"
    }
}
