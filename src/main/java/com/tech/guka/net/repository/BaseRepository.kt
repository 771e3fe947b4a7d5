/*
 * Runs a Retrofit call and turns it into Results. A 2xx body whose success flag is true becomes
 * Success, and anything else becomes Failure. A 401 also logs the user out before the error is
 * built.
 */
package com.tech.guka.net.repository

import com.tech.guka.cache.UserCache
import com.tech.guka.net.BaseResp
import com.tech.guka.net.CustomException
import com.tech.guka.net.Results
import retrofit2.Response
import java.net.HttpURLConnection

open class BaseRepository {

    suspend inline fun <T> processApiResponse(
        request: () -> Response<T>
    ): Results<out T> {
        try {
            val response = request()
            if (response.isSuccessful) {
                // The body is cast to BaseResp, so T must be one; a null body makes the cast
                // throw, and the catch below turns that into a Failure.
                val resp = response.body() as BaseResp<*>
                // A null success flag counts as failure.
                if (resp.success == true) return Results.success(
                    response.body()!!
                )
                else return Results.failure(
                    CustomException(-1, resp.message)
                )
            } else {
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    UserCache.logout()
                }
                return handleError(response)
            }
        } catch (e: Exception) {
           return Results.failure(e)
        }
    }


    /**
     * The HTTP status becomes the exception code.
     */
    fun<T> handleError(response: Response<T>): Results<T> {
        return Results.failure(
            CustomException(
                response.code(),
                response.message().ifEmpty { "An unexpected error occurred. Please try again." }
            )
        )
    }
}
