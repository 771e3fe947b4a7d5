package com.tech.guka.base

object Constants {
    /**
     * The folder of the last picked photo, with its trailing slash.
     */
    var COVER_AFTER_SHEAR_DIR = ""
}
