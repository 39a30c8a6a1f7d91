/*
 * Inserts a header, or updates the row that already has its id.
 */
package snr.keikopos.db.dao

import androidx.room.Dao
import androidx.room.Upsert
import snr.keikopos.db.entities.AkunHeaderEntity

@Dao
interface AkunHeaderDao {
    @Upsert
    suspend fun upsert(entity: AkunHeaderEntity)
}
