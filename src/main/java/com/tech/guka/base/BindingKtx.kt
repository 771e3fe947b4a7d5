/*
 * Walks up the class chain from the runtime class to find the binding class, then calls that
 * class's static inflate(LayoutInflater, ViewGroup, boolean).
 */
package com.tech.guka.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the binding class that the screen's class names as its type argument (BaseActivity<XBinding>,
 * or Hilt_X<XBinding> for a Hilt entry point).
 */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> Any.inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): VB {
    var type: Class<*>? = javaClass
    while (type != null) {
        val superType = type.genericSuperclass
        if (superType is ParameterizedType) {
            // Type variables such as VB in an intermediate base are not Class objects, so they are
            // skipped. Example: FeedbackActivity's generic superclass is
            // BaseActivity<ActivityFeedbackBinding>, which matches on the first step.
            val bindingClass = superType.actualTypeArguments
                .firstOrNull { it is Class<*> && ViewBinding::class.java.isAssignableFrom(it) } as Class<*>?
            if (bindingClass != null) {
                // attachToParent is false; the caller adds the root itself.
                return bindingClass.getMethod(
                    "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
                ).invoke(null, inflater, parent, false) as VB
            }
        }
        type = type.superclass
    }
    throw IllegalStateException("${javaClass.name} names no ViewBinding class")
}
