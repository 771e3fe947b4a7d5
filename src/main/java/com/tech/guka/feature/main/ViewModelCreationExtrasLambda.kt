/*
 * Returns extras from the optional producer, falling back to the activity's default creation
 * extras when no producer is given.
 */
package com.tech.guka.feature.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 从Activity中实现当前的viewModelCreationExtras
 */
class ViewModelCreationExtrasLambda(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        return extras ?: activity.defaultViewModelCreationExtras
    }
}
