/*
 * Dagger qualifier, retained in class files, for distinguishing same-typed injected bindings.
 */
package com.tech.guka.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class OtherApiService
