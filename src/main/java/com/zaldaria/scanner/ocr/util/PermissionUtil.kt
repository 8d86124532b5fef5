/*
 * Checks and requests runtime permissions through the context stored in Common, so Common's
 * Builder must have run first. Each check returns true only when every permission it lists is
 * granted. requestSd asks the system for storage access, and toDetailPermission shows a dialog
 * given a callback that opens this app's settings page.
 */
package com.zaldaria.scanner.ocr.util

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.zaldaria.scanner.ocr.ui.dialog.PermissionDialog
import com.common.Common

object PermissionUtil {

    // 判断存储权限
    fun sd(): Boolean {
        // Both read and write must be granted. If either is denied, the result is false.
        return ContextCompat.checkSelfPermission(
            Common.context,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(
            Common.context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    // 请求存储权限
    fun requestSd(activity: AppCompatActivity, code: Int) {
        val permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        
        // The answer comes back later, in the activity's onRequestPermissionsResult, under the
        // same code.
        activity.requestPermissions(permissions, code)
    }

    // 判断摄像头权限
    fun camera(): Boolean {
        return ContextCompat.checkSelfPermission(
            Common.context,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    // 判断定位权限
    fun location(): Boolean {
        // Coarse and fine location are both required, so granting only approximate location still
        // gives false.
        return ContextCompat.checkSelfPermission(
            Common.context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(
            Common.context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    // 显示权限对话框
    fun toDetailPermission(activity: AppCompatActivity) {
        // The dialog is shown with an empty fragment tag.
        PermissionDialog {
            openAppSettings(activity)
        }.show(activity.supportFragmentManager,"")

    }

    // 跳转应用设置页
    private fun openAppSettings(activity: AppCompatActivity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The package URI makes the settings screen open on this app's own details page.
            data = Uri.fromParts("package", activity.packageName, null)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        activity.startActivity(intent)
    }
}
