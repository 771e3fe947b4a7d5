package com.tech.guka.net

import kotlin.coroutines.cancellation.CancellationException

object ApiLauncher {
    /**
     * 普通请求封装，不包含 BaseResp 外壳
     */
    suspend fun <T> launchCommon(call: suspend () -> T): Results<T> {
        return try {
            val data = call()
            Results.success(data)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Results.failure(e)
        }
    }

    /* 带 BaseResp 外壳的请求封装，拦截后端业务报错 */
    suspend fun <T> launch(call: suspend () -> BaseResp<T>): Results<T> {
        return try {
            val response = call()
            // Any one of three markers means success. Otherwise the result is CustomException with
            // code -1, and the message falls back to empty. The data passed on may still be null.
            if (response.success == true || response.status == "success" || response.status == "true") {
                Results.success(response.data)
            } else {
                // 业务层报错：JSON 里标记为失败，转成 CustomException
                Results.failure(CustomException(-1, response.message ?: ""))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Exceptions thrown by call, such as network or parse errors, become failures instead
            // of propagating; a cancelled caller's cancellation still propagates.
            Results.failure(e)
        }
    }
}
