/*
 * Returns exactly what FileNameUtil.getFileName returns for the same path.
 */
package com.zaldaria.scanner.ocr.util

/**
 * FileNameUtil under the name FileHelper calls.
 */
class PathUtils {
    companion object {
        fun getFileName(path: String): String = FileNameUtil.getFileName(path)
    }
}
