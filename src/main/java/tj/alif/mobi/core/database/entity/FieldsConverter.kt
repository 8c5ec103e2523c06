/*
 * Binds the shared DataConverter to String elements through Array<String>.
 */
package tj.alif.mobi.core.database.entity

import tj.alif.mobi.core.database.converter.DataConverter

class FieldsConverter : DataConverter<String>(Array<String>::class.java)
