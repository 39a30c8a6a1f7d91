/*
 * Maps akun_group, the level between categories and headers. Each group points through the indexed
 * category_id column to an akun_category row, and header rows point to it in turn.
 */
package snr.keikopos.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "akun_group",
    foreignKeys = [
        ForeignKey(
            entity = AkunCategoryEntity::class,
            parentColumns = ["id"],
            childColumns = ["category_id"]
        )
    ],
    indices = [Index(value = ["category_id"])]
)
/**
 * Columns read back in the order id, category_id, nama. In the seeded data group 23 sits under
 * category 2.
 */
data class AkunGroupEntity(
    @PrimaryKey
    val id: Int,
    @ColumnInfo(name = "category_id")
    val categoryId: Int,
    val nama: String
)
