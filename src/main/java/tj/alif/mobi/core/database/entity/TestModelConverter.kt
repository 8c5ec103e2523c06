/*
 * Binds the generic DataConverter to TestModel by passing the TestModel array class to its
 * constructor.
 */
package tj.alif.mobi.core.database.entity

import tj.alif.mobi.core.database.converter.DataConverter
import tj.alif.mobi.core.model.praytime.TestModel

class TestModelConverter : DataConverter<TestModel>(Array<TestModel>::class.java)
