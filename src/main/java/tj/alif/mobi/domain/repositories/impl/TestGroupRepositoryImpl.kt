/*
 * Returns the test group id stored in SharedPreferences, read through a PreferenceHelper extension
 * property.
 */
package tj.alif.mobi.domain.repositories.impl

import android.content.SharedPreferences
import javax.inject.Inject
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.testGroupId
import tj.alif.mobi.domain.repositories.TestGroupRepository

class TestGroupRepositoryImpl @Inject constructor(private val preferences: SharedPreferences) : TestGroupRepository {
    override fun getTestGroup(): String {
            // A missing id comes back as an empty string, never null.
            return preferences.testGroupId.orEmpty()
    }
}
