/*
 * Holds the three Room migrations given to the database builder; each one moves the `menu_root`
 * table one schema version forward. `menu_root` keeps parts of the menu response as TEXT columns
 * holding JSON. Going from 1 to 2 rebuilds or creates the table. Going from 2 to 3 adds three
 * columns and fills them with serialized defaults, and going from 3 to 4 adds one more column with
 * a default. Room runs them in sequence, so a version-1 database passes through all three in
 * order.
 */
package com.zalsalio.android.util

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zalsalio.android.homeviewpager.model.IFrameWidget
import com.zalsalio.android.homeviewpager.model.MarketDataBand
import com.zalsalio.android.homeviewpager.model.NotificationBottomCard
import com.zalsalio.android.homeviewpager.model.Splashscreen
import com.google.gson.Gson

/**
 * Creates or rebuilds `menu_root` so it matches the version-2 schema.
 */
val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Check if the "menu_root" table already exists
        val cursor = db.query("SELECT name FROM sqlite_master WHERE type='table' AND name='menu_root'")
        // A non-zero count means `sqlite_master` already lists a table named `menu_root`, so the
        // existing rows are kept by copying them.
        if (cursor.count > 0) {
            // Table already exists

            // Close the cursor
            cursor.close()
            // The copy below names every column, so each one must already exist in the old table
            // or the INSERT fails and the migration aborts. A leftover `menu_root_new` table would
            // also make this CREATE fail.
            db.execSQL(
                """
                CREATE TABLE menu_root_new (
                    id INTEGER PRIMARY KEY NOT NULL,
                    AdLite TEXT,
                    Detail TEXT,
                    Links TEXT,
                    Liveblog TEXT,
                    Menu TEXT,
                    Sections TEXT,
                    Splashscreen TEXT,
                    TopMenu TEXT,
                    User_Topics TEXT,
                    baseAPICalls TEXT,
                    config TEXT,
                    Auto TEXT,
                    MobileLogin TEXT,
                    Customize_User_Topics TEXT,
                    Default_Topics TEXT,
                    MarketWatch TEXT,
                    Newsletter TEXT,
                    Commodity TEXT
                )
            """.trimIndent()
            )

            // Copy the data from the old table to the new one
            db.execSQL(
                """
                INSERT INTO menu_root_new (id, AdLite, Detail, Links, Liveblog, Menu, Sections, Splashscreen, TopMenu, User_Topics, baseAPICalls, config, Auto, MobileLogin, Customize_User_Topics, Default_Topics, MarketWatch, Newsletter, Commodity)
                SELECT id, AdLite, Detail, Links, Liveblog, Menu, Sections, Splashscreen, TopMenu, User_Topics, baseAPICalls, config, Auto, MobileLogin, Customize_User_Topics, Default_Topics, MarketWatch, Newsletter, Commodity FROM menu_root
            """.trimIndent()
            )

            // Drop the old table
            db.execSQL("DROP TABLE menu_root")

            // Rename the new table to the original table name
            db.execSQL("ALTER TABLE menu_root_new RENAME TO menu_root")
        }else {
        // Table does not exist, create it from scratch
        cursor.close()
            // Same schema as the rebuilt table, so both branches leave an identical empty or
            // copied `menu_root`.
            db.execSQL(
                """
            CREATE TABLE menu_root (
                id INTEGER PRIMARY KEY NOT NULL,
                AdLite TEXT,
                Detail TEXT,
                Links TEXT,
                Liveblog TEXT,
                Menu TEXT,
                Sections TEXT,
                Splashscreen TEXT,
                TopMenu TEXT,
                User_Topics TEXT,
                baseAPICalls TEXT,
                config TEXT,
                Auto TEXT,
                MobileLogin TEXT,
                Customize_User_Topics TEXT,
                Default_Topics TEXT,
                MarketWatch TEXT,
                Newsletter TEXT,
                Commodity TEXT
            )
            """.trimIndent()
            )
        }
    }
}


/**
 * Adds three JSON columns and fills them with defaults, and fills in the new splash-screen fields
 * on each row.
 */
val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // The new columns start as NULL in existing rows until the loop below fills them.
        db.execSQL("ALTER TABLE menu_root ADD COLUMN iFrameWidget TEXT")
        db.execSQL("ALTER TABLE menu_root ADD COLUMN marketInsight TEXT")
        db.execSQL("ALTER TABLE menu_root ADD COLUMN marketDataBand TEXT")

        // Fetch existing data and update JSON columns
        val cursor = db.query("SELECT id, Splashscreen FROM menu_root")
        // Visits every row once and updates each row by its id.
        while (cursor.moveToNext()) {
            val id = cursor.getInt(cursor.getColumnIndexOrThrow("id"))
            // A NULL column yields null here; Gson then returns null, so `updatedSplashscreenJson`
            // is null and Splashscreen stays NULL.
            val splashscreenJson = cursor.getString(cursor.getColumnIndexOrThrow("Splashscreen"))

            // Deserialize existing data and update JSON properties as needed
            val splashscreen = Gson().fromJson(splashscreenJson, Splashscreen::class.java)
            // Keeps any value already present and replaces only nulls. For example,
            // `enableLiveTVAos` null becomes false, while true stays true; `liveVideoId` null
            // becomes "".
            val updatedSplashscreen = splashscreen?.copy(
                enableLiveTVAos = splashscreen.enableLiveTVAos ?: false,
                liveVideoId = splashscreen.liveVideoId ?: "",
                showMarketInsight = splashscreen.showMarketInsight ?: false
            )
            val updatedSplashscreenJson = updatedSplashscreen?.let { Gson().toJson(it) }


            // Set default values to avoid null issues
            val iFrameWidget: IFrameWidget = IFrameWidget()
            val marketInsight: List<String> = emptyList()
            val marketDataBand: MarketDataBand = MarketDataBand()

            // Serialize default values to JSON
            val iFrameWidgetJson = Gson().toJson(iFrameWidget)
            // An empty list serializes to "[]", not NULL.
            val marketInsightJson = Gson().toJson(marketInsight)
            val marketDataBandJson = Gson().toJson(marketDataBand)

            // Update the columns in the database
            db.execSQL("UPDATE menu_root SET Splashscreen = ?, iFrameWidget = ?, marketInsight = ?, marketDataBand = ? WHERE id = ?",
                arrayOf(updatedSplashscreenJson, iFrameWidgetJson, marketInsightJson, marketDataBandJson, id))

        }

        // Close the cursor
        cursor.close()
    }
}


/**
 * Adds the `notificationBottomCard` column and fills it with a default for every row.
 */
val MIGRATION_3_4 = object : Migration(3, 4) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE menu_root ADD notificationBottomCard COLUMN  TEXT")
        val notificationBottomCard = NotificationBottomCard()
        val notificationBottomCardJson = Gson().toJson(notificationBottomCard)
        // There is no WHERE clause, so every row gets the same JSON. The JSON is placed directly
        // inside a single-quoted SQL literal instead of being bound as an argument.
        val updateQuery = "UPDATE menu_root SET notificationBottomCard = '$notificationBottomCardJson'"
        db.execSQL(updateQuery)
    }
}
