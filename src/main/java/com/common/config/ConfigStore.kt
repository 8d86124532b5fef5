/*
 * Reads the stored product list from ProductStore on every call, unchanged.
 */
package com.common.config

// The product list of ProductStore, under the name its reader uses
object ConfigStore {
    fun getJson(): String = ProductStore.getProductData()
}
