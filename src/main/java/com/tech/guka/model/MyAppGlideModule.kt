/*
 * Registers the app's Glide module so that Glide's annotation processor generates the app-wide
 * Glide API.
 */
package com.tech.guka.model

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class MyAppGlideModule : AppGlideModule()
