/*
 * Makes sure every exercise in a JSON array has its GIF on the device. It downloads only the GIFs
 * found neither in the bundled assets nor in the exercise GIF folder. start builds the download
 * list, sets a countdown to its size and queues each file. Every success or error callback counts
 * down. At zero the listener hears onGifDownloaded, or onGifError if any download failed. The
 * counter, error flag and listener are shared per instance, so one batch runs at a time and a new
 * start cancels the previous one.
 */
package com.mivemex.weight.fast.data.remote.Content;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.mivemex.weight.fast.Objects.ContentObjects.Exercise.ExerciseObject;
import com.mivemex.weight.fast.data.remote.downloadFile.DownloadFile;
import com.mivemex.weight.fast.data.remote.downloadFile.DownloadFileInterface;
import com.mivemex.weight.fast.data.remote.downloadFile.DownloadFileObject;
import com.mivemex.weight.fast.ui.util.FileConstants;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class GetGifs {

    private static final String TAG = "GetGifs";

    private GetGifsInterface mGetGifsInterface;

    private AssetManager mAssetManager;

    private DownloadFile mDownloadFile;
    /**
     * Holds the number of downloads still outstanding in the current batch; the batch ends when it
     * drops to zero.
     */
    private int mCounter = 0;
    /**
     * Set by any failed download and reset only by start, so one failure makes the whole batch
     * report an error.
     */
    private boolean mError = false;

    private Context mContext;


    public GetGifs(Context context){

        mContext = context;
        mAssetManager = context.getResources().getAssets();

       mDownloadFile = new DownloadFile(context, new DownloadFileInterface() {
           @Override
           public void downloadSuccess() {
               downloadDone();
           }

           @Override
           public void downloadError() {
               mError = true;
               downloadDone();
           }
       });
    }

    public void start(JSONArray gifArray, GetGifsInterface getGifsInterface){
        Log.e(TAG, "start");
        mDownloadFile.onStop();
        mError = false;
        mGetGifsInterface = getGifsInterface;

        ArrayList<DownloadFileObject> downloadFileObjects = checkGifs(gifArray);
        // The counter is set before any download is queued, so callbacks count down from the full
        // total.
        mCounter = downloadFileObjects.size();
        for(DownloadFileObject downloadFileObject: downloadFileObjects){
            mDownloadFile.getFile(downloadFileObject);
        }

        // With nothing to download the listener is told at once, because no callback would ever
        // reach downloadDone.
        if(mCounter==0){
            mGetGifsInterface.onGifDownloaded();
        }
    }

    public void stop(){
        mDownloadFile.onStop();
    }

    private void downloadDone(){
        Log.e(TAG, "downloadDone");
        mCounter --;
        if(mCounter == 0){
            if(!mError){
                mGetGifsInterface.onGifDownloaded();
            }else{
                mGetGifsInterface.onGifError();
            }
        }
    }

    private ArrayList<DownloadFileObject> checkGifs(JSONArray exercises){
        ArrayList<DownloadFileObject> downloadArray = new ArrayList<>();

        for(int i = 0; i < exercises.length(); i++){
            try {
                ExerciseObject exercise = new ExerciseObject(exercises.getJSONObject(i));
                if(!isGifLocal(exercise.getRawName())){
                    File gifFolder = FileConstants.getExerciseGifFolder(mContext);
                    File gifFile = new File(gifFolder, ""+exercise.getRawName());
                    // A name that resolves outside the GIF folder, such as one containing ../, is
                    // logged and left out of the batch.
                    if(!isInsideFolder(gifFolder, gifFile)){
                        Log.e(TAG, "Invalid gif name: " + exercise.getRawName());
                        continue;
                    }
                    DownloadFileObject downloadFileObject = new DownloadFileObject(exercise.getGifUrl(), gifFile);
                    downloadArray.add(downloadFileObject);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return downloadArray;
    }

    private static boolean isInsideFolder(File folder, File file){
        try {
            String base = folder.getCanonicalPath();
            String target = file.getCanonicalPath();
            // A separator is appended to the base so that a sibling folder like gifs2 does not
            // pass as lying inside gifs. An IOException counts as outside.
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private boolean isGifLocal(String gifRawName){
        boolean isInAssets = true;
        try {
            // Bundled assets are looked up by the raw name plus .gif, while downloaded files are
            // stored under the raw name alone.
            InputStream assetStream = mAssetManager.open("exercises/gifs/" + gifRawName +".gif");
            assetStream.close();
        } catch (IOException e) {
            isInAssets = false;
            File file = new File(FileConstants.getExerciseGifFolder(mContext), ""+gifRawName);
            if(file.exists()){
                isInAssets = true;
            }
        }
        return isInAssets;
    }
}
