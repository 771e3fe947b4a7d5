// Stand-in for the MXImagePicker library (com.mx.quasatra), which no registry serves: one image listed by the picker.
package com.mx.quasatra.models

/** An image on the device; [path] is its absolute file path. */
data class MXItem(val path: String)
