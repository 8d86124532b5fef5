/*
 * Hands out folders in the app's external files area and lists, names and looks up the numbered
 * page images kept there. Many folders are created with mkdirs when missing; the isClean variants
 * pass a folder to FileCleaner.clearDir before returning it. Images are named "<n>.jpeg", the
 * sorted listings order them by the number before the first dot, and the next name is the highest
 * number plus one, falling back to "0.jpeg". Folders below allFiles/<AppConfig.sourceFolder> move
 * together when that setting changes.
 */
package com.common.util;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.Comparator;

import com.common.AppContext;
import com.common.config.AppConfig;

public class StorageDirs {

    public interface PathCallback {
        void onPathResult(String path);
    }



   /**
    * Unlike the folders taken straight from getExternalFilesDir, this one sits inside allFiles, as
    * a child of getAllFilesDir().
    */
   public static File getAlbumDir(){
       File albumDir = new File(getAllFilesDir(),"albumFolder");
       if(!albumDir.exists()){
           albumDir.mkdirs();
       }
       return albumDir;
   }
    /**
     * Also returned by getScanAgeFolder.
     */
    public static File getScanAgeDir(){
        File dir = new File(getAllFilesDir(),"scanAgeFolder");
        if(!dir.exists()){
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * The folder is created first and then, when isClean is true, handed to FileCleaner.clearDir,
     * so the clean runs on a folder that exists.
     */
    public static File getMultiFaceDir(boolean isClean){
        File dir = AppContext.context.getExternalFilesDir("multiFaceFolder");
        if(!dir.exists()){
            dir.mkdirs();
        }
        if(isClean) {
            FileCleaner.clearDir(dir);
        }
        return dir;
    }

    /**
     * Lives in its own external files folder, not inside allFiles.
     */
    public static File getScannerCountCameraTipDir(){
        File targetDir = AppContext.context.getExternalFilesDir("scannerCountCameraTipFolder");
        if(!targetDir.exists()){
            targetDir.mkdirs();
        }
        return targetDir;
    }
    public static File getScannerCountSampleDir(){
        File targetDir = AppContext.context.getExternalFilesDir("scannerCountSampleFolder");
        if(!targetDir.exists()){
            targetDir.mkdirs();
        }
        return targetDir;
    }
    public static File getHeartRateDir(){
        File markedDir = new File(getAllFilesDir(),"heartRateFolder");
        if(!markedDir.exists()){
            markedDir.mkdirs();
        }
        return markedDir;
    }

    public static File getArRoomDir(){
        File markedDir = new File(getAllFilesDir(),"arRoomFolder");
        if(!markedDir.exists()){
            markedDir.mkdirs();
        }
        return markedDir;
    }

    public static File getMapDir(){
        File markedDir = new File(getAllFilesDir(),"mapFolder");
        if(!markedDir.exists()){
            markedDir.mkdirs();
        }
        return markedDir;
    }
    public static File getMapGpsDir(){
        File markedDir = new File(getAllFilesDir(),"mapGpsFolder");
        if(!markedDir.exists()){
            markedDir.mkdirs();
        }
        return markedDir;
    }

    /**
     * No mkdirs here; with isClean true the folder goes to FileCleaner.clearDir before it is
     * returned.
     */
    public static File getRepairTempDir(boolean isClean){
        File repairDir = AppContext.context.getExternalFilesDir("repairTemp");
        if(isClean) {
            FileCleaner.clearDir(repairDir);
        }
        return repairDir;
    }

    /**
     * Returns the path of model.txt in the "model" folder without checking or creating the file.
     */
    public static File getModelFile(){
        File fileDir = AppContext.context.getExternalFilesDir("model");
        File modelFile = new File(fileDir,"model.txt");
        return modelFile;
    }

    /**
     * The new name stays in orgFile's folder; the boolean from renameTo is dropped, so callers
     * cannot learn from this method whether the rename happened.
     */
    public static void renameFile(File orgFile,String newName){
        File newFile = new File(orgFile.getParentFile(),newName);
        orgFile.renameTo(newFile);
    }

    /**
     * Parent of the allFiles-based folders; this getter itself creates nothing.
     */
    public static File getAllFilesDir(){
        File allDir = AppContext.context.getExternalFilesDir("allFiles");
        return allDir;
    }


    /**
     * Nested as allFiles/<sourceFolder>/src, so changing AppConfig.sourceFolder moves every folder built
     * this way at once.
     */
    public static File getSrcDir(){
        // mkdirs also creates allFiles/<sourceFolder> if it does not exist yet.
        File srcDir = new File(getAllFilesDir(), AppConfig.sourceFolder +File.separator+"src");
        if(!srcDir.exists()){
            srcDir.mkdirs();
        }
        return srcDir;
    }

    public static File getHandleDir(){
        File srcDir = new File(getAllFilesDir(), AppConfig.sourceFolder +File.separator+"handle");
        if(!srcDir.exists()){
            srcDir.mkdirs();
        }
        return srcDir;
    }

    public static File getHandleFilterDir(){
        File dir = new File(getAllFilesDir(), AppConfig.sourceFolder +File.separator+"handleFilter");
        if(!dir.exists()){
            dir.mkdirs();
        }
        return dir;
    }

    public static File getHandleFilterCleanResultDir(){
        File dir = new File(getAllFilesDir(), AppConfig.sourceFolder +File.separator+"handleFilterCleanResult");
        if(!dir.exists()){
            dir.mkdirs();
        }
        return dir;
    }
    public static File getHandleFilterItemDir(){
        File dir = new File(getAllFilesDir(), AppConfig.sourceFolder +File.separator+"handleFilterItem");
        if(!dir.exists()){
            dir.mkdirs();
        }
        return dir;
    }
    public static File getHandleWaterDir(){
        File dir = new File(getAllFilesDir(), AppConfig.sourceFolder +File.separator+"handleWater");
        if(!dir.exists()){
            dir.mkdirs();
        }
        return dir;
    }

    public static File getResultDir(){
        // getCardCopyDir and getCardCopyDataDir both resolve to this folder.
        File resultDir = new File(getAllFilesDir(), AppConfig.sourceFolder +File.separator+"result");
       if(!resultDir.exists()){
           resultDir.mkdirs();
       }
        return resultDir;
    }
    /**
     * getCardShareDir returns this same folder.
     */
    public static File getResultShareDir(){
        File resultDir = new File(getAllFilesDir(), AppConfig.sourceFolder +File.separator+"resultShare");
        if(!resultDir.exists()){
            resultDir.mkdirs();
        }
        return resultDir;
    }
    public static File getScannerInfoDir(){
        File resultDir = new File(getAllFilesDir(), AppConfig.sourceFolder +File.separator+"scannerInfo");
        if(!resultDir.exists()){
            resultDir.mkdirs();
        }
        return resultDir;
    }



    /**
     * Keeps files whose absolute path ends in ".jpeg" (".jpg" is not matched) and orders them by
     * numeric prefix, so "10.jpeg" follows "9.jpeg" where a plain string sort would put it first.
     * Returns null if listFiles yields null or any name before its first dot is not an int, since
     * Arrays.sort then throws.
     */
    public static File[] listSrcImages(){
        File srcDir = getSrcDir();
       File[] files= srcDir.listFiles(file -> isJpegFile(file));
        try {
            Arrays.sort(files, (o1, o2) -> {
               return compareSrcImageNumbers(o1,o2);
            });
        }catch (Throwable throwable){

            return null;
        }
        return files;
    }

    private static boolean isJpegFile(File file){
        return file.getAbsolutePath().endsWith(".jpeg");
    }

    /**
     * Takes the text before the first dot, so "12.jpeg" gives 12. A name without a dot makes
     * indexOf return -1 and substring throw, and a non-numeric prefix throws
     * NumberFormatException; the callers catch both.
     */
    private static int compareSrcImageNumbers(File f1, File f2) {
        File result1 = f1;
        File result2 = f2;
        String name1 = result1.getName();
        String number1 = name1.substring(0, name1.indexOf("."));
        int num1 = Integer.parseInt(number1);

        String name2 = result2.getName();
        String number2 = name2.substring(0, name2.indexOf("."));
        int num2 = Integer.parseInt(number2);
        return num1 - num2;
    }

    /**
     * Files 0, 1 and 5 give "6.jpeg", so gaps are not reused. An empty folder makes files[-1]
     * throw and a null listing throws NullPointerException; both fall through to "0.jpeg".
     */
    public static String getNextSrcImageName(){
        try {
            File[] files = listSrcImages();
            File lastFile = files[files.length - 1];
            String name = lastFile.getName();
            int index = name.indexOf(".");
            String numStr = name.substring(0,index);
            int num = Integer.parseInt(numStr);
            int nextNum = num +1;
            return nextNum+".jpeg";
        }catch (Throwable throwable){

        }
        return "0.jpeg";
    }

    /**
     * Same numbering for any folder; a null dir or a null listing also ends in "0.jpeg".
     */
    public static String getNextImageName(File dir){
        try {
            File[] files = dir.listFiles(file1 -> isJpegPath(file1));
            Arrays.sort(files, (o1, o2) -> compareImageNumbers(o1,o2));
            File lastFile = files[files.length - 1];
            String name = lastFile.getName();
            int index = name.indexOf(".");
            String numStr = name.substring(0,index);
            int num = Integer.parseInt(numStr);
            int nextNum = num +1;
            return nextNum+".jpeg";
        }catch (Throwable throwable){

        }
        return "0.jpeg";
    }

    private static boolean isJpegPath(File file) {
        return file.getAbsolutePath().endsWith(".jpeg");
    }

    /** Sorts pictures in page order, as the listings here do; a name that is no number leaves the order as it is. */
    public static void sortImages(File[] files) {
        // A null array throws inside the try and is ignored as well.
        try {
            Arrays.sort(files, StorageDirs::compareImageNumbers);
        } catch (Throwable ignored) {
        }
    }

    private static int compareImageNumbers(File f1, File f2) {
        String name1 = f1.getName();
        String number1 = name1.substring(0, name1.indexOf("."));
        int num1 = Integer.parseInt(number1);

        String name2 = f2.getName();
        String number2 = name2.substring(0, name2.indexOf("."));
        int num2 = Integer.parseInt(number2);
        return num1 - num2;
    }

    /**
     * Highest-numbered source image, or null when the folder holds no .jpeg or the listing failed.
     */
    public static File getLastSrcImage(){
        try {
            File[] files = listSrcImages();
            File lastFile = files[files.length-1];
            return lastFile;
        }catch (Throwable throwable){

        }
        return null;
    }

    /**
     * Keeps .jpeg files whose lastModified, in epoch milliseconds, is strictly greater than
     * makeFileTime, so a file stamped exactly at makeFileTime is left out. Order and null on
     * failure are as in listSrcImages.
     */
    public static File[] listSrcImagesModifiedAfter(long makeFileTime) {
        File srcDir = getSrcDir();
        File[] files = srcDir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                long fileLastModify = pathname.lastModified();
                if(fileLastModify > makeFileTime &&pathname.getAbsolutePath().endsWith(".jpeg")){
                    return true;
                }
                return false;
            }
        });
        try {
            // The raw Comparator casts each element to File and applies the same numeric-prefix
            // order.
            Arrays.sort(files, new Comparator() {

                @Override
                public int compare(Object o1, Object o2) {
                    return compareImageNumbers((File) o1,(File)o2);
                }

                public int compareImageNumbers(File f1, File f2) {
                    File result1 = f1;
                    File result2 = f2;
                    String name1 = result1.getName();
                    String number1 = name1.substring(0, name1.indexOf("."));
                    int num1 = Integer.parseInt(number1);

                    String name2 = result2.getName();
                    String number2 = name2.substring(0, name2.indexOf("."));
                    int num2 = Integer.parseInt(number2);
                    return num1 - num2;
                }
            });
        }catch (Throwable throwable){

            return null;
        }
        return files;
    }

    /**
     * Exact name match that must also end in ".jpeg"; names are unique within one folder, so at
     * most one file can match. Null when none matches or the listing fails.
     */
    public static File findSrcImage(String name) {
        File srcDir = getSrcDir();
        File[] files = srcDir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {

                if(pathname.getName().equals(name)&&pathname.getAbsolutePath().endsWith(".jpeg")){
                    return true;
                }
                return false;
            }
        });
       try {
           // An empty array throws ArrayIndexOutOfBoundsException here, which turns into the null
           // below.
           File file = files[0];
           return file;
       }catch (Throwable throwable){

       }
       return null;

    }
    /**
     * Same lookup as findSrcImage, but for a ".point" file in the src folder.
     */
    public static File findSrcPointFile(String name) {
        File srcDir = getSrcDir();
        File[] files = srcDir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {

                if(pathname.getName().equals(name)&&pathname.getAbsolutePath().endsWith(".point")){
                    return true;
                }
                return false;
            }
        });
        try {
            File file = files[0];
            return file;
        }catch (Throwable throwable){

        }
        return null;

    }

    /**
     * Matches on getName rather than the absolute path, otherwise like listSrcImages, but logs the
     * failure message through LogUtil before returning null.
     */
    public static File[] listHandleImages(){

        File srcDir = getHandleDir();
        File[] files = srcDir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                if(pathname.getName().endsWith(".jpeg")){
                    return true;
                }

                return false;
            }
        });
        try {
            Arrays.sort(files, new Comparator() {

                @Override
                public int compare(Object o1, Object o2) {
                    return compareImageNumbers((File) o1,(File)o2);
                }

                public int compareImageNumbers(File f1, File f2) {
                    File result1 = f1;
                    File result2 = f2;
                    String name1 = result1.getName();
                    String number1 = name1.substring(0, name1.indexOf("."));
                    int num1 = Integer.parseInt(number1);

                    String name2 = result2.getName();
                    String number2 = name2.substring(0, name2.indexOf("."));
                    int num2 = Integer.parseInt(number2);
                    return num1 - num2;
                }
            });
        }catch (Throwable throwable){
            LogUtil.log("  findHandleFile err "+throwable.getMessage());
            return null;
        }
        return files;
    }

    /**
     * Next name after the highest handle image, or "0.jpeg" when the folder is empty or the
     * listing fails.
     */
    public static String getNextHandleImageName(){
        try {
        File[] files = listHandleImages();
        File lastFile = files[files.length - 1];
        String name = lastFile.getName();
        int index = name.indexOf(".");
        String numStr = name.substring(0, index);
        int num = Integer.parseInt(numStr);
        int nextNum = num + 1;
        return nextNum + ".jpeg";
    }catch (Throwable throwable){

        }
        return "0.jpeg";
    }
    /**
     * Returns the element with the highest numeric prefix; an empty or null listing throws inside
     * the try and gives null.
     */
    public static File getLastHandleImage(){
        try {
            File[] files = listHandleImages();
            Arrays.sort(files, new Comparator() {

                @Override
                public int compare(Object o1, Object o2) {
                    return compareImageNumbers((File) o1, (File) o2);
                }

                public int compareImageNumbers(File f1, File f2) {
                    File result1 = f1;
                    File result2 = f2;
                    String name1 = result1.getName();
                    String number1 = name1.substring(0, name1.indexOf("."));
                    int num1 = Integer.parseInt(number1);

                    String name2 = result2.getName();
                    String number2 = name2.substring(0, name2.indexOf("."));
                    int num2 = Integer.parseInt(number2);
                    return num1 - num2;
                }
            });
            File lastFile = files[files.length - 1];
            return lastFile;
        }catch (Throwable throwable){

        }
        return null;
    }


    /**
     * The name comparison is exact and case-sensitive.
     */
    private static boolean hasFileName(String name, File file) {
        if(file.getName().equals(name)){
            return true;
        }
        return false;
    }

    /**
     * Unlike the src lookups, any file type matches here, not only .jpeg.
     */
    public static File findHandleImage(String name){
        File handleDir = getHandleDir();
        File[] files = handleDir.listFiles(file -> hasFileName(name,file));
        try {
            File handleFile = files[0];
            return handleFile;
        }catch (Throwable throwable){
            return null;
        }

    }


    /**
     * handleFilter images in numeric order; failures are logged and give null.
     */
    public static File[] listHandleFilterImages(){

        File srcDir = getHandleFilterDir();
        File[] files = srcDir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                if(pathname.getName().endsWith(".jpeg")){
                    return true;
                }

                return false;
            }
        });
        try {
            Arrays.sort(files, new Comparator() {

                @Override
                public int compare(Object o1, Object o2) {
                    return compareImageNumbers((File) o1,(File)o2);
                }

                public int compareImageNumbers(File f1, File f2) {
                    File result1 = f1;
                    File result2 = f2;
                    String name1 = result1.getName();
                    String number1 = name1.substring(0, name1.indexOf("."));
                    int num1 = Integer.parseInt(number1);

                    String name2 = result2.getName();
                    String number2 = name2.substring(0, name2.indexOf("."));
                    int num2 = Integer.parseInt(number2);
                    return num1 - num2;
                }
            });
        }catch (Throwable throwable){
            LogUtil.log("  findHandleFilterFile err "+throwable.getMessage());
            return null;
        }
        return files;
    }

    /**
     * Same filter and order for any folder; a null inDir makes listFiles throw outside the try, so
     * callers must pass a folder.
     */
    public static File[] listImagesIn(File inDir){


        File[] files = inDir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                if(pathname.getName().endsWith(".jpeg")){
                    return true;
                }

                return false;
            }
        });
        try {
            Arrays.sort(files, new Comparator() {

                @Override
                public int compare(Object o1, Object o2) {
                    return compareImageNumbers((File) o1,(File)o2);
                }

                public int compareImageNumbers(File f1, File f2) {
                    File result1 = f1;
                    File result2 = f2;
                    String name1 = result1.getName();
                    String number1 = name1.substring(0, name1.indexOf("."));
                    int num1 = Integer.parseInt(number1);

                    String name2 = result2.getName();
                    String number2 = name2.substring(0, name2.indexOf("."));
                    int num2 = Integer.parseInt(number2);
                    return num1 - num2;
                }
            });
        }catch (Throwable throwable){
            LogUtil.log("  findImgFile err "+throwable.getMessage());
            return null;
        }
        return files;
    }

    /**
     * Everything in handleFilter, including non-image files such as those listFilterMarkFiles
     * returns, unsorted; null if the listing fails.
     */
    public static File[] listHandleFilterFiles(){
        File srcDir = getHandleFilterDir();
        File[] files = srcDir.listFiles();
        return files;
    }
    /**
     * At most one file can pass the exact-name filter, and a name not ending in ".jpeg" never
     * passes. No match leaves an empty array, so files[0] throws and the logged error gives null.
     */
    public static File findHandleFilterImage(String name){
        File handleDir = getHandleFilterDir();
        File[] files = handleDir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                if(pathname.getName().equals(name)&&pathname.getName().endsWith(".jpeg")){
                    return true;
                }

                return false;
            }
        });
        try {
            Arrays.sort(files, new Comparator() {

                @Override
                public int compare(Object o1, Object o2) {
                    return compareImageNumbers((File) o1,(File)o2);
                }

                public int compareImageNumbers(File f1, File f2) {
                    File result1 = f1;
                    File result2 = f2;
                    String name1 = result1.getName();
                    String number1 = name1.substring(0, name1.indexOf("."));
                    int num1 = Integer.parseInt(number1);

                    String name2 = result2.getName();
                    String number2 = name2.substring(0, name2.indexOf("."));
                    int num2 = Integer.parseInt(number2);
                    return num1 - num2;
                }
            });

            File handleFile = files[0];
            return handleFile;
        }catch (Throwable throwable){
            LogUtil.log("  findHandleFilterFileByName err "+throwable.getMessage());
            return null;
        }

    }

    /**
     * Same numeric order and logged null-on-failure rules as listHandleFilterImages, for the item
     * folder.
     */
    public static File[] listHandleFilterItemImages() {
        File srcDir = getHandleFilterItemDir();
        File[] files = srcDir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                if(pathname.getName().endsWith(".jpeg")){
                    return true;
                }

                return false;
            }
        });
        try {
            Arrays.sort(files, new Comparator() {

                @Override
                public int compare(Object o1, Object o2) {
                    return compareImageNumbers((File) o1,(File)o2);
                }

                public int compareImageNumbers(File f1, File f2) {
                    File result1 = f1;
                    File result2 = f2;
                    String name1 = result1.getName();
                    String number1 = name1.substring(0, name1.indexOf("."));
                    int num1 = Integer.parseInt(number1);

                    String name2 = result2.getName();
                    String number2 = name2.substring(0, name2.indexOf("."));
                    int num2 = Integer.parseInt(number2);
                    return num1 - num2;
                }
            });
        }catch (Throwable throwable){
            LogUtil.log("  findHandleFilterItemFile err "+throwable.getMessage());
            return null;
        }
        return files;
    }

    /**
     * Same rules again, for the handleWater folder.
     */
    public static File[] listHandleWaterImages() {
        File srcDir = getHandleWaterDir();
        File[] files = srcDir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                if(pathname.getName().endsWith(".jpeg")){
                    return true;
                }

                return false;
            }
        });
        try {
            Arrays.sort(files, new Comparator() {

                @Override
                public int compare(Object o1, Object o2) {
                    return compareImageNumbers((File) o1,(File)o2);
                }

                public int compareImageNumbers(File f1, File f2) {
                    File result1 = f1;
                    File result2 = f2;
                    String name1 = result1.getName();
                    String number1 = name1.substring(0, name1.indexOf("."));
                    int num1 = Integer.parseInt(number1);

                    String name2 = result2.getName();
                    String number2 = name2.substring(0, name2.indexOf("."));
                    int num2 = Integer.parseInt(number2);
                    return num1 - num2;
                }
            });
        }catch (Throwable throwable){
            LogUtil.log("  findHandleFilterFile err "+throwable.getMessage());
            return null;
        }
        return files;
    }

    /**
     * Unsorted, unfiltered contents of the result folder, including any cardCopy pages; null if
     * the listing fails.
     */
    public static File[] listResultFiles() {
        File dir = getResultDir();
        File[] files = dir.listFiles();
        return files;
    }


    /**
     * appFiles is neither created nor cleared here.
     */
    public static File getAppFilesDir() {
        File appFiles = AppContext.context.getExternalFilesDir("appFiles");
        return appFiles;
    }

    /**
     * With isClean true, cardCopyTemp goes to FileCleaner.clearDir before it is returned; no
     * mkdirs here.
     */
    public static File getCardCopyTempDir(boolean isClean) {
        File repairDir = AppContext.context.getExternalFilesDir("cardCopyTemp");
        if(isClean) {
            FileCleaner.clearDir(repairDir);
        }
        return repairDir;
    }

    /**
     * Shorthand that never clears.
     */
    public static File getModifyTempDir(){
        return getModifyTempDir(false);
    }
    public static File getModifyTempDir(boolean isClean) {
        File dir = AppContext.context.getExternalFilesDir("modifyTemp");
        if(isClean) {
            FileCleaner.clearDir(dir);
        }
        return dir;
    }

    /**
     * Reads modifyTemp directly, so listing never triggers a clean. Unlike the other listings, a
     * sort failure is only logged and the array comes back in whatever order the sort left it; a
     * null listing still returns null.
     */
    public static File[] listModifyTempImages() {
        File dir = AppContext.context.getExternalFilesDir("modifyTemp");
        File[] files = dir.listFiles(file -> isJpegName(file));
        try {
            Arrays.sort(files, new Comparator() {

                @Override
                public int compare(Object o1, Object o2) {
                    return compareImageNumbers((File) o1,(File)o2);
                }

                public int compareImageNumbers(File f1, File f2) {
                    File result1 = f1;
                    File result2 = f2;
                    String name1 = result1.getName();
                    String number1 = name1.substring(0, name1.indexOf("."));
                    int num1 = Integer.parseInt(number1);

                    String name2 = result2.getName();
                    String number2 = name2.substring(0, name2.indexOf("."));
                    int num2 = Integer.parseInt(number2);
                    return num1 - num2;
                }
            });
        }catch (Throwable throwable){
            LogUtil.log("  getModifySaveName err "+throwable.getMessage());
        }
        return files;
    }

    private static boolean isJpegName(File file){
        return file.getName().endsWith(".jpeg");
    }

    public static File getScannerCountPointDir() {
        return getScannerCountPointDir(false);
    }

    /**
     * Clears scannerCountPointFolder only when isClean is true; the no-argument form above never
     * clears.
     */
    public static File getScannerCountPointDir(boolean isClean) {
        File targetDir = AppContext.context.getExternalFilesDir("scannerCountPointFolder");
        if(isClean) {
            FileCleaner.clearDir(targetDir);
        }
        return targetDir;
    }

    public static File getTempDir() {
        return getTempDir(false);
    }
    public static File getTempDir( boolean isClean) {
        File dir = AppContext.context.getExternalFilesDir("temp");
        if(isClean) {
            FileCleaner.clearDir(dir);
        }
        return dir;
    }
    public static File getMergeBitmapTempDir() {
        return getMergeBitmapTempDir(false);
    }
    public static File getMergeBitmapTempDir(boolean isClean) {
        File dir = AppContext.context.getExternalFilesDir("mergeBitmapTempPath");
        if(isClean) {
            FileCleaner.clearDir(dir);
        }
        return dir;
    }
    public static File getPdf2ImgsDir(){
        return getPdf2ImgsDir(false);
    }
    public static File getPdf2ImgsDir(boolean isClean){
        File dir = AppContext.context.getExternalFilesDir("pdf2Imgs");
        if(isClean) {
            FileCleaner.clearDir(dir);
        }
        return dir;
    }

    // The names the document screens use for the folders above
    public static File getCameraDir() {
        return getSrcDir();
    }

    /**
     * Same array as listSrcImages, including null on failure.
     */
    public static File[] listCameraFiles() {
        return listSrcImages();
    }

    public static File getWorkDir() {
        return getHandleDir();
    }

    public static File[] listCropFiles() {
        return listHandleImages();
    }

    /**
     * Builds the path in the handle folder without checking that the file exists, unlike
     * findHandleImage, which returns null for a missing name.
     */
    public static File getCropFile(String name) {
        return new File(getHandleDir(), name);
    }

    public static File getFilterDir() {
        return getHandleFilterDir();
    }

    public static File[] listFilterFiles() {
        return listHandleFilterImages();
    }

    public static File getFilterPreviewDir() {
        return getHandleFilterItemDir();
    }

    public static File[] listFilterPreviewFiles() {
        return listHandleFilterItemImages();
    }

    /**
     * The filter marks "filter_<image name>_<filter>_<n>" kept beside the filtered images.
     */
    public static File[] listFilterMarkFiles() {
        // Filtered by name prefix only and left unsorted; null if the listing fails.
        return getHandleFilterDir().listFiles(file -> file.getName().startsWith("filter_"));
    }

    public static File getScanAgeFolder() {
        return getScanAgeDir();
    }

    // Card copy: pages "cardCopy@<type>@<image>@..." in the result folder, the images in the
    // filter folder
    public static File getCardCopyDir() {
        // Both card copy folder getters return the result folder, so card copy pages sit beside
        // the other results.
        return getResultDir();
    }

    public static File getCardCopyDataDir() {
        return getResultDir();
    }

    public static File[] listCardCopyFiles() {
        // Any name starting with "cardCopy" in the result folder matches, unsorted; null if the
        // listing fails.
        return getResultDir().listFiles(file -> file.getName().startsWith("cardCopy"));
    }

    /**
     * Same folder as getFilterDir and getHandleFilterDir.
     */
    public static File getCardImageDir() {
        return getHandleFilterDir();
    }

    public static File getCardShareDir(boolean isClean) {
        // resultShare is created by getResultShareDir before the optional clear.
        File dir = getResultShareDir();
        if (isClean) {
            FileCleaner.clearDir(dir);
        }
        return dir;
    }

    // Handwriting removal: the work folder of the edit, and where its results are kept
    public static File getDeleteHandDir(boolean isClean) {
        // Shares modifyTemp, so a clean here also affects what getModifyTempDir and
        // listModifyTempImages see.
        return getModifyTempDir(isClean);
    }

    public static File getEditImageDir() {
        // Never clears repairTemp; getRepairTempDir(true) does that.
        return getRepairTempDir(false);
    }
}
