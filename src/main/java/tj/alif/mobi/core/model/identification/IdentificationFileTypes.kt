/*
 * Maps each identification file kind to the string value it carries, and several constants share
 * one value.
 */
package tj.alif.mobi.core.model.identification

enum class IdentificationFileTypes(val value: String) {
    PASSPORT("passport"),
    PASSPORTFACE("passport-face"),
    ADDRESS("address"),
    IDCARDFACE("id-passport-face"),
    IDCARDFRONT("id-passport-front"),
    IDCARDBACK("id-passport-back"),
    IDCARDADDRESS("id-address"),

    /**
     * IDPASSPORTFRONT and ID_PASSPORT_FRONT carry the same string, so the value alone can't tell
     * which constant was meant.
     */
    IDPASSPORTFRONT("ID_PASSPORT_FRONT"),
    ID_PASSPORT_FRONT("ID_PASSPORT_FRONT"),
    IDPASSPORTFACE("ID_PASSPORT_FACE"),
    IDPASSPORTBACK("ID_PASSPORT_BACK"),

    PASSPORTFACETYPE("PASSPORT_FACE"),
    IDCARDADRESSTYPE("ID_ADDRESS"),
    ID_CARD("id_card")
}
