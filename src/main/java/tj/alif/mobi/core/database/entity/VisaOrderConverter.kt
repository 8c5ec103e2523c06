/*
 * Subclasses DataConverter for VisaOrder, passing the Array<VisaOrder> class to its constructor.
 */
package tj.alif.mobi.core.database.entity

import tj.alif.mobi.core.database.converter.DataConverter
import tj.alif.mobi.core.model.appdata.VisaOrder

class VisaOrderConverter : DataConverter<VisaOrder>(Array<VisaOrder>::class.java)
