/*
 * Lists payment states to branch on: DEFAULT, SUCCESS, OTP, MY_ID, ERROR.
 */
package tj.alif.mobi.myhome.data.model.payment

enum class MyHomePayType {
    DEFAULT,
    SUCCESS,
    OTP,
    MY_ID,
    ERROR
}
