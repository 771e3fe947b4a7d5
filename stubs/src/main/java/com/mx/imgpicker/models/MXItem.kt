// Stand-in for the MXImagePicker library (com.mx.imgpicker), which no registry serves: one image listed by the picker.
package com.mx.imgpicker.models

/** An image on the device; [path] is its absolute file path. */
data class MXItem(val path: String)
