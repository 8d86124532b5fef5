/*
 * Locates the "errorFolder" and "errorFolderDetail" external files folders, creating either when
 * missing, and keeps a "tag" file of tag names inside errorFolder that is seeded with two default
 * tags on first use. getErrorSubDir builds nested folders below errorFolder.
 */
package com.common.util;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;

import com.common.AppContext;

public class ErrorDirs {

    public static File getErrorDir(){
        File errDir = AppContext.context.getExternalFilesDir("errorFolder");
        if(!errDir.exists()){
            errDir.mkdirs();
        }
        return errDir;
    }
    public static File getErrorDetailDir(){
        File errDir = AppContext.context.getExternalFilesDir("errorFolderDetail");
        if(!errDir.exists()){
            errDir.mkdirs();
        }
        return errDir;
    }

    public static File getTagFile(){
        File tagFile = new File(getErrorDir(),"tag");
        // FileUtils.writeLines puts each default tag on its own line; on IOException only the
        // stack trace is printed and the File is still returned, possibly without existing on
        // disk.
        if(!tagFile.exists()){
            List<String> defaultList = new ArrayList<>();
            defaultList.add("期中考试");
            defaultList.add("期末考试");
            try {
                FileUtils.writeLines(tagFile,defaultList);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return tagFile;
    }

    public static File getErrorSubDir(String... subs){
        StringBuilder path = new StringBuilder();
        for (int i = 0; i < subs.length; i++) {
            path.append(subs[i]).append(File.separator);
        }
        // Subs "a","b" resolve to errorFolder/a/b/, with mkdirs creating every missing level.
        File dir = new File(getErrorDir(),path.toString());
        if(!dir.exists()){
            dir.mkdirs();
        }
        return dir;
    }

}
