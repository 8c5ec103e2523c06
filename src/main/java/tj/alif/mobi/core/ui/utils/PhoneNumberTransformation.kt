package tj.alif.mobi.core.ui.utils

import tj.alif.mobi.topuptoalifmobi.transfer_to_mobi_tj.components.phoneNumberTransformation as formatPhoneNumber

/** A phone number spaced in its country's groups ("+992 90 123 4567"), as the contact lists show it. */
fun String.phoneNumberTransformation(): String = formatPhoneNumber(this)
