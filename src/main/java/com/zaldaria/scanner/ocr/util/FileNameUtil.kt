/*
 * Drops the folders and only the last extension: "x.tar.gz" gives "x.tar".
 */
package com.zaldaria.scanner.ocr.util

import java.io.File

/**
 * Name of a file without its extension, e.g. "a/b/scannerArea_12.5_0601.jpeg" gives
 * "scannerArea_12.5_0601"; result-file names carry their data in "prefix_a_b" form.
 */
object FileNameUtil {
    fun getFileName(path: String): String = File(path).nameWithoutExtension
}
