package com.zaldaria.scanner.ocr.util

import androidx.appcompat.app.AppCompatActivity

object PermissionHelper {
    fun hasStoragePermission(): Boolean = PermissionUtil.sd()

    fun requestStoragePermission(activity: AppCompatActivity, code: Int) = PermissionUtil.requestSd(activity, code)

    fun onPermissionDenied(activity: AppCompatActivity) = PermissionUtil.toDetailPermission(activity)
}
