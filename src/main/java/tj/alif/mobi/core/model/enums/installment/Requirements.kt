/*
 * Seventeen constants mixing document capture steps, card, phones and questionnaire with states
 * such as LOADING, REVIEW and SUCCESS.
 */
package tj.alif.mobi.core.model.enums.installment

enum class Requirements {
    MY_ID,
    PASSPORT_PHOTO,
    PASSPORT_ADDRESS,
    PASSPORT_FACE,
    ID_PASSPORT_FRONT,
    ID_PASSPORT_BACK,
    ID_PASSPORT_FACE,
    CARD,
    PHONES,
    QUESTIONNAIRE,
    LOADING,
    ERROR,
    REVIEW,
    MANUAL_IDENTIFICATION,
    MY_ID_ERROR,
    DEFAULT,
    SUCCESS,
}
