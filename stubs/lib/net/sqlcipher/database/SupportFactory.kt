// Stand-in for SQLCipher's SupportFactory (net.zetetic:android-database-sqlcipher): its engine is a
// native library built only for Android devices, which this host can't load. The database opens through
// the platform's SQLite instead; the passphrase is kept but the file is not encrypted here.
package net.sqlcipher.database

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

class SupportFactory(private val passphrase: ByteArray) : SupportSQLiteOpenHelper.Factory {
    private val platform = FrameworkSQLiteOpenHelperFactory()

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        platform.create(configuration)
}
