/*
 * Injectable repository holding ApiService and inheriting BaseRepository's response-to-Results
 * conversion.
 */
package com.tech.guka.net.repository

import com.tech.guka.net.ApiService
import javax.inject.Inject

class MainRepository @Inject constructor(val apiService: ApiService) : BaseRepository()
