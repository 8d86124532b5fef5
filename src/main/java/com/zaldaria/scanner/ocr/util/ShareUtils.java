/*
 * Turns scan or recognition results into a file and hands it to other apps through ACTION_SEND.
 * The share-type dialog calls back into handleShareChoice, which logs analytics and builds a PDF,
 * .doc, .txt or zip under the temp directory. It then passes that file's path to shareFile;
 * showFileShareDialog instead shares an existing file directly. Every sender uses a FileProvider
 * content URI on API 23 and up, grants read access to each app that can take the intent, and
 * starts it from the application context. Analytics events are chosen by AppMode.getCurrent() and
 * use buildShareParams to code the target app.
 */
package com.zaldaria.scanner.ocr.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.zaldaria.scanner.ocr.App;
import com.zaldaria.scanner.ocr.ui.dialog.ShareFileDialog;
import com.zaldaria.scanner.ocr.ui.dialog.ShareTypeDialog;
import com.common.config.AppConfig;
import com.common.config.AppMode;
import com.common.util.MyEvent;
import com.common.util.PdfBuilder;
import com.common.util.StorageDirs;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;

public class ShareUtils {

    public static final int SHARE_OPTION_1 = 1;
    public static final int SHARE_OPTION_2 = 2;
    public static final int SHARE_OPTION_3 = 3;
    public static final int SHARE_OPTION_4 = 4;

    public static void showShareDialog(AppCompatActivity activity, String output, String file, List<Integer> choicesFormat) {
        // Defaults: the dialog does not finish the activity, protection stays enabled, and the
        // choice action id comes from AppConfig.sourceFolder.
        showShareDialogWithOptions(activity, false, output, file, choicesFormat, false, AppConfig.sourceFolder);
    }

    public static void showShareDialogWithOptions(final AppCompatActivity activity, final boolean finish, final String output, final String file,
                                                  List<Integer> choicesFormat, boolean disableProtect, String choiceActionId) {
        // A null activity returns silently, since the dialog needs its fragment manager.
        if (activity == null) {
            return;
        }

        // Arguments pass through by position: the dialog's second value (option) becomes
        // shareAction, the format code, and its third (action) becomes option, the target code
        // later given to shareFile.
        ShareTypeDialog shareTypeDialog = new ShareTypeDialog((name, option, action, docChoice, list) ->
                handleShareChoice(activity, output, name, option, action, docChoice, list)
                , choicesFormat, disableProtect, file, choiceActionId, finish);
        shareTypeDialog.show(activity.getSupportFragmentManager(), "");
    }

    // shareAction: 200 = PDF, 100 = Word, 300 = text, 400 = original files (zipped when more than one)
    private static void handleShareChoice(AppCompatActivity activity, String output, String fileName, int shareAction, int option, boolean docChoice, List list) {
        // Logging happens before any file is built, so an event is recorded even when building or
        // sharing later fails.
        logShareEvent(shareAction, option);

        if (shareAction == 200) {
            // docChoice arrives as isEncrypt, and the raw list is used as the list of source file
            // paths.
            sharePdf(activity, fileName, output, option, docChoice, list);
        } else if (shareAction == 100) {
            shareWordDoc(activity, fileName, output, option);
        } else if (shareAction == 300) {
            shareTextFile(activity, fileName, output, option);
        } else if (shareAction == 400) {
            shareAsZipOrSingle(list, fileName, option);
        }
    }

    private static void sharePdf(Activity activity, String fileName, String output, int option, boolean isEncrypt, List<String> fileList) {
        // The path depends only on fileName, so two shares with the same name write to the same
        // temp file.
        String finalPdfPath = new File(StorageDirs.getTempDir(), fileName + ".pdf").getAbsolutePath();

        // Empty or null output means there is no recognized text, so PdfBuilder assembles the PDF
        // from fileList; otherwise the text alone becomes the PDF and fileList is ignored.
        if (TextUtils.isEmpty(output)) {
            if (PdfBuilder.build(fileList, finalPdfPath, isEncrypt)) {
                shareFile(finalPdfPath, option);
            }
        } else {
            // As above, sharing only happens when the write reports success.
            if (DocumentUtils.generatePdfWithText(output, finalPdfPath)) {
                shareFile(finalPdfPath, option);
            }
        }
    }

    private static void shareWordDoc(Activity activity, String fileName, String output, int option) {
        File file1 = new File(StorageDirs.getTempDir(), fileName + ".doc");
        // A failed write deletes the .doc and returns false, so nothing stale is shared.
        if (DocumentUtils.generateNameDocument(output, file1.getAbsolutePath())) {
            shareFile(file1.getAbsolutePath(), option);
        }
    }

    private static void shareTextFile(Activity activity, String fileName, String output, int option) {

        try {
            // Any exception, from writing or from shareFile, is swallowed and the method ends
            // silently.
            File file = new File(StorageDirs.getTempDir(), fileName + ".txt");
            FileUtils.write(file, output);
            shareFile(file.getAbsolutePath(), option);
        } catch (Throwable e) {

        }
    }

