/*
 * Holds file helpers plus a dispatcher that opens the right result screen for a saved file.
 * openResult picks a branch from the prefix of chooseFormat or from the storage directory that
 * filePath lies in. Before starting the activity it sets shared global state that the screen
 * reads: AppMode's mode number and content, and AppConfig.sourceFolder. The branches are tested in
 * order and the first match wins. The byte, copy and asset readers report failure through a null,
 * false or empty result rather than by throwing.
 */
package com.zaldaria.scanner.ocr.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.zaldaria.scanner.ocr.App;
import com.zaldaria.scanner.ocr.ui.activity.AgeResultActivity;
import com.zaldaria.scanner.ocr.ui.activity.AnyThingActivity;
import com.zaldaria.scanner.ocr.ui.activity.CalcAreaResultActivity;
import com.zaldaria.scanner.ocr.ui.activity.CardCopyResultActivity;
import com.zaldaria.scanner.ocr.ui.activity.HeartRateResultActivity;
import com.zaldaria.scanner.ocr.ui.activity.MapGpsResultActivity;
import com.zaldaria.scanner.ocr.ui.activity.MapResultActivity;
import com.zaldaria.scanner.ocr.ui.activity.PdfImgResultActivity;
import com.zaldaria.scanner.ocr.ui.activity.PicTranslateResultActivity;
import com.zaldaria.scanner.ocr.ui.activity.ResultActivity;
import com.zaldaria.scanner.ocr.ui.activity.SaveSuccResultActivity;
import com.zaldaria.scanner.ocr.ui.activity.ScanAreaResultActivity;
import com.zaldaria.scanner.ocr.ui.activity.ScanHeightResultActivity;
import com.zaldaria.scanner.ocr.ui.activity.ScannerCountResultActivity;
import com.zaldaria.scanner.ocr.ui.activity.TranslateActivity;
import com.common.config.AppConfig;
import com.common.config.AppMode;
import com.common.util.StorageDirs;
import com.garvemex.arruler.detail.RoomResultActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class FileHelper {
    /**
     * Returns the whole file as a byte array, or null if the file is longer than an int can index
     * or if any Throwable is raised, such as when the file is missing.
     */
    public static byte[] readBytes(String path) {
        try {
            File file = new File(path);
            long length = file.length();
            if (length > Integer.MAX_VALUE) {
                return null;
            }
            FileInputStream fileInputStream = new FileInputStream(file);
            byte[] buffer = new byte[(int) length];
            int offset = 0;
            // A single read may return fewer bytes than asked for, so the loop keeps reading at
            // the advancing offset until the buffer is full or EOF. If EOF comes early, the unread
            // tail of the buffer stays zero.
            while (offset < buffer.length) {
                int read = fileInputStream.read(buffer, offset, buffer.length - offset);
                if (read < 0) {
                    break;
                } else {
                    offset += read;
                }
            }
            fileInputStream.close();
            return buffer;
        } catch (Throwable t) {
        }
        return null;
    }


    /**
     * Leaves an empty file at f. The result of delete is ignored, and an IOException from
     * createNewFile is only printed, not passed to the caller.
     */
    public static void recreateFile(File f) {
        if (f.exists()) {
            f.delete();
        }
        try {
            f.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Tries commons-io first and falls back to a manual stream copy on any Throwable. It returns
     * false only when both attempts fail.
     */
    public static boolean copyFile(File in, File out) {
        try {
            FileUtils.copyFile(in, out);
            return true;
        } catch (Throwable t) {
            try {
                copyStreams(in, out);
            } catch (Throwable ignored) {
                return false;
            }
        }
        return true;
    }

    /**
     * Copies in to out in 2048-byte chunks and rethrows any error. The finally block closes
     * whichever streams were opened, even when opening the second one failed.
     */
    private static void copyStreams(File in, File out) throws Throwable {
        FileInputStream oupStream = null;
        FileOutputStream inStream = null;

        try {
            oupStream = new FileInputStream(in);
            inStream = new FileOutputStream(out);
            final int BUFFER_SIZE = 2048;
            byte[] buffer = new byte[BUFFER_SIZE];
            int count;
            while ((count = oupStream.read(buffer)) > 0) {
                inStream.write(buffer, 0, count);
            }
        } catch (Throwable e) {
            throw e;
        } finally {
            if (oupStream != null)
                oupStream.close();
            if (inStream != null)
                inStream.close();
        }
    }

    /**
     * Reads an asset through App.context. readLine strips line breaks, so lines are joined with
     * nothing between them: "a\nb" becomes "ab". Returns "" on any exception.
     */
    public static String readAssetText(String fileName) {
        try {
            InputStreamReader inputReader = new InputStreamReader(App.context.getAssets().open(fileName));
            BufferedReader bufferReader = new BufferedReader(inputReader);
            String line;
            String Result = "";
            while ((line = bufferReader.readLine()) != null)
                Result += line;
            inputReader.close();
            bufferReader.close();
            return Result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns the text after the last dot, e.g. "a.tar.gz" gives "gz". With no dot, lastIndexOf
     * gives -1, so substring(0) returns the whole name.
     */
    public static String getExtension(String filename) {
        return filename.substring(filename.lastIndexOf(".") + 1);
    }

    /**
     * Returns without doing anything if activity is null or either string is empty. Branches that
     * set sourceFolder take the name of the grandparent directory: for ".../X/Y/f.txt" that is
     * "X". So filePath needs at least two parent directories.
     */
    public static void openResult(Activity activity, String filePath, String chooseFormat) {
        if (activity == null || TextUtils.isEmpty(filePath) || TextUtils.isEmpty(chooseFormat)) {
            return;
        }
        if (chooseFormat.startsWith("cardCopy")) {
            AppConfig.sourceFolder = new File(filePath).getParentFile().getParentFile().getName();
            Intent intent = new Intent(App.context, CardCopyResultActivity.class);
            intent.putExtra("fromResult", true);
            activity.startActivity(intent);
        } else if (filePath.startsWith(StorageDirs.getScanAgeDir().getAbsolutePath())) {
            Intent intent = new Intent(App.context, AgeResultActivity.class);
            intent.putExtra("path", filePath);
            activity.startActivity(intent);
        } else if (chooseFormat.startsWith("anyThing")) {//拍图答疑
            AppMode.setMode(17);
            try {
                // A read failure is swallowed, so AnyThingActivity still starts with whatever
                // content AppMode held from before.
                AppMode.setContent(FileUtils.readFileToString(new File(filePath)));
            } catch (IOException e) {
            }
            AppConfig.sourceFolder = new File(filePath).getParentFile().getParentFile().getName();
            Intent intent = new Intent(App.context, AnyThingActivity.class);
            intent.putExtra("fromResult", true);
            activity.startActivity(intent);
        } else if (chooseFormat.startsWith("testPaper")) {//拍图批改
            AppMode.setMode(18);
            AppConfig.sourceFolder = new File(filePath).getParentFile().getParentFile().getName();
            Intent intent = new Intent(App.context, SaveSuccResultActivity.class);
            intent.putExtra("fromResult", true);
            activity.startActivity(intent);
        } else if (filePath.startsWith(StorageDirs.getHeartRateDir().getAbsolutePath())) {//心率测量
            Intent intent = new Intent(App.context, HeartRateResultActivity.class);
            intent.putExtra("path", filePath);
            intent.putExtra("fromResult", true);

            activity.startActivity(intent);
        } else if (filePath.startsWith(StorageDirs.getArRoomDir().getAbsolutePath())) {//AR测房
            Intent intent = new Intent(App.context, RoomResultActivity.class);
            intent.putExtra("path", filePath);
            intent.putExtra("fromResult", true);
            activity.startActivity(intent);
        } else if (filePath.startsWith(StorageDirs.getMapGpsDir().getAbsolutePath())) {//里程测量
            // The line list comes from a file in the map-GPS directory, named from filePath by
            // PathUtils.Companion.getFileName. If that read fails, an empty list is passed as
            // pathLength.
            File txtFile = new File(StorageDirs.getMapGpsDir(), PathUtils.Companion.getFileName(filePath));
            ArrayList<String> pathLength = new ArrayList<>();
            try {
                pathLength.addAll(FileUtils.readLines(txtFile, StandardCharsets.UTF_8));
            } catch (IOException e) {
                e.printStackTrace();
            }
            Intent intent = new Intent(App.context, MapGpsResultActivity.class);
            intent.putExtra("path", filePath);
            intent.putExtra("fromResult", true);
            intent.putStringArrayListExtra("pathLength", pathLength);
            activity.startActivity(intent);
        } else if (filePath.startsWith(StorageDirs.getMapDir().getAbsolutePath())) {//地图
            Intent intent = new Intent(App.context, MapResultActivity.class);
            intent.putExtra("path", filePath);
            intent.putExtra("fromResult", true);

            activity.startActivity(intent);
        } else if (chooseFormat.startsWith("scannerArea")) {//面积扫描
            AppMode.setMode(11);
            AppConfig.sourceFolder = new File(filePath).getParentFile().getParentFile().getName();
            // The file name is split on underscores: index 1 is the area and index 2 the date. For
            // "s_12.5_d", area is "12.5" and date is "d". A name with fewer than three parts
            // throws out of openResult.
            String[] res = PathUtils.Companion.getFileName(filePath).split("_");
            String area = res[1];
            String date = res[2];
            Intent intent = new Intent(App.context, ScanAreaResultActivity.class);
            intent.putExtra("imgPath", filePath);
            intent.putExtra("result", area);
            intent.putExtra("date", date);

            activity.startActivity(intent);
        } else if (chooseFormat.startsWith("scannerHeight")) {//身高测量
            AppMode.setMode(10);
            AppConfig.sourceFolder = new File(filePath).getParentFile().getParentFile().getName();
            // Same naming rule as the area branch, with index 1 holding the height.
            String[] res = PathUtils.Companion.getFileName(filePath).split("_");
            String height = res[1];
            String date = res[2];
            Intent intent = new Intent(App.context, ScanHeightResultActivity.class);
            intent.putExtra("imgPath", filePath);
            intent.putExtra("result", height);
            intent.putExtra("date", date);
            activity.startActivity(intent);
        } else if (chooseFormat.startsWith("calcResult")) { //面积计算
            AppMode.setMode(7);
            AppConfig.sourceFolder = new File(filePath).getParentFile().getParentFile().getName();
            // The original image is taken as the first entry of listHandleFilterImages, so that
            // list must not be empty here.
            String originPath = StorageDirs.listHandleFilterImages()[0].getAbsolutePath();
            String[] res = PathUtils.Companion.getFileName(filePath).split("_");
            String area = res[1];
            String unit = res[2];
            Intent intent = new Intent(App.context, CalcAreaResultActivity.class);
            intent.putExtra("originPath", originPath);
            intent.putExtra("resultPath", filePath);
            intent.putExtra("area", area);
            intent.putExtra("unit", unit);
            activity.startActivity(intent);
        } else if (chooseFormat.startsWith("scannerCount")) { //计数扫描
            AppMode.setMode(5);
            String api = "";
            try {
                // api is the text after the first '@' in the file name: "c@abc" gives "abc", and
                // "a@b@c" gives "b". With no '@', the index throws, the catch leaves api as "",
                // and the screen still opens.
                api = PathUtils.Companion.getFileName(filePath).split("@")[1];
            } catch (Throwable t) {
            }
            AppConfig.sourceFolder = new File(filePath).getParentFile().getParentFile().getName();
            Intent intent = new Intent(App.context, ScannerCountResultActivity.class);
            intent.putExtra("filePath", filePath);
            intent.putExtra("api", api);
            activity.startActivity(intent);
        } else if (chooseFormat.startsWith("translate")) { //翻译
            try {
                // The content is read first, so if the read fails, neither sourceFolder nor the
                // mode is set and no activity starts.
                AppMode.setContent(FileUtils.readFileToString(new File(filePath)));
                AppConfig.sourceFolder = new File(filePath).getParentFile().getParentFile().getName();
                AppMode.setMode(2);
                activity.startActivity(new Intent(App.context, TranslateActivity.class));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (chooseFormat.startsWith("picTranslate")) { //拍照翻译
            AppConfig.sourceFolder = new File(filePath).getParentFile().getParentFile().getName();
            activity.startActivity(new Intent(App.context, PicTranslateResultActivity.class));
        } else if (chooseFormat.startsWith("pic_2_pdf_result") || chooseFormat.startsWith("pdf_result")) {//PDF
            {
                // Both formats share PdfImgResultActivity and differ only in the mode they set.
                if (chooseFormat.startsWith("pic_2_pdf_result")) {
                    AppMode.setMode(4);
                } else if (chooseFormat.startsWith("pdf_result")) {
                    AppMode.setMode(1);
                }
                AppConfig.sourceFolder = new File(filePath).getParentFile().getParentFile().getName();
                activity.startActivity(new Intent(App.context, PdfImgResultActivity.class));
            }
        } else if (filePath.endsWith(".txt")) {
            AppConfig.sourceFolder = new File(filePath).getParentFile().getParentFile().getName();
            try {
                // An empty file makes result.get(0) throw. The Throwable catch then leaves the
                // mode and content unchanged and starts no activity.
                List<String> result = FileUtils.readLines(new File(filePath));
                // a header line marks text recognised from a picture; it is not part of the content
                int start = 0;
                if (TextUtils.equals(result.get(0), "@@拍图识字@@")) {
                    AppMode.setMode(3);
                    start = 1;
                }
                String content = "";
                // Each kept line is followed by "\n", the last one included. For lines ["a", "b"]
                // the content is "a\nb\n".
                for (int i = start; i < result.size(); i++) {
                    content = content + result.get(i) + "\n";
                }
                AppMode.setContent(content);
                activity.startActivity(new Intent(App.context, ResultActivity.class));
            } catch (Throwable t) {
            }
        }
    }
}
