package com.zalsalio.android.utility;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Extracts a zip archive into a directory. location is joined to entry names by plain
 * concatenation, so it must end with a path separator.
 */
public class UnzipUtil{

    private String location;
    private String zipFile;

    public UnzipUtil(String zipFile, String location) {
        this.zipFile = zipFile;
        this.location = location;
        // Prepares the target root. dirChecker deletes an existing file or empty directory there
        // first, then creates the directory.
        dirChecker("");
    }

    public void unzip() {
        try  {
            FileInputStream fin = new FileInputStream(zipFile);
            ZipInputStream zin = new ZipInputStream(fin);
            // Example: for location "/data/x/", an entry "a/b.txt" resolves to "/data/x/a/b.txt"
            // and is written. "../y" resolves to "/data/y", which does not start with "/data/x/".
            String canonicalRoot = new File(String.valueOf(location)).getCanonicalPath() + File.separator;
            ZipEntry ze = null;
            while ((ze = zin.getNextEntry()) != null) {
                Log.v("Decompress", "Unzipping " + ze.getName());

                // skip entries that would resolve outside the target directory
                if (!new File(location + ze.getName()).getCanonicalPath().startsWith(canonicalRoot)) {
                    continue;
                }

                // A file's parent folders exist only if a directory entry for them came earlier in
                // the archive.
                if(ze.isDirectory()) {
                    dirChecker(ze.getName());
                } else {
                    FileOutputStream fout = new FileOutputStream(location + ze.getName());
                    byte[] buffer = new byte[8 * 1024];
                    int len = 0;
                    while ((len = zin.read(buffer)) != -1) {
                        fout.write(buffer, 0, len);
                    }
                    fout.close();

                    zin.closeEntry();
                }

            }
            zin.close();
        } catch(Exception e) {
            Log.e("Decompress", "unzip", e);
        }

    }

    /**
     * File.delete removes only a file or an empty directory. A directory with contents stays and
     * is reused.
     */
    private void dirChecker(String dir) {
        File f = new File(location + dir);

        if(f.exists()) {
            f.delete();
        }

        if(!f.isDirectory()) {
            f.mkdirs();
        }
    }
}
