/*
 * Marks whether a favorite balance needs updating or is already updated.
 */
package tj.alif.mobi.core.model.enums

enum class UpdateFavBalance {
    NEED_UPDATE,
    UPDATED
}
