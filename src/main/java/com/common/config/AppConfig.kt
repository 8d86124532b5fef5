package com.common.config

/**
 * Values of the current session.
 */
object AppConfig {
    // the folder of the document being worked on, under StorageDirs.getAllFilesDir(); also its
    // name when shown and shared
    @JvmField
    var sourceFolder: String = ""

    // when the replace-page camera opened; pictures taken after it are the new ones
    @JvmField
    var captureStartTime: Long = 0

    // crop stretch: the height grows by (deviation of the corner angle from 90°) / stretchDivisor
    @JvmField
    var stretchDivisor: Float = 90f

    // the product list stored by the last product load
    @JvmStatic
    fun getCachedJson(): String = ProductStore.getProductData()
}