    private static void shareAsZipOrSingle(List<String> list, String fileName, int option) {
        if (list == null || list.size() == 0) {
            return;
        }
        String shareFile;

        // A single path is shared as it is, directory or not, with its MIME type taken from its
        // own extension; only two or more paths are zipped.
        if (list.size() == 1) {
            shareFile = list.get(0);
        } else {
            File zipFileTemp = new File(StorageDirs.getTempDir(), fileName + ".zip");
            shareFile = zipFileTemp.getAbsolutePath();
            // the zip holds only this share's files, not what an earlier share left under the name
            zipFileTemp.delete();
            net.lingala.zip4j.ZipFile zipArchiver = new net.lingala.zip4j.ZipFile(zipFileTemp);
            try {
                for (int i = 0; i < list.size(); i++) {
                    File file = new File(list.get(i));
                    if (file.isDirectory()) {
                        // addFolder stores the directory together with its contents, so the folder
                        // structure is kept inside the zip.
                        zipArchiver.addFolder(file);
                    } else {
                        zipArchiver.addFile(file);
                    }
                }
            } catch (Throwable e) {

            }
        }
        // Example: [a.jpg] shares a.jpg as image/jpeg; [a.jpg, b.jpg] with fileName "scan" shares
        // temp/scan.zip as application/zip.
        shareFile(shareFile, option);

    }

    public static void showFileShareDialog(FragmentActivity activity, String shareFile) {
        ShareFileDialog shareFileDialog = new ShareFileDialog(shareAction -> {
            shareFileAndLog(shareFile, shareAction);
        });
        shareFileDialog.show(activity.getSupportFragmentManager(), "");
    }

    private static void shareFileAndLog(String shareFile, int shareAction) {
        // Only mode 6 logs here; in every other mode the file is shared without an event.
        if (AppMode.getCurrent() == 6) {
            Map<String, Object> paramsMap = buildShareParams(shareAction);
            MyEvent.trackEvent("excelocr_share_file_method", paramsMap);
        }

        // The dialog's choice doubles as the target code that shareFile understands.
        shareFile(shareFile, shareAction);
    }

    // shareAction: 600 = QQ, 500 = WeChat, anything else opens the system picker
    public static void shareFile(final String path, int shareAction) {

        if (TextUtils.isEmpty(path)) {
            return;
        }


        Intent share_intent = new Intent(Intent.ACTION_SEND);
        Uri uri;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The authority string must match a FileProvider declared in the app manifest, and
            // path must lie under one of its configured roots, or getUriForFile throws
            // IllegalArgumentException.
            uri = FileProvider.getUriForFile(App.context, "com.zaldaria.scanner.ocr.fileProvider", new File(path));
        } else {
            uri = Uri.fromFile(new File(path));
        }
        // FLAG_ACTIVITY_NEW_TASK is required because the intent is started from App.context rather
        // than from an Activity.
        share_intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        share_intent.setType(getMimeType(path));
        share_intent.putExtra(Intent.EXTRA_STREAM, uri);


