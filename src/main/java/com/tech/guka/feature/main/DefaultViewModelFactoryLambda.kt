/*
 * Returns the activity's default ViewModel factory on each call, so it can serve as a lazy factory
 * producer.
 */
package com.tech.guka.feature.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * 从Activity中实现当前页面的ViewModelFactory
 */
class DefaultViewModelFactoryLambda(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
