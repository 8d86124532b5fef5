/*
 * Reads ProductStore's product list anew on each call and returns exactly what getProductData
 * returns.
 */
package com.common.config

// The product list of ProductStore, under the name its reader uses
object ConfigCache {
    fun getProductJson(): String = ProductStore.getProductData()
}
