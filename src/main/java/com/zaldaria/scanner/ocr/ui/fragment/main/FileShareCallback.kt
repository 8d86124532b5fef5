/*
 * Forwards the code picked in the share dialog, together with this callback's file path, to the
 * matching handler on the fragment.
 */
package com.zaldaria.scanner.ocr.ui.fragment.main

import com.zaldaria.scanner.ocr.ui.dialog.ScannerShareDialog

class FileShareCallback(private val fragment: FileFragment, private val path: String) : ScannerShareDialog.Callback {

    override fun call(code: Int) {
        // 800 saves to the album, any other code shares
        if (code == 800) {
            fragment.albumNext(path)
        } else {
            fragment.shareNext(path, code)
        }
    }

}
