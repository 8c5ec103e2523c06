/*
 * Plain holder of station, QR value, expiry duration and color.
 */
package tj.alif.mobi.uzatto.presentation.arguments

data class ShowQrArgs(val station: String, val qr:String, val expireDuration:Int, val color:String)
