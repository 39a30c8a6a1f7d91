/*
 * Inserts a group, or updates the row that already has its id.
 */
package snr.keikopos.db.dao

import androidx.room.Dao
import androidx.room.Upsert
import snr.keikopos.db.entities.AkunGroupEntity

@Dao
interface AkunGroupDao {
    @Upsert
    suspend fun upsert(entity: AkunGroupEntity)
}
