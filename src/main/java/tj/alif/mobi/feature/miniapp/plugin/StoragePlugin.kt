/*
 * Gives each mini-app its own private SQLite database, selected by an ID. initialize checks the
 * ID, confirms the file lies directly in the app's databases directory, closes any earlier handle,
 * opens the new one and runs the caller's schema statement. executeSql, select, insert and delete
 * all use that one shared database field and do their work inside execute. They answer through
 * resolve, and a caught SQLException becomes a reject with its message. Until initialize has
 * opened a database, the field is null, and the null-safe calls skip the work but still resolve.
 */
package tj.alif.mobi.feature.miniapp.plugin

import android.content.ContentValues
import android.content.Context
import android.database.DatabaseUtils
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import com.getcapacitor.JSArray
import java.io.File
import com.getcapacitor.JSObject
import com.getcapacitor.Plugin
import com.getcapacitor.PluginCall
import com.getcapacitor.PluginMethod
import com.getcapacitor.annotation.CapacitorPlugin

@CapacitorPlugin(name = "Storage")
class StoragePlugin : Plugin() {
    /**
     * Shared by every plugin method and replaced on each initialize; while null, select resolves
     * with an empty rows array.
     */
    private var database: SQLiteDatabase? = null

    @PluginMethod
    fun initialize(call: PluginCall) {
        val id = call.getString("id")
        val createTableQuery = call.getString("createTableQuery")

        if (id.isNullOrEmpty()) {
            call.reject("MiniApp ID must be provided")
            return
        }

        // Rejects an ID such as "a/b", which would otherwise name a file in a subdirectory.
        if (id.contains(File.separatorChar)) {
            call.reject("MiniApp ID must not contain a path separator")
            return
        }

        val dbName = "$id.db"
        // canonicalFile resolves "." and ".." segments, so comparing its parent with the canonical
        // databases directory accepts only a file directly inside that directory; for example,
        // "app1" gives app1.db there and passes.
        val dbFile = activity.getDatabasePath(dbName).canonicalFile
        val databasesDir = activity.getDatabasePath(".").canonicalFile
        if (dbFile.parentFile != databasesDir) {
            call.reject("MiniApp ID must not contain a path separator")
            return
        }

        // Closing first means switching to another ID does not leave the earlier handle open. The
        // new database is opened before createTableQuery is checked, so it stays open even when
        // that check rejects.
        database?.close()
        database = activity.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null)
        Log.i("Database", "Database created/loaded: $dbName")

        if (createTableQuery.isNullOrEmpty()) {
            call.reject("Create table query must be provided")
            return
        }

        try {
            database?.execSQL(createTableQuery)
            call.resolve()
        } catch (e: SQLException) {
            call.reject("Failed to execute create table query: ${e.message}")
        }
    }

    @PluginMethod
    fun executeSql(call: PluginCall) {
        val query = call.getString("query")
        val params = call.getArray("params")

        if (query.isNullOrEmpty()) {
            call.reject("Query must be provided")
            return
        }

        execute {
            try {
                // Each element of params binds to the matching ? placeholder in order; for
                // example, ["a", 5] binds "a" at 1 and 5 at 2. bindObjectToProgram picks the bind
                // type from each value's class.
                val sqlStatement = database?.compileStatement(query)

                try {
                    // SQLite bind indices are 1-based
                    params?.toList<Any>()?.forEachIndexed { index, param ->
                        sqlStatement?.let { DatabaseUtils.bindObjectToProgram(it, index + 1, param) }
                    }

                    sqlStatement?.execute()
                } finally {
                    // Runs even when binding or execution throws, so the statement is closed
                    // before the catch below rejects.
                    sqlStatement?.close()
                }
                call.resolve()
            } catch (e: SQLException) {
                call.reject("Failed to execute query: ${e.message}")
            }
        }
    }

    @PluginMethod
    fun select(call: PluginCall) {
        val query = call.getString("query")

        if (query.isNullOrEmpty()) {
            call.reject("Query must be provided")
            return
        }

        execute {
            try {
                // No selection arguments are passed, so any values must be written into the query
                // text itself.
                val cursor = database?.rawQuery(query, null)
                val result = JSArray()

                cursor?.use {
                    while (it.moveToNext()) {
                        val row = JSObject()

                        for (i in 0 until it.columnCount) {
                            val columnName = it.getColumnName(i)
                            // Every column is read as text, so an integer 5 comes back as "5".
                            // Each row becomes an object keyed by column name inside the "rows"
                            // array.
                            val value = it.getString(i)
                            row.put(columnName, value)
                        }
                        result.put(row)
                    }
                }

                val response = JSObject()
                response.put("rows", result)

                call.resolve(response)
            } catch (e: SQLException) {
                call.reject("Failed to select data: ${e.message}")
            }
        }
    }

    @PluginMethod
    fun insert(call: PluginCall) {
        val table = call.getString("table")
        val data = call.getObject("data")

        if (table.isNullOrEmpty() || data == null) {
            call.reject("Table and data must be provided")
            return
        }

        execute {
            try {
                val contentValues = ContentValues()

                // Each value is converted with getString before it is stored, so every value in
                // ContentValues is a string.
                data.keys().forEach { key ->
                    contentValues.put(key, data.getString(key))
                }

                // insertOrThrow raises SQLException on a failure such as a constraint violation,
                // which the catch turns into a rejection; plain insert would return -1 instead.
                database?.insertOrThrow(table, null, contentValues)
                call.resolve()
            } catch (e: SQLException) {
                call.reject("Failed to insert data: ${e.message}")
            }
        }
    }

    @PluginMethod
    fun delete(call: PluginCall) {
        val table = call.getString("table")
        val whereClause = call.getString("whereClause")

        if (table.isNullOrEmpty()) {
            call.reject("Table must be provided")
            return
        }

        execute {
            try {
                // A null whereClause deletes every row of the table. No arguments are bound, so
                // the clause must contain literal values.
                database?.delete(table, whereClause, null)
                call.resolve()
            } catch (e: SQLException) {
                call.reject("Failed to delete data: ${e.message}")
            }
        }
    }

}
