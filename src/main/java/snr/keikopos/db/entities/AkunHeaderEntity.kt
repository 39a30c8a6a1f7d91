/*
 * Maps akun_header, the level between groups and accounts. Each header points through the indexed
 * group_id column to an akun_group row, and akun rows point to it by header_id.
 */
package snr.keikopos.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "akun_header",
    foreignKeys = [
        ForeignKey(
            entity = AkunGroupEntity::class,
            parentColumns = ["id"],
            childColumns = ["group_id"]
        )
    ],
    indices = [Index(value = ["group_id"])]
)
/**
 * Columns read back in the order id, group_id, nama. In the seeded data header 221101 sits under
 * group 21.
 */
data class AkunHeaderEntity(
    @PrimaryKey
    val id: Int,
    @ColumnInfo(name = "group_id")
    val groupId: Int,
    val nama: String
)
