/*
 * Builds the network stack for Hilt as application-wide singletons. providesOkHttpClient makes the
 * client, providesRetrofit wraps it with the base URL and a Gson converter, and providesApiService
 * derives the ApiInterface implementation. Hilt resolves this chain through the parameter types.
 */
package com.zalsalio.android.util

import android.content.Context

import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun providesRetrofit(client: OkHttpClient): Retrofit = Retrofit.Builder().baseUrl("https://socialapps.newsportal.example")
        .client(client).addConverterFactory(GsonConverterFactory.create(GsonBuilder()
            .setLenient()
            .create()))
        .build()

    @Provides
    @Singleton
    fun providesApiService(retrofit: Retrofit): ApiInterface = retrofit.create(ApiInterface::class.java)

    @Provides
    @Singleton
    fun providesOkHttpClient(networkInterceptor: NetworkInterceptor): OkHttpClient = OkHttpClient
        .Builder()
        .addInterceptor(UserAgentInterceptor())
        .addInterceptor(networkInterceptor)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .connectTimeout(60, TimeUnit.SECONDS).build()


    /**
     * Any unqualified Context dependency receives the application context, which outlives
     * activities.
     */
    @Provides
    @Singleton
    fun provideContext(@ApplicationContext context: Context): Context = context
}
