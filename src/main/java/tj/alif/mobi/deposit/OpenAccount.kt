/*
 * Holds the two texts of the row shown when no deposits return.
 */
package tj.alif.mobi.deposit

class OpenAccount(val noAccount : String, val openAccount: String)
