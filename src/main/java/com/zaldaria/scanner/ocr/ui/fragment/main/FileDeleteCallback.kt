/*
 * Deletes the file at the held path when the delete dialog is confirmed, then refreshes the
 * fragment's file list; cancelling does nothing.
 */
package com.zaldaria.scanner.ocr.ui.fragment.main

import com.zaldaria.scanner.ocr.ui.dialog.DeleteConfirmDialog
import java.io.File

class FileDeleteCallback(private val path: String, private val fragment: FileFragment) : DeleteConfirmDialog.DeleteListener {

    override fun confirm() {
        val file = File(path)
        file.delete()
        fragment.refreshFiles("")
    }

    override fun cancel() {
    }
}
