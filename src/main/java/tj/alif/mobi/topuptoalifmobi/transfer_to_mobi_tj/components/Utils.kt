/*
 * Inserts spaces into a phone number by its country prefix and returns the input unchanged when
 * the prefix is unknown or the string is too short.
 */
package tj.alif.mobi.topuptoalifmobi.transfer_to_mobi_tj.components

fun phoneNumberTransformation(phoneNumber: String): String {
    return try {
        // Example: "+71234567890" becomes "+7 123 456 78 90", and the last group takes everything
        // after index 10.
        if (phoneNumber.startsWith("+7")) {
            "${phoneNumber.substring(0, 2)} ${
                phoneNumber.substring(
                    2,
                    5
                )
            } ${phoneNumber.substring(5, 8)} ${phoneNumber.substring(8, 10)} ${
                phoneNumber.substring(
                    10
                )
            }"
        } else if (phoneNumber.startsWith("+992")) {
            "${phoneNumber.substring(0, 4)} ${phoneNumber.substring(4, 6)} ${
                phoneNumber.substring(
                    6,
                    9
                )
            } ${phoneNumber.substring(9)}"
        } else if (phoneNumber.startsWith("+998")) {
            "${phoneNumber.substring(0, 4)} ${phoneNumber.substring(4, 6)} ${
                phoneNumber.substring(
                    6,
                    9
                )
            } ${phoneNumber.substring(9, 11)} ${phoneNumber.substring(11)}"
        } else {
            return phoneNumber
        }
    } catch (e: StringIndexOutOfBoundsException) {
        // A matched prefix with too few digits ends up here. For example, "+99212" fails at
        // substring(6, 9) and is returned as is.
        phoneNumber
    }
}
