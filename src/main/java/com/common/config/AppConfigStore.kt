/*
 * Reads ProductStore's product list anew on each call, so it always matches the last stored load.
 */
package com.common.config

// The product list of ProductStore, under the name its reader uses
object AppConfigStore {
    fun json(): String = ProductStore.getProductData()
}
