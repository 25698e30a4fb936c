package com.zalsalio.android.util.imply_integration

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent

/**
 * The Hilt module the component installs for the user-analytics part. UserDataViewModel is built
 * from bindings of the singleton component, so it adds none of its own.
 */
@Module
@InstallIn(ActivityRetainedComponent::class)
object UserDataModule
