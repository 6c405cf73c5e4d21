/*
 * Runs the download as an AsyncTask: the constructor builds the dialog, onPreExecute shows it,
 * doInBackground streams the body to disk while publishing percentages, and onPostExecute
 * dismisses it on the UI thread. setOnFileDownloaded must be called before a download can succeed,
 * since a non-null result is handed to the listener without a null check.
 */
package com.syderel.weelpay.helpers;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Saves strings[0] to WeelpayDownloads/strings[1] on external storage behind a non-cancelable
 * dialog, then passes the file to the listener. A failed download passes nothing on.
 */
public class DownloadFile extends AsyncTask<String,Integer,File> {

    private Context context;
    private final ProgressDialog mProgressDialog;
    private OnFileDownloaded onFileDownloaded;

    /**
     * One-mebibyte read buffer, allocated once per download.
     */
    private static final int  MEGABYTE = 1024 * 1024;

    public DownloadFile(Context context) {

        this.context=context;
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage("                   Updating");
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Not cancelable, so the dialog stays up until onPostExecute dismisses it.
        mProgressDialog.setCancelable(false);

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        mProgressDialog.show();
    }

    @Override
    protected File doInBackground(String... strings) {

        String urlFile=strings[0];
        String fileName=strings[1];
        String root = Environment.getExternalStorageDirectory().toString();
        File fileDir = new File(root, "WeelpayDownloads");
        // The results of mkdir and createNewFile are not checked; a file that cannot be opened
        // surfaces as an IOException from FileOutputStream below.
        fileDir.mkdir();
        File file = new File(fileDir, fileName);
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            URL url = new URL(urlFile);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.connect();
            // This is -1 when the server sends no length, in which case no progress is published
            // and the dialog stays indeterminate.
            int lenghtOfFile = connection.getContentLength();
            InputStream is = connection.getInputStream();
            try {
                FileOutputStream outstream = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[MEGABYTE];
                    long total = 0;
                    int len1 = 0;
                    while ((len1 = is.read(buffer)) > 0) {
                        outstream.write(buffer, 0, len1);
                        total += len1;
                        if(lenghtOfFile > 0) {
                            // Long arithmetic before the division keeps total*100 from
                            // overflowing; for example, 524288 of 2097152 bytes gives 25.
                            publishProgress((int) ((total * 100) / lenghtOfFile));
                        }

                    }
                } finally {
                    outstream.close();
                }
            } finally {
                // Both are closed in this order whether the copy succeeds or throws.
                is.close();
                connection.disconnect();
            }


        } catch (IOException e) {
            // A network failure or an error status: the file is empty or partly written.
            e.printStackTrace();
            return null;
        }
        return file;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        // The first update switches the bar from indeterminate to percentage mode.
        mProgressDialog.setIndeterminate(false);
        mProgressDialog.setProgress(values[0]);
    }

    public void setOnFileDownloaded(OnFileDownloaded onFileDownloaded) {
        this.onFileDownloaded = onFileDownloaded;
    }

    @Override
    protected void onPostExecute(File file) {
        super.onPostExecute(file);
        mProgressDialog.dismiss();
        // A null result, from any IOException, only dismisses the dialog.
        if (file != null) {
            onFileDownloaded.onDownloaded(file);
        }
    }

}
