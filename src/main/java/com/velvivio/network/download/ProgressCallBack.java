/*
 * Holds the target directory and file name of a download and writes the response body there in
 * chunks of up to 8 KB. After each chunk it posts the running total to progress on the main
 * looper. DownLoadManager calls saveFile on a background thread and then onSuccess or onError.
 */
package com.velvivio.network.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * Download target and listener: saves the body to destDir/fileName, reporting progress on the
 * main thread.
 */
public abstract class ProgressCallBack<T> {

    private final String destFileDir;
    private final String destFileName;
    /**
     * Carries progress calls from the download thread to the main thread, so progress can update
     * views.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ProgressCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public abstract void onSuccess(T t);

    public abstract void progress(long progress, long total);

    public abstract void onError(Throwable e);

    /**
     * Writes the body to the file; a failed write deletes the partial file and rethrows.
     */
    public void saveFile(ResponseBody body) throws IOException {
        File dir = new File(destFileDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        // OkHttp's contentLength is -1 when the server sends no length, so total can be -1 while
        // sum grows.
        final long total = body.contentLength();
        long sum = 0;
        byte[] buf = new byte[8192];
        try (InputStream is = body.byteStream(); OutputStream fos = new FileOutputStream(file)) {
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                // A final copy for the lambda. For a 20000-byte body the posts report running
                // totals such as 8192, 16384 and 20000 against 20000, though a read may return
                // fewer bytes.
                final long done = sum;
                mainHandler.post(() -> progress(done, total));
            }
        } catch (IOException e) {
            file.delete();
            throw e;
        } finally {
            // Closed on success and failure alike, so the caller never has to close it.
            body.close();
        }
    }
}
