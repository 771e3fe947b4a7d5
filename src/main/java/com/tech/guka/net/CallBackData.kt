/*
 * Unpacks a Results of BaseResp into nullable data and error views; at most one of them is
 * non-null.
 */
package com.tech.guka.net

class CallBackData<out T>(val results: Results<BaseResp<T>>) {

    val error: CustomException? get() {
        return if (results is Results.Failure) {
            // Any other exception is wrapped as code -1 with its message.
            if (results.error is CustomException) results.error
            else CustomException(-1, results.error.message)
        } else null
    }

    val data: T? get() {
        return if (results is Results.Success) results.data.data else null
    }
}
