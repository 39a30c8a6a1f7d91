/*
 * Inserts a category, or updates the row that already has its id.
 */
package snr.keikopos.db.dao

import androidx.room.Dao
import androidx.room.Upsert
import snr.keikopos.db.entities.AkunCategoryEntity

@Dao
interface AkunCategoryDao {
    @Upsert
    suspend fun upsert(entity: AkunCategoryEntity)
}
