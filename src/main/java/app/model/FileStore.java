package app.model;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The offline copies CachedJsonLoader keeps: one file per request, in the app's cache dir. */
public class FileStore {

    public FileStore(Context context) {
    }

    public static String getDirectory(Context context) {
        File dir = new File(context.getCacheDir(), "offline");
        dir.mkdirs();
        return dir.getPath();
    }

    /** The file's text, or null when it cannot be read. */
    public static String readFile(String path) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    public void save(String dir, String name, String content) throws java.io.IOException {
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
    }
}
