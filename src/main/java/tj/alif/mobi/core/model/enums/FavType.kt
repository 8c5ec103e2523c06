/*
 * Lists two favorite kinds: adding to favorites or to my house.
 */
package tj.alif.mobi.core.model.enums

enum class FavType {
    ADDTOFAV,
    ADDTOMYHOUSE,
}
