/*
 * An Exception that carries a numeric code beside its message.
 */
package com.tech.guka.net

class CustomException(val code: Int, message: String?) : Exception(message)
