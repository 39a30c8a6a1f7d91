/*
 * Declares the Room database over the four chart-of-accounts tables and gives out one upsert DAO
 * for each. Room generates the concrete class, which creates the tables.
 */
package snr.keikopos.db

import androidx.room.Database
import androidx.room.RoomDatabase
import snr.keikopos.db.dao.AkunCategoryDao
import snr.keikopos.db.dao.AkunDao
import snr.keikopos.db.dao.AkunGroupDao
import snr.keikopos.db.dao.AkunHeaderDao
import snr.keikopos.db.entities.AkunCategoryEntity
import snr.keikopos.db.entities.AkunEntity
import snr.keikopos.db.entities.AkunGroupEntity
import snr.keikopos.db.entities.AkunHeaderEntity

/**
 * Version 1 with exportSchema off writes no schema file and declares no migrations, so changing an
 * entity for an existing database file also needs a version change.
 */
@Database(
    entities = [
        AkunCategoryEntity::class,
        AkunGroupEntity::class,
        AkunHeaderEntity::class,
        AkunEntity::class
    ],
    version = 1,
    exportSchema = false
)
abstract class KeikoDatabase : RoomDatabase() {
    abstract fun akunCategoryDao(): AkunCategoryDao
    abstract fun akunGroupDao(): AkunGroupDao
    abstract fun akunHeaderDao(): AkunHeaderDao
    abstract fun akunDao(): AkunDao
}
