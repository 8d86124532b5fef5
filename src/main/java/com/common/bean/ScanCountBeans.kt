/*
 * Parses the count catalogue: categories holds section titles, and scences is a list of maps from
 * a key to the Bean it names.
 */
package com.common.bean

// The scan-count catalogue (config module "count")

data class Category(val title: String = "")

// one countable thing: the api that counts it, its name and sample pictures
data class Bean(
    val api: String = "",
    val title: String = "",
    val img_url: String = "",
    val sample1_url: String = "",
    val sample2_url: String = "",
    val sample3_url: String = "",
)

/**
 * The property name is the JSON key, so it must stay scences for parsing to fill it.
 */
data class ScanCountTypeResponse(
    val categories: List<Category> = emptyList(),
    val scences: List<Map<String, Bean>> = emptyList(),
)
