package com.dalsanor.withbiz.utils;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Downloads url into file off the main thread, then hands the file (null on failure) to the listener. */
public class DownLoadFileTask extends AsyncTask<Void, Void, File> {
    public interface OnPostExecuteFileListener {
        void onPostExecute(File file);
    }

    private final String url;
    private final File file;
    private OnPostExecuteFileListener listener;

    public DownLoadFileTask(String url, File file) {
        this.url = url;
        this.file = file;
    }

    public void setOnPostExecuteFileListener(OnPostExecuteFileListener listener) {
        this.listener = listener;
    }

    @Override
    protected File doInBackground(Void... voids) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) return null;
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) dir.mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    @Override
    protected void onPostExecute(File result) {
        if (listener != null && result != null) listener.onPostExecute(result);
    }
}
