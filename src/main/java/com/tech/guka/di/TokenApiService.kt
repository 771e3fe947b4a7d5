/*
 * Dagger qualifier marking the ApiService whose client adds authorization and app headers.
 */
package com.tech.guka.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class TokenApiService
