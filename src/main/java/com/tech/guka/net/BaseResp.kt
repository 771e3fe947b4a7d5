package com.tech.guka.net

/**
 * The server's envelope around every answer.
 */
class BaseResp<out T>(
    val success: Boolean?,
    val status: String?,
    val message: String?,
    val data: T
)
