/*
 * Opens a Room database on the given file through the bundled SQLite driver, with queries on the
 * IO dispatcher. It hands the database to CoASeeder, then closes it before reporting.
 */
package snr.keikopos

import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import snr.keikopos.db.KeikoDatabase
import snr.keikopos.db.seeder.CoASeeder

/** Seeds the default chart of accounts into the database file named by the first argument. */
fun main(args: Array<String>) = runBlocking {
    require(args.isNotEmpty()) { "usage: <database file> [tipeUsaha]" }
    val database = Room.databaseBuilder<KeikoDatabase>(name = args[0])
        .setDriver(BundledSQLiteDriver())
        .setQueryCoroutineContext(Dispatchers.IO)
        .build()
    // An absent second argument reaches the seeder as null.
    CoASeeder.seed(database = database, tipeUsaha = args.getOrNull(1))
    database.close()
    println("Seeded the default chart of accounts into ${args[0]}")
}
