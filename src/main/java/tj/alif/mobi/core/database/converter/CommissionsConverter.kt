/*
 * Converts Commissions lists to and from JSON text for Room columns.
 */
package tj.alif.mobi.core.database.converter

import tj.alif.mobi.core.model.provider.Commissions

class CommissionsConverter : DataConverter<Commissions>(Array<Commissions>::class.java)
