/*
 * Runs the command-line entry point twice on a fresh temporary database file and checks the tables
 * directly over JDBC, not through Room. The first run sets the row counts and some sample rows.
 * One account is then edited by hand, and the second run must put it back to its seeded values
 * without adding rows.
 */
package snr.keikopos.db.seeder

import java.io.File
import java.sql.DriverManager
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import snr.keikopos.main

class CoASeederTest {

    @TempDir
    lateinit var dir: File

    /**
     * Binds each value by its 1-based position and returns every row as a list of column values in
     * table order. Each call opens its own connection, so it sees whatever the seeder committed.
     */
    private fun query(file: String, sql: String, vararg values: Any): List<List<Any?>> =
        DriverManager.getConnection("jdbc:sqlite:$file").use { connection ->
            val statement = connection.prepareStatement(sql)
            values.forEachIndexed { i, value -> statement.setObject(i + 1, value) }
            statement.executeQuery().use { rows ->
                generateSequence { if (rows.next()) List(rows.metaData.columnCount) { rows.getObject(it + 1) } else null }
                    .toList()
            }
        }

    /**
     * The counts come in hierarchy order: category, group, header, account.
     */
    private fun counts(file: String) = listOf("akun_category", "akun_group", "akun_header", "akun")
        .map { query(file, "SELECT COUNT(*) FROM $it").single().single() }

    @Test
    fun `seed writes the chart of accounts and a second seed rewrites the same rows`() {
        val file = File(dir, "keiko.db").path
        main(arrayOf(file))

        // The first run seeds 4 categories, 12 groups, 32 headers and 72 accounts.
        assertEquals(listOf(4, 12, 32, 72), counts(file))
        assertEquals(listOf(listOf(23, 2, "MODAL/EQUITY")), query(file, "SELECT * FROM akun_group WHERE id = ?", 23))
        assertEquals(listOf(listOf(221101, 21, "HUTANG DAGANG")), query(file, "SELECT * FROM akun_header WHERE id = ?", 221101))
        val bni = listOf("1111021003", 111102, "BNI", "Debet", 0.0, 1, 0)
        val accounts = "SELECT * FROM akun WHERE kode_akun IN (?, ?) ORDER BY kode_akun"
        assertEquals(
            listOf(bni, listOf("5511011009", 551101, "Selisih Produksi", "Debet", 0.0, 0, 1)),
            query(file, accounts, "1111021003", "5511011009")
        )

        // Changes the BNI account's name and opening balance so that the next run can be checked
        // for overwriting them.
        DriverManager.getConnection("jdbc:sqlite:$file").use {
            val update = it.prepareStatement("UPDATE akun SET nama = ?, saldo_awal = ? WHERE kode_akun = ?")
            update.setString(1, "Changed")
            update.setDouble(2, 5.0)
            update.setString(3, "1111021003")
            update.executeUpdate()
        }
        // The second run passes a business type. Unchanged counts and the original BNI row show
        // that the upsert updated the existing rows in place, with no duplicates.
        main(arrayOf(file, "RETAIL"))

        assertEquals(listOf(4, 12, 32, 72), counts(file))
        assertEquals(bni, query(file, accounts, "1111021003", "5511011009").first())
    }
}
