package tj.alif.mobi.feature.uz.installment.data.models.common.upload

/** Which document the identification files are for. */
enum class UploadType { PASSPORT, ID_CARD }
