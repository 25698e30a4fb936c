/*
 * Hilt module in the singleton component that builds one Room database file, "my_database", with
 * its migrations and hands out its `FeDao`.
 */
package com.zalsalio.android.util

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): MyDatabase {
        // The migrations chain 1→2→3→4. Room needs a path for every installed version, or it
        // throws when the database is opened.
        return Room.databaseBuilder(context, MyDatabase::class.java, "my_database")
            .addMigrations(MIGRATION_1_2,
                MIGRATION_2_3,
                MIGRATION_3_4)
            .build()
    }

    @Provides
    fun provideYourDao(database: MyDatabase): FeDao {
        return database.feDao()
    }
}