        if (shareAction == 600) {
            // With a package set, only that app can resolve the intent; if it is not installed,
            // startActivity throws ActivityNotFoundException, which is not caught here.
            share_intent.setPackage("com.tencent.mobileqq");

        } else if (shareAction == 500) {
            share_intent.setPackage("com.tencent.mm");
        }
        // The same intent, package restriction included, is resolved to list the candidate apps,
        // and each one is granted read access to the URI in addition to the flag on the intent.
        List<ResolveInfo> resInfoList = App.context.getPackageManager().queryIntentActivities(share_intent, PackageManager.MATCH_DEFAULT_ONLY);

        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            App.context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        App.context.startActivity(share_intent);

    }

    public static void shareImage(final String path) {

        if (TextUtils.isEmpty(path)) {
            return;
        }


        Intent share_intent = new Intent(Intent.ACTION_SEND);
        share_intent.setType("image/*");

        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            uri = FileProvider.getUriForFile(App.context, "com.zaldaria.scanner.ocr.fileProvider", new File(path));

        } else {
            uri = Uri.fromFile(new File(path));
        }

        share_intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        share_intent.putExtra(Intent.EXTRA_STREAM, uri);

        // 临时授权所有可访问的包
        List<ResolveInfo> resInfoList = App.context.getPackageManager().queryIntentActivities(share_intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            App.context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        App.context.startActivity(share_intent);

    }

    private static void logShareEvent(int shareType, int shareAction) {
        // shareType is the format code (200 PDF, 100 Word, 300 text, 400 originals) and
        // shareAction is the target; the mode decides the event names. Example: mode 3 sharing
        // Word to code 500 sends fileocr_share_file_format with value 2 and
        // fileocr_share_file_method with value 1.
        if (AppMode.getCurrent() == 1) {
            Map<String, Object> values = new HashMap<>();
            // In mode 1 only PDF and originals carry a value; other formats send the event with an
            // empty map.
            if (shareType == 200) {
                values.put("value", 1);
            } else if (shareType == 400) {
                values.put("value", 2);
            }
            MyEvent.trackEvent("filescan_share_file_format", values);
            MyEvent.trackEvent("filescan_share_file_method", buildShareParams(shareAction));
        } else if (AppMode.getCurrent() == 2) {
            MyEvent.trackEvent("pictrans_share_file_method", buildShareParams(shareAction));
        } else if (AppMode.getCurrent() == 3) {
            Map<String, Object> values = new HashMap<>();
            if (shareType == 200) {
                values.put("value", 1);
            } else if (shareType == 100) {
                values.put("value", 2);
            } else if (shareType == 300) {
                values.put("value", 3);
            }
            MyEvent.trackEvent("fileocr_share_file_format", values);
            MyEvent.trackEvent("fileocr_share_file_method", buildShareParams(shareAction));
        } else if (AppMode.getCurrent() == 4) {
            Map<String, Object> values = new HashMap<>();
            if (shareType == 200) {
                values.put("value", 1);
            } else if (shareType == 100) {
                values.put("value", 2);
            } else if (shareType == 300) {
                values.put("value", 3);
            }
            MyEvent.trackEvent("pic_pdf_share_file_format", values);
            MyEvent.trackEvent("pic_pdf_share_file_method", buildShareParams(shareAction));
        }
    }

    private static Map<String, Object> buildShareParams(int shareAction) {
        Map<String, Object> paramsMap = new HashMap<>();
        // 500 maps to 1, 600 to 2, and every other code, including the system picker, maps to 3.
        if (shareAction == 500) {
            paramsMap.put("value", 1);
        } else if (shareAction == 600) {
            paramsMap.put("value", 2);
        } else {
            paramsMap.put("value", 3);
        }
        return paramsMap;
    }

    public static String getMimeType(String path) {

        String mimeType = null;

        // 判断文件类型
        if (path.endsWith(".txt")) {
            mimeType = "text/plain";
        } else if (path.endsWith(".doc")) {
            mimeType = "application/msword";
        } else if (path.endsWith(".docx")) {
            mimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
        } else if (path.endsWith(".xls")) {
            mimeType = "application/vnd.ms-excel";
        } else if (path.endsWith(".xlsx")) {
            mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
        } else if (path.endsWith(".ppt")) {
            mimeType = "application/vnd.ms-powerpoint";
        } else if (path.endsWith(".pptx")) {
            mimeType = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
        } else if (path.endsWith(".zip")) {
            mimeType = "application/zip";
        } else if (path.endsWith(".pdf")) {
            mimeType = "application/pdf";
        } else if (path.endsWith(".jpeg") || path.endsWith(".jpg")) {
            mimeType = "image/jpeg";
        } else if (path.endsWith(".png")) {
            mimeType = "image/png";
        } else {
            // 默认类型，可能无法打开
            mimeType = "*/*";
        }

        return mimeType;
    }


    // type: 2 = QQ, 1 = WeChat, 3 = DingTalk
    public static void shareToApp(String path, int type) {

        if (TextUtils.isEmpty(path)) {
            return;
        }


        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        Uri uri;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            uri = FileProvider.getUriForFile(App.context, "com.zaldaria.scanner.ocr.fileProvider", new File(path));
        } else {
            uri = Uri.fromFile(new File(path));
        }
        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.setType(getMimeType(path));
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);


        // These type codes differ from shareFile's: 1 and 2 here, not 500 and 600. setClassName
        // fixes the exact receiving activity, so queryIntentActivities matches only that one; type
        // 3 sets just the package and lets that app choose.
        if (type == 2) {
            shareIntent.setPackage("com.tencent.mobileqq");
            shareIntent.setClassName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        } else if (type == 1) {
            shareIntent.setPackage("com.tencent.mm");
            shareIntent.setClassName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        } else if (type == 3) {
            shareIntent.setPackage("com.alibaba.android.rimet");
        }
        List<ResolveInfo> resInfoList = App.context.getPackageManager().queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);

        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            App.context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        App.context.startActivity(shareIntent);

    }

    public static void shareImageToApp(final String path, int type) {

        if (TextUtils.isEmpty(path)) {
            return;
        }


        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");

        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            uri = FileProvider.getUriForFile(App.context, "com.zaldaria.scanner.ocr.fileProvider", new File(path));
        } else {
            uri = Uri.fromFile(new File(path));
        }

        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.setType(getMimeType(path));
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

        // Unlike shareToApp there is no type 3 branch; any code other than 1 or 2 leaves the
        // package open, and the system offers every matching app.
        if (type == 2) {
            shareIntent.setPackage("com.tencent.mobileqq");
            shareIntent.setClassName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        } else if (type == 1) {
            shareIntent.setPackage("com.tencent.mm");
            shareIntent.setClassName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        }
        // 临时授权所有可访问的包
        List<ResolveInfo> resInfoList = App.context.getPackageManager().queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            App.context.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        App.context.startActivity(shareIntent);

    }

}
