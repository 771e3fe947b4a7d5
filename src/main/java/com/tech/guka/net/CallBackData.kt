package com.tech.guka.net

class CallBackData<T>(results: Results<BaseResp<T>>) {
    val results = results

    /**
     * Failures that are not a CustomException are wrapped with code -1, keeping only their
     * message.
     */
    fun getError(): CustomException? {
        return if (results is Results.Failure) {
            if (results.error is CustomException) results.error
            else CustomException(-1, results.error.message)
        } else null
    }

    fun getData(): T? {
        return if (results is Results.Success) results.data.data else null
    }
}
