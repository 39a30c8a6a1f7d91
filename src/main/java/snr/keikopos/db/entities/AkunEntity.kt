/*
 * Maps one account row in akun, keyed by its string code. Each account points through header_id to
 * an akun_header row, and that column is indexed for the foreign key.
 */
package snr.keikopos.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "akun",
    foreignKeys = [
        ForeignKey(
            entity = AkunHeaderEntity::class,
            parentColumns = ["id"],
            childColumns = ["header_id"]
        )
    ],
    indices = [Index(value = ["header_id"])]
)
/**
 * In the seeded data the code starts with its header id (1111021003 under 111102). normalPost
 * holds text such as "Debet", and the two flag columns hold 0 or 1 as integers.
 */
data class AkunEntity(
    @PrimaryKey
    @ColumnInfo(name = "kode_akun")
    val kodeAkun: String,
    @ColumnInfo(name = "header_id")
    val headerId: Int,
    val nama: String,
    @ColumnInfo(name = "normal_post")
    val normalPost: String,
    @ColumnInfo(name = "saldo_awal")
    val saldoAwal: Double,
    val isBalanceSheet: Int,
    val isIncomeStatement: Int
)
