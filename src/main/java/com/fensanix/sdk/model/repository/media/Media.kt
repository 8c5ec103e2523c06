/*
 * Describes one media file by display name and URL, with an expiry flag and a private flag that
 * decides whether thumbnail parameters can be added. Equality and hashing cover all four
 * constructor values, the private flag included.
 */
package com.fensanix.sdk.model.repository.media

class Media(val name: String = "",
            val path: String = "",
            val isExpired: Boolean = false,
            private val hasMediaService: Boolean = false) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Media) return false

        if (name != other.name) return false
        if (path != other.path) return false
        if (isExpired != other.isExpired) return false
        return hasMediaService == other.hasMediaService
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + (if (isExpired) 1 else 0)
        result = 31 * result + (if (hasMediaService) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "Media(name=$name, path=$path, isExpired=$isExpired, hasMediaService=$hasMediaService)"
    }

    fun thumb(width: Int): String {
        return if (hasMediaService) "$path?width=$width&thumb" else path
    }
}
