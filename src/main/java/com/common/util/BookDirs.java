/*
 * Resolves the app's "bookFolder" in external files storage and builds nested subfolders below it,
 * creating the subfolder chain when it is missing.
 */
package com.common.util;

import java.io.File;

import com.common.AppContext;

public class BookDirs {

    public static File getBookDir(){
        File bookDir = AppContext.context.getExternalFilesDir("bookFolder");
        return bookDir;
    }

    public static File getBookSubDir(String... subs){
        StringBuilder path = new StringBuilder();
        for (int i = 0; i < subs.length; i++) {
            path.append(subs[i]).append(File.separator);
        }
        // Subs "a","b" give bookFolder/a/b/, and mkdirs creates every missing level in one call;
        // the book folder itself is not created by getBookDir.
        File dir = new File(getBookDir(),path.toString());
        if(!dir.exists()){
            dir.mkdirs();
        }
        return dir;
    }

}
