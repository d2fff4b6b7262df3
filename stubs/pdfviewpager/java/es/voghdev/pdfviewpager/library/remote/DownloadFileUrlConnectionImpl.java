// Stand-in for es.voghdev.pdfviewpager (not served): downloads a URL to a file on a worker thread.
package es.voghdev.pdfviewpager.library.remote;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadFileUrlConnectionImpl implements DownloadFile {
    private final Handler uiThread = new Handler(Looper.getMainLooper());
    private final Listener listener;

    public DownloadFileUrlConnectionImpl(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void download(final String url, final String destinationPath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File destination = new File(destinationPath);
                File partial = new File(destinationPath + ".part");
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
                    }
                    final int total = connection.getContentLength();
                    int done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            final int progress = done;
                            uiThread.post(() -> listener.onProgressUpdate(progress, total));
                        }
                    }
                    // Renamed only when complete, so a broken download never looks cached.
                    if (!partial.renameTo(destination)) {
                        throw new IOException("cannot write " + destination);
                    }
                    uiThread.post(() -> listener.onSuccess(url, destinationPath));
                } catch (final Exception e) {
                    partial.delete();
                    uiThread.post(() -> listener.onFailure(e));
                }
            }
        }).start();
    }
}
