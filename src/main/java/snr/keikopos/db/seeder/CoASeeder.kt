/*
 * Writes a fixed, four-level chart of accounts into the database: categories, then groups under a
 * category, then headers under a group, then individual accounts under a header. The levels are
 * written in that parent-before-child order, each row through its own DAO's upsert, so every
 * child's parent id has already been written when the child arrives. The literal ids follow a
 * prefix pattern that ties the levels together: group 52 sits under category 5, header 552104 is
 * category digit 5 plus group 52 plus sequence 104, and account "5521041002" is that header plus
 * suffix 1002. The pattern is only carried by the data; nothing here checks it.
 */
package snr.keikopos.db.seeder

import snr.keikopos.db.KeikoDatabase
import snr.keikopos.db.entities.AkunCategoryEntity
import snr.keikopos.db.entities.AkunEntity
import snr.keikopos.db.entities.AkunGroupEntity
import snr.keikopos.db.entities.AkunHeaderEntity

/**
 * Seeds the default Akun CoA (Chart of Accounts) hierarchy and accounts.
 *
 * Hierarchy:
 *   Category → Group → Header → Akun
 */
object CoASeeder {

    /**
     * Must be called from a coroutine. Every upsert runs one after another in the order shown, and
     * this method opens no transaction of its own. An exception from any upsert propagates out and
     * skips all the writes after it. The tipeUsaha argument defaults to null.
     */
    suspend fun seed(
        database: KeikoDatabase,
        tipeUsaha: String? = null
    ) {
        // ── Categories ────────────────────────────────────────────────────
        val categories = listOf(
            AkunCategoryEntity(1, "AKTIVA"),
            AkunCategoryEntity(2, "PASSIVA"),
            AkunCategoryEntity(4, "PENDAPATAN"),
            AkunCategoryEntity(5, "BIAYA")
        )
        // Categories go first because every group below names one of these ids as its parent. The
        // ids are 1, 2, 4 and 5 with no 3. Each id is also the leading digit of its groups,
        // headers and account codes, so adding a category means choosing a digit that those lower
        // ids can start with.
        categories.forEach { database.akunCategoryDao().upsert(it) }

        // ── Groups ────────────────────────────────────────────────────────
        val groups = listOf(
            AkunGroupEntity(11, 1, "AKTIVA LANCAR"),
            AkunGroupEntity(12, 1, "AKTIVA TETAP"),
            AkunGroupEntity(21, 2, "KEWAJIBAN JANGKA PENDEK"),
            AkunGroupEntity(22, 2, "KEWAJIBAN JANGKA PANJANG"),
            AkunGroupEntity(23, 2, "MODAL/EQUITY"),
            AkunGroupEntity(41, 4, "PENDAPATAN USAHA"),
            AkunGroupEntity(42, 4, "PENDAPATAN NON OPERASIONAL"),
            AkunGroupEntity(51, 5, "BIAYA USAHA"),
            AkunGroupEntity(52, 5, "BIAYA OPERASIONAL"),
            AkunGroupEntity(53, 5, "BIAYA NON OPERASIONAL"),
            AkunGroupEntity(54, 5, "BIAYA SUMBANGAN"),
            AkunGroupEntity(55, 5, "BIAYA LAIN-LAIN")
        )
        // Each group id is its category id times ten plus a sequence number, e.g. 23 = 2·10 + 3
        // under PASSIVA. Groups must be written after the categories they reference and before the
        // headers that reference them.
        groups.forEach { database.akunGroupDao().upsert(it) }

        // ── Headers ───────────────────────────────────────────────────────
        val headers = listOf(
            // AKTIVA → GROUP 11 (AKTIVA LANCAR)
            AkunHeaderEntity(111101, 11, "KAS"),
            AkunHeaderEntity(111102, 11, "BANK"),
            AkunHeaderEntity(111103, 11, "PERSEDIAAN BARANG"),
            AkunHeaderEntity(111104, 11, "PIUTANG"),
            AkunHeaderEntity(111107, 11, "PIUTANG KARYAWAN"),
            AkunHeaderEntity(111108, 11, "PENDAPATAN YMH. DITERIMA"),
            AkunHeaderEntity(111109, 11, "BIAYA DIBAYAR DIMUKA"),
            AkunHeaderEntity(111110, 11, "UANG MUKA & BG"),

            // AKTIVA → GROUP 12 (AKTIVA TETAP)
            AkunHeaderEntity(112101, 12, "HARGA PEROLEHAN"),
            AkunHeaderEntity(112102, 12, "AKUMULASI PENYUSUTAN"),

            // PASSIVA → GROUP 21 (KEWAJIBAN JANGKA PENDEK)
            AkunHeaderEntity(221101, 21, "HUTANG DAGANG"),
            AkunHeaderEntity(221102, 21, "HUTANG PIHAK ISTIMEWA"),
            AkunHeaderEntity(221103, 21, "HUTANG EXPEDISI"),

            // PASSIVA → GROUP 22 (KEWAJIBAN JANGKA PANJANG)
            AkunHeaderEntity(222101, 22, "HUTANG BANK"),
            AkunHeaderEntity(222102, 22, "HUTANG PAJAK"),
            AkunHeaderEntity(222103, 22, "HUTANG LAIN-LAIN"),

            // PASSIVA → GROUP 23 (MODAL/EQUITY)
            AkunHeaderEntity(223101, 23, "MODAL"),

            // PENDAPATAN → GROUP 41 (PENDAPATAN USAHA)
            AkunHeaderEntity(441101, 41, "PENDAPATAN USAHA"),
            AkunHeaderEntity(441102, 41, "PENDAPATAN USAHA LAINNYA"),
            AkunHeaderEntity(441103, 41, "PENDAPATAN JASA"),

            // PENDAPATAN → GROUP 42 (PENDAPATAN NON OPERASIONAL)
            AkunHeaderEntity(442101, 42, "PENDAPATAN NON OPERASIONAL"),

            // BIAYA → GROUP 51 (BIAYA USAHA)
            AkunHeaderEntity(551101, 51, "BIAYA USAHA DAGANG"),

            // BIAYA → GROUP 52 (BIAYA OPERASIONAL)
            AkunHeaderEntity(552101, 52, "BIAYA KARYAWAN"),
            AkunHeaderEntity(552102, 52, "BIAYA ADMINISTRASI"),
            AkunHeaderEntity(552103, 52, "BIAYA TRANSPORTASI"),
            AkunHeaderEntity(552104, 52, "BIAYA PENYUSUTAN & SEWA"),
            AkunHeaderEntity(552105, 52, "BIAYA PERAWATAN AKTIVA TETAP"),
            AkunHeaderEntity(552106, 52, "BIAYA KOMUNIKASI, LISTRIK, AIR"),
            AkunHeaderEntity(552107, 52, "BIAYA MARKETING"),

            // BIAYA → GROUP 53 (BIAYA NON OPERASIONAL)
            AkunHeaderEntity(553101, 53, "BIAYA NON OPERASIONAL"),

            // BIAYA → GROUP 54 (BIAYA SUMBANGAN)
            AkunHeaderEntity(554101, 54, "BIAYA SUMBANGAN"),

            // BIAYA → GROUP 55 (BIAYA LAIN-LAIN)
            AkunHeaderEntity(555101, 55, "BIAYA LAIN-LAIN")
        )
        // A header id is built from the category digit, the two-digit group id and a three-digit
        // sequence. For example, 221103 is 2, then group 21, then 103. Not every header gets
        // accounts below: 111107, 111108, 111110 and 222101 have no entries in the seeds list, so
        // they are written as empty headers. The list must be upserted before the accounts, whose
        // headerId points here.
        headers.forEach { database.akunHeaderDao().upsert(it) }

        // ── Akun (Chart of Accounts) ──────────────────────────────────────
        // (kode_akun, header_id, nama, normal_post, saldo_awal, isBalanceSheet, isIncomeStatement)
        data class AkunSeed(
            val kodeAkun: String,
            val headerId: Int,
            val nama: String,
            val normalPost: String,
            val saldoAwal: Double = 0.0,
            val isBalanceSheet: Boolean,
            val isIncomeStatement: Boolean
        )

        // Each account code is the six-digit header id followed by a four-digit suffix, kept as a
        // String. For example, "1111021003" is header 111102 plus 1003. Codes are not required to
        // be consecutive; the KAS header jumps from 1001 straight to the BANK header's 1001, and
        // PIUTANG skips 1002 and 1003. The posting side follows the category: codes starting with
        // 1 or 5 use "Debet", and codes starting with 2 or 4 use "Kredit". The flags split the
        // same way. Codes starting with 1 or 2 have isBalanceSheet true and isIncomeStatement
        // false, and codes starting with 4 or 5 are the reverse, so exactly one flag is set per
        // account. Every saldoAwal here is 0.0, which also equals the field's default in AkunSeed.
        val seeds = listOf(
            // KAS (header 111101)
            AkunSeed("1111011001", 111101, "Kas", "Debet", 0.0, true, false),

            // BANK (header 111102)
            AkunSeed("1111021001", 111102, "BCA", "Debet", 0.0, true, false),
            AkunSeed("1111021002", 111102, "Mandiri", "Debet", 0.0, true, false),
            AkunSeed("1111021003", 111102, "BNI", "Debet", 0.0, true, false),
            AkunSeed("1111021004", 111102, "BRI", "Debet", 0.0, true, false),
            AkunSeed("1111021005", 111102, "OVO", "Debet", 0.0, true, false),
            AkunSeed("1111021006", 111102, "DANA", "Debet", 0.0, true, false),
            AkunSeed("1111021007", 111102, "GoPay", "Debet", 0.0, true, false),

            // PERSEDIAAN (header 111103)
            AkunSeed("1111031001", 111103, "Persediaan Barang", "Debet", 0.0, true, false),
            AkunSeed("1111031003", 111103, "Persediaan Lain", "Debet", 0.0, true, false),
            AkunSeed("1111031004", 111103, "Persediaan PPOB", "Debet", 0.0, true, false),
            AkunSeed("1111031005", 111103, "Persediaan Bahan Baku", "Debet", 0.0, true, false),
            AkunSeed("1111031006", 111103, "Persediaan Dalam Proses (WIP)", "Debet", 0.0, true, false),
            AkunSeed("1111031007", 111103, "Persediaan Barang Jadi", "Debet", 0.0, true, false),

            // PIUTANG (header 111104)
            AkunSeed("1111041001", 111104, "Piutang Dagang", "Debet", 0.0, true, false),
            AkunSeed("1111041004", 111104, "Piutang Lainnya", "Debet", 0.0, true, false),

            // BIAYA DIBAYAR DIMUKA (header 111109)
            AkunSeed("1111091001", 111109, "Sewa Dibayar Dimuka", "Debet", 0.0, true, false),
            AkunSeed("1111091002", 111109, "Uang Muka Pajak", "Debet", 0.0, true, false),
            AkunSeed("1111091003", 111109, "Biaya Dibayar Dimuka", "Debet", 0.0, true, false),

            // HARGA PEROLEHAN (header 112101)
            AkunSeed("1121011003", 112101, "Inventaris", "Debet", 0.0, true, false),
            AkunSeed("1121011005", 112101, "Izin Usaha", "Debet", 0.0, true, false),
            AkunSeed("1121011006", 112101, "Kendaraan", "Debet", 0.0, true, false),

            // AKUMULASI PENYUSUTAN (header 112102)
            AkunSeed("1121021002", 112102, "Akm. Penyusutan Inventaris", "Debet", 0.0, true, false),
            AkunSeed("1121021004", 112102, "Akm. Pemyusutan Izin Usaha", "Debet", 0.0, true, false),
            AkunSeed("1121021005", 112102, "Akm. Penyusutan Aktiva Tetap Lainnya", "Debet", 0.0, true, false),

            // HUTANG DAGANG (header 221101)
            AkunSeed("2211011001", 221101, "Hutang Dagang", "Kredit", 0.0, true, false),

            // HUTANG PIHAK ISTIMEWA (header 221102)
            AkunSeed("2211021003", 221102, "Hutang Lain-Lain", "Kredit", 0.0, true, false),

            // HUTANG EXPEDISI (header 221103)
            AkunSeed("2211031001", 221103, "Hutang Dagang - Expedisi", "Kredit", 0.0, true, false),

            // HUTANG PAJAK (header 222102)
            AkunSeed("2221021001", 222102, "Hutang PPN", "Kredit", 0.0, true, false),

            // HUTANG LAIN-LAIN JANGKA PANJANG (header 222103)
            AkunSeed("2221031001", 222103, "Hutang Jangka Panjang Lainnnya", "Kredit", 0.0, true, false),

            // MODAL (header 223101)
            AkunSeed("2231011001", 223101, "Modal Awal", "Kredit", 0.0, true, false),
            AkunSeed("2231011002", 223101, "Modal Tambahan", "Kredit", 0.0, true, false),
            AkunSeed("2231011003", 223101, "Prive", "Kredit", 0.0, true, false),
            AkunSeed("2231011004", 223101, "Laba Ditahan", "Kredit", 0.0, true, false),

            // PENDAPATAN USAHA (header 441101)
            AkunSeed("4411011001", 441101, "Penjualan Barang", "Kredit", 0.0, false, true),
            AkunSeed("4411011002", 441101, "Penjualan Jasa", "Kredit", 0.0, false, true),

            // PENDAPATAN USAHA LAINNYA (header 441102)
            AkunSeed("4411021001", 441102, "Pendapatan Penyesuaian Stok", "Kredit", 0.0, false, true),

            // PENDAPATAN JASA (header 441103)
            AkunSeed("4411031002", 441103, "HPP Jasa/PPOB", "Kredit", 0.0, false, true),

            // PENDAPATAN NON OPERASIONAL (header 442101)
            AkunSeed("4421011001", 442101, "Pendapatan Potongan Pembelian", "Kredit", 0.0, false, true),
            AkunSeed("4421011002", 442101, "Pendapatan Bunga Bank", "Kredit", 0.0, false, true),
            AkunSeed("4421011003", 442101, "Pendapatan lain-Lain", "Kredit", 0.0, false, true),

            // BIAYA USAHA DAGANG (header 551101)
            AkunSeed("5511011001", 551101, "Harga Pokok Penjualan", "Debet", 0.0, false, true),
            AkunSeed("5511011002", 551101, "Biaya Diskon", "Debet", 0.0, false, true),
            AkunSeed("5511011003", 551101, "Biaya Retur Penjualan", "Debet", 0.0, false, true),
            AkunSeed("5511011004", 551101, "Biaya Penyesuaian Stok", "Debet", 0.0, false, true),
            AkunSeed("5511011005", 551101, "Biaya Penurunan Harga Pokok", "Debet", 0.0, false, true),
            AkunSeed("5511011006", 551101, "Biaya Penggunaan Stock", "Debet", 0.0, false, true),
            AkunSeed("5511011007", 551101, "Biaya Point", "Debet", 0.0, false, true),
            AkunSeed("5511011008", 551101, "Biaya Produksi Gagal", "Debet", 0.0, false, true),
            AkunSeed("5511011009", 551101, "Selisih Produksi", "Debet", 0.0, false, true),

            // BIAYA KARYAWAN (header 552101)
            AkunSeed("5521011001", 552101, "Biaya Gaji", "Debet", 0.0, false, true),
            AkunSeed("5521011002", 552101, "Biaya THR", "Debet", 0.0, false, true),
            AkunSeed("5521011003", 552101, "Biaya Konsumsi", "Debet", 0.0, false, true),
            AkunSeed("5521011004", 552101, "Biaya Komisi", "Debet", 0.0, false, true),

            // BIAYA ADMINISTRASI (header 552102)
            AkunSeed("5521021001", 552102, "Biaya ATK", "Debet", 0.0, false, true),

            // BIAYA TRANSPORTASI (header 552103)
            AkunSeed("5521031001", 552103, "BY. Transportasi", "Debet", 0.0, false, true),

            // BIAYA PENYUSUTAN & SEWA (header 552104)
            AkunSeed("5521041001", 552104, "Biaya Sewa Bangunan", "Debet", 0.0, false, true),
            AkunSeed("5521041002", 552104, "Biaya Penyusutan Inventaris", "Debet", 0.0, false, true),
            AkunSeed("5521041003", 552104, "Biaya Amortisasi Izin Usaha", "Debet", 0.0, false, true),

            // BIAYA PERAWATAN (header 552105)
            AkunSeed("5521051001", 552105, "BY. Perawatan Inventaris", "Debet", 0.0, false, true),
            AkunSeed("5521051002", 552105, "Biaya Perawatan Bangunan", "Debet", 0.0, false, true),

            // BIAYA KOMUNIKASI, LISTRIK, AIR (header 552106)
            AkunSeed("5521061001", 552106, "BY. Telepon", "Debet", 0.0, false, true),
            AkunSeed("5521061002", 552106, "BY. Listrik", "Debet", 0.0, false, true),
            AkunSeed("5521061003", 552106, "BY. Air", "Debet", 0.0, false, true),

            // BIAYA MARKETING (header 552107)
            AkunSeed("5521071001", 552107, "BY. Internet Marketing", "Debet", 0.0, false, true),
            AkunSeed("5521071002", 552107, "BY. Marketing Lainnya", "Debet", 0.0, false, true),

            // BIAYA NON OPERASIONAL (header 553101)
            AkunSeed("5531011001", 553101, "BY. Non Operasional", "Debet", 0.0, false, true),
            AkunSeed("5531011002", 553101, "BY. Administrasi Bank", "Debet", 0.0, false, true),
            AkunSeed("5531011003", 553101, "BY. Bunga Bank", "Debet", 0.0, false, true),

            // BIAYA SUMBANGAN (header 554101)
            AkunSeed("5541011001", 554101, "Biaya Sumbangan Ke Lembaga", "Debet", 0.0, false, true),
            AkunSeed("5541011002", 554101, "Biaya Sumbangan Ke Pribadi", "Debet", 0.0, false, true),

            // BIAYA LAIN-LAIN (header 555101)
            AkunSeed("5551011001", 555101, "Biaya Lain-Lain", "Debet", 0.0, false, true)
        )

        // Production accounts, appended once more after the main list
        val allSeeds = seeds + listOf(
            AkunSeed("1111031005", 111103, "Persediaan Bahan Baku", "Debet", 0.0, true, false),
            AkunSeed("1111031006", 111103, "Persediaan Dalam Proses (WIP)", "Debet", 0.0, true, false),
            AkunSeed("1111031007", 111103, "Persediaan Barang Jadi", "Debet", 0.0, true, false),
            AkunSeed("5511011008", 551101, "Biaya Produksi Gagal", "Debet", 0.0, false, true),
            AkunSeed("5511011009", 551101, "Selisih Produksi", "Debet", 0.0, false, true)
        )

        // Each seed is turned into an AkunEntity. The two Boolean flags become 1 or 0 because the
        // entity takes them as numbers; a balance-sheet account such as "Kas" is stored with
        // isBalanceSheet = 1 and isIncomeStatement = 0. allSeeds holds every entry of seeds plus
        // five more. Those five repeat codes that are already in seeds: 1111031005, 1111031006,
        // 1111031007, 5511011008 and 5511011009. Their fields are identical to the earlier copies,
        // so each of these codes reaches upsert twice with the same values. The second write comes
        // after the rest of the main list has been written.
        allSeeds.forEach { acc ->
            database.akunDao().upsert(
                AkunEntity(
                    kodeAkun = acc.kodeAkun,
                    headerId = acc.headerId,
                    nama = acc.nama,
                    normalPost = acc.normalPost,
                    saldoAwal = acc.saldoAwal,
                    isBalanceSheet = if (acc.isBalanceSheet) 1 else 0,
                    isIncomeStatement = if (acc.isIncomeStatement) 1 else 0
                )
            )
        }
    }
}
