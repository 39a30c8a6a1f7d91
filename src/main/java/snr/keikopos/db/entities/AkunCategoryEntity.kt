/*
 * Maps akun_category, the level that akun_group rows point to, keyed by a caller-given id.
 */
package snr.keikopos.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "akun_category")
data class AkunCategoryEntity(
    @PrimaryKey
    val id: Int,
    val nama: String
)
