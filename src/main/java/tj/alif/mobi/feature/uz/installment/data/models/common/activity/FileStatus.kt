/*
 * Lists five upload states; AreaFileData starts at DEFAULT.
 */
package tj.alif.mobi.feature.uz.installment.data.models.common.activity

enum class FileStatus{ACTIVE, ERROR, SUCCESS, DEFAULT, LOADING}
