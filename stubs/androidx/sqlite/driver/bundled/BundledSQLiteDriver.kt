/*
 * Stand-in for androidx.sqlite:sqlite-bundled-jvm's BundledSQLiteDriver, which no registry here
 * serves. It implements androidx.sqlite's SQLiteDriver, SQLiteConnection and SQLiteStatement by
 * handing on to org.xerial:sqlite-jdbc, which does the real work.
 */
package androidx.sqlite.driver.bundled

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteDriver
import androidx.sqlite.SQLiteException
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.SQLITE_DATA_BLOB
import androidx.sqlite.SQLITE_DATA_FLOAT
import androidx.sqlite.SQLITE_DATA_INTEGER
import androidx.sqlite.SQLITE_DATA_NULL
import androidx.sqlite.SQLITE_DATA_TEXT
import java.sql.Connection
import java.sql.DriverManager
import java.sql.ResultSet
import java.sql.ResultSetMetaData
import java.sql.SQLException

class BundledSQLiteDriver : SQLiteDriver {
    override fun open(fileName: String): SQLiteConnection =
        JdbcConnection(wrap { DriverManager.getConnection("jdbc:sqlite:$fileName") })
}

// Room reads the text of a SQLiteException (for "unique", "2067" or "1555" in an upsert).
private inline fun <T> wrap(block: () -> T): T =
    try {
        block()
    } catch (e: SQLException) {
        throw SQLiteException(e.message ?: e.toString())
    }

// JDBC stays in auto-commit: Room sends BEGIN, END, ROLLBACK and savepoints as plain statements.
private class JdbcConnection(val jdbc: Connection) : SQLiteConnection {
    var inTransaction = false

    /**
     * Unlike the real driver, which asks SQLite for its autocommit state, this stub only tracks
     * BEGIN, END, COMMIT and ROLLBACK statements that pass through step.
     */
    override fun inTransaction() = inTransaction

    override fun prepare(sql: String): SQLiteStatement = JdbcStatement(this, sql)

    override fun close() = wrap { jdbc.close() }
}

private class JdbcStatement(private val connection: JdbcConnection, private val sql: String) : SQLiteStatement {
    private val statement = wrap { connection.jdbc.prepareStatement(sql) }
    private var resultSet: ResultSet? = null
    private var executed = false

    // Read before any step: sqlite-jdbc can't give them once a result set was closed.
    private var columnNames = runCatching { names(statement.metaData) }.getOrNull()

    private fun names(meta: ResultSetMetaData) = List(meta.columnCount) { meta.getColumnName(it + 1) }

    override fun step(): Boolean = wrap {
        if (!executed) {
            executed = true
            if (statement.execute()) resultSet = statement.resultSet
            val word = sql.trimStart().uppercase()
            if (word.startsWith("BEGIN")) connection.inTransaction = true
            if (word.startsWith("END") || word.startsWith("COMMIT") ||
                (word.startsWith("ROLLBACK") && " TO " !in word)
            ) connection.inTransaction = false
            if (columnNames == null) columnNames = resultSet?.metaData?.let(::names)
        }
        resultSet?.next() ?: false
    }

    override fun reset() = wrap {
        resultSet?.close()
        resultSet = null
        executed = false
    }

    override fun clearBindings() = wrap { statement.clearParameters() }

    override fun close() = wrap { statement.close() }

    // Bind indexes are 1-based in both; column indexes are 0-based here and 1-based in JDBC.
    override fun bindBlob(index: Int, value: ByteArray) = wrap { statement.setBytes(index, value) }
    override fun bindDouble(index: Int, value: Double) = wrap { statement.setDouble(index, value) }
    override fun bindLong(index: Int, value: Long) = wrap { statement.setLong(index, value) }
    override fun bindText(index: Int, value: String) = wrap { statement.setString(index, value) }
    override fun bindNull(index: Int) = wrap { statement.setObject(index, null) }

    private fun value(index: Int): Any? = wrap { resultSet!!.getObject(index + 1) }

    override fun getBlob(index: Int): ByteArray = wrap { resultSet!!.getBytes(index + 1) }
    override fun getDouble(index: Int): Double = wrap { resultSet!!.getDouble(index + 1) }
    override fun getLong(index: Int): Long = wrap { resultSet!!.getLong(index + 1) }
    override fun getText(index: Int): String = wrap { resultSet!!.getString(index + 1) }
    override fun isNull(index: Int): Boolean = value(index) == null

    /**
     * This gives 0 when the metadata could not be read. The real driver always reports the
     * statement's column count.
     */
    override fun getColumnCount(): Int = columnNames?.size ?: 0
    override fun getColumnName(index: Int): String = columnNames!![index]

    /**
     * The real driver reports the type SQLite stored for the value. This stub infers the type from
     * the Java object that JDBC returns.
     */
    override fun getColumnType(index: Int): Int = when (value(index)) {
        null -> SQLITE_DATA_NULL
        is Int, is Long -> SQLITE_DATA_INTEGER
        is Float, is Double -> SQLITE_DATA_FLOAT
        is String -> SQLITE_DATA_TEXT
        else -> SQLITE_DATA_BLOB
    }
}
