/*
 * Sealed success-or-failure result. Failure is a Results<Nothing>, so with out variance one
 * Failure fits any Results<T>.
 */
package com.tech.guka.net

sealed class Results<out T> {

    companion object {

        fun <T> success(result: T): Results<T> =
            Success(result)

        fun <T> failure(error: Exception): Results<T> =
            Failure(error)
    }

    data class Success<T>(val data: T) : Results<T>()
    data class Failure(val error: Exception) : Results<Nothing>()
}
