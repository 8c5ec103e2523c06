package tj.alif.mobi.feature.uz.installment.data.models.common.upload

/** A file row's state: waiting its turn, ready to upload, uploaded, refused, or nothing to show. */
enum class UploadFileState { DISABLE, ENABLED, SUCCESS, ERROR, EMPTY }
