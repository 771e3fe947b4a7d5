/*
 * Hilt module that builds the networking graph as singletons: one OkHttpClient with 60-second
 * connect and read timeouts, a Retrofit on BASE_URL using Gson, and an ApiService built from it. A
 * second ApiService under the TokenApiService qualifier reuses that Retrofit but gets its own
 * client, whose interceptors add auth and app headers. Both clients include the serverSetting
 * interceptor, so the guka.server property can redirect the host of every request.
 */
package com.tech.guka.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.tech.guka.cache.UserCache
import com.tech.guka.net.ApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object HttpModule {

    private const val TIME_OUT_SECONDS: Int = 60
    const val BASE_URL = "https://api.service.example/api/"

    /**
     * The setting "guka.server" (a system property such as http://127.0.0.1:8080) points every server address of the
     * app at that host, keeping the path; unset, url is returned as it is.
     */
    fun serverUrl(url: String): String {
        val server = System.getProperty("guka.server")?.toHttpUrl() ?: return url
        return url.toHttpUrl().newBuilder().scheme(server.scheme).host(server.host).port(server.port).build().toString()
    }

    /**
     * Rewrites each request's URL through serverUrl before sending; with the property unset, the
     * URL is unchanged.
     */
    private val serverSetting = Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().url(serverUrl(chain.request().url.toString())).build())
    }

    @Provides
    @Singleton
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        val interceptor =
            HttpLoggingInterceptor { message -> }
        // Level NONE with an empty logger means this interceptor passes requests through without
        // logging anything.
        interceptor.level = HttpLoggingInterceptor.Level.NONE
        return interceptor
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(httpLoggingInterceptor: HttpLoggingInterceptor): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(TIME_OUT_SECONDS.toLong(), TimeUnit.SECONDS)
        builder.readTimeout(TIME_OUT_SECONDS.toLong(), TimeUnit.SECONDS)
        builder.addInterceptor(httpLoggingInterceptor)
        builder.addInterceptor(serverSetting)
        return builder.build()
    }


    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {

        return Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }


    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): ApiService {
        return retrofit.create(ApiService::class.java)
    }

    @Provides
    @Singleton
    @TokenApiService
    fun provideTokenApiService(
        retrofit: Retrofit,
        tokenInterceptor: Interceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor
    ): ApiService {
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(TIME_OUT_SECONDS.toLong(), TimeUnit.SECONDS)
            .readTimeout(TIME_OUT_SECONDS.toLong(), TimeUnit.SECONDS)
            .addInterceptor(tokenInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(serverSetting)
            .build()
        // newBuilder keeps BASE_URL and the Gson converter of the shared Retrofit and replaces
        // only the client.
        return retrofit.newBuilder().client(okHttpClient).build().create(ApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideGson(): Gson {
        return GsonBuilder()
            .create()
    }

    /**
     * Not scoped, so each injection gets a new interceptor; it reads the current user's token at
     * request time, so a login after the interceptor is created is still picked up.
     */
    @Provides
    fun provideTokenInterceptor(): Interceptor {
        return Interceptor { chain ->
            val request = chain.request()
            val newRequest = request.newBuilder()
                .addHeader("Authorization", UserCache.currentUser?.accessToken ?: "")
                .addHeader("x-instance-id", "")
                .addHeader("x-bundle-id", "com.tech.guka")
                .addHeader("Version", "1.0.0")
                .addHeader(
                    "user-agent",
                    "HandAccount android 1.0.0"
                )
                .build()
            chain.proceed(newRequest)
        }
    }

}
