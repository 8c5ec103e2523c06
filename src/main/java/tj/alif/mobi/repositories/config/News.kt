/*
 * Five mutable strings per item, kept from shrinking by @Keep.
 */
package tj.alif.mobi.repositories.config

import androidx.annotation.Keep

@Keep
class News(var date: String, var image: String, var message: String, var title: String,var userphone: String)
