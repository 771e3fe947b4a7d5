/*
 * Returns the activity's ViewModelStore on each call, so the ViewModels are scoped to that
 * activity.
 */
package com.tech.guka.feature.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * 从 Activity 中实现当前的 ViewModelStore
 */
class ViewModelStoreLambda(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
