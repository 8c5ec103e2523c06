/*
 * Converts LimitInfo lists to and from JSON text for Room columns.
 */
package tj.alif.mobi.core.database.converter

import tj.alif.mobi.core.model.provider.LimitInfo

class LimitInfoConverter : DataConverter<LimitInfo>(Array<LimitInfo>::class.java)
