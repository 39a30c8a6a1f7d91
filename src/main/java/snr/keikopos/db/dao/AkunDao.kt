/*
 * Inserts an account, or updates the row that already has its kode_akun.
 */
package snr.keikopos.db.dao

import androidx.room.Dao
import androidx.room.Upsert
import snr.keikopos.db.entities.AkunEntity

@Dao
interface AkunDao {
    @Upsert
    suspend fun upsert(entity: AkunEntity)
}
