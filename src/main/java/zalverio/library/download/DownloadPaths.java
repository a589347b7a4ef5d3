/*
 * Builds the absolute path for a downloaded file inside the app's external downloads directory,
 * creating that directory first if needed; callers get null when the directory can be neither
 * found nor created.
 */
package zalverio.library.download;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class DownloadPaths {
    public static String getDownloadPath(String fileName, Context context) {
        StringBuffer path = new StringBuffer();

        path.append(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());

        // The file name is joined only after the directory check succeeds, so a directory
        // "/x/Download" and the name "a.apk" give "/x/Download/a.apk".
        boolean downloadFileExist = ensureDirectory(path.toString());

        if (downloadFileExist) {
            return path.toString() + File.separator + fileName;
        } else {
            return null;
        }
    }

    /**
     * Returns true when dir already exists as a directory; otherwise it returns the result of
     * mkdirs, which is false when creation fails, including when a plain file already occupies the
     * path.
     */
    private static boolean ensureDirectory(String dir) {
        File file = new File(dir);

        if (!file.exists() || !file.isDirectory()) {
            boolean result = file.mkdirs();
            return result;
        }
        return true;
    }
}
