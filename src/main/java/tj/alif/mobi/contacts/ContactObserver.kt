/*
 * Watches a content source and, on every change notification, sets the isContactUpdated flag in
 * the default shared preferences, so code reading that flag later sees that a change happened.
 */
package tj.alif.mobi.contacts

import android.content.Context
import android.content.SharedPreferences
import android.database.ContentObserver
import tj.alif.mobi.common.PreferenceHelper

import tj.alif.mobi.common.PreferenceHelper.isContactUpdated
/**
 * Passing a null handler means onChange runs on whichever thread delivers the notification, not on
 * the main thread.
 */
class ContactObserver(context: Context) : ContentObserver(null) {

    private val preferenceHelper: SharedPreferences = PreferenceHelper.defaultPreference(context)

    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        preferenceHelper.isContactUpdated = true
    }

}
