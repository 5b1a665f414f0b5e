/*
 * Downloads a URL with Volley and saves the response bytes to a file, reporting the outcome
 * through a DownloadFileInterface. getFile queues a tagged GET request. On success the bytes go to
 * an AsyncTask that writes the file and then calls downloadSuccess or downloadError. A network
 * error calls downloadError directly. onStop cancels whatever is still queued under the shared
 * tag.
 */
package com.mivemex.weight.fast.data.remote.downloadFile;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.io.FileOutputStream;

public class DownloadFile {
    public static final String TAG = "GetFile";
    private RequestQueue mRequestQueue;
    private DownloadFileInterface mDownloadFileInterface;

    /**
     * Accepts only a Context that itself implements DownloadFileInterface. Any other Context
     * throws a RuntimeException before a queue is created.
     */
    public DownloadFile(Context context){
        if (context instanceof DownloadFileInterface) {
            mRequestQueue = Volley.newRequestQueue(context);
            mDownloadFileInterface = (DownloadFileInterface)context;
        } else
            throw new RuntimeException("DownloadFileInterface interface not implemented");
    }
    /**
     * Takes the listener separately, so the Context need not implement the interface. Each
     * instance still builds its own RequestQueue.
     */
    public DownloadFile(Context context, DownloadFileInterface downloadFileInterface){
        mRequestQueue = Volley.newRequestQueue(context);
        mDownloadFileInterface = downloadFileInterface;

    }
    /**
     * The file is opened without append, so an existing file is replaced. An empty response
     * produces an empty file and still counts as success.
     */
    public void getFile(final DownloadFileObject downloadFileObject){
        InputStreamVolleyRequest request = new InputStreamVolleyRequest(Request.Method.GET, downloadFileObject.getUrl(),
                new Response.Listener<byte[]>() {
                    @Override
                    public void onResponse(final byte[] response) {
                        // Write the downloaded bytes to the target file off the main thread
                        new AsyncTask<Void, Void, Boolean>(){
                            @Override
                            protected Boolean doInBackground(final Void... params) {
                                // The stream is closed however the write ends
                                try (FileOutputStream fos = new FileOutputStream(downloadFileObject.getFile())) {
                                    //Write file
                                    fos.write(response);
                                } catch (Exception e) {
                                    // Any failure opening or writing the file becomes false, so
                                    // the listener hears downloadError instead of the exception
                                    // escaping.
                                    e.printStackTrace();
                                    return false;
                                }
                                return true;
                            }
                            @Override
                            protected void onPostExecute(final Boolean written) {
                                super.onPostExecute(written);
                                // onPostExecute runs on the UI thread, so both listener callbacks
                                // arrive there.
                                if (written) {
                                    mDownloadFileInterface.downloadSuccess();
                                } else {
                                    mDownloadFileInterface.downloadError();
                                }
                            }
                        }.execute();
                    }
                } ,

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("Error", String.valueOf(error));
                        mDownloadFileInterface.downloadError();

                    }
                }, null);

        // This tag is what lets onStop cancel the request. Cancelling does not stop a file write
        // whose AsyncTask has already started, and that task still reports to the listener.
        request.setTag(TAG);

// add it to the RequestQueue
        mRequestQueue.add(request);
    }
    public void onStop(){
        if (mRequestQueue != null){
            mRequestQueue.cancelAll(TAG);
        }
    }
}
