/*
 * Both reads go to ProductStore on each call and return the stored list and the price profile
 * unchanged.
 */
package com.common.config

// The product list of ProductStore, under the name its reader uses
object ProductCache {
    fun json(): String = ProductStore.getProductData()

    // the price profile, e.g. "inductive_price"
    fun priceStyle(): String = ProductStore.getProfile()
}
