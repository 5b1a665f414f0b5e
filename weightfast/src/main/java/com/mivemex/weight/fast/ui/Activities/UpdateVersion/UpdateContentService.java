/*
 * Background service that pulls new content for the version stored in shared preferences,
 * downloads any exercise GIFs that content lists, writes the content to the database and saves the
 * version number that comes back. Control runs as a chain of callbacks: onCreate starts the
 * content fetch, onContentAvailable starts the GIF fetch, onGifDownloaded writes everything, and
 * each error callback stops the service. The received JSON is kept in a field between callbacks.
 */
package com.mivemex.weight.fast.ui.Activities.UpdateVersion;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.data.DatabaseController;
import com.mivemex.weight.fast.data.remote.Content.AddContent;
import com.mivemex.weight.fast.data.remote.Content.GetContent;
import com.mivemex.weight.fast.data.remote.Content.GetContentInterface;
import com.mivemex.weight.fast.data.remote.Content.GetGifs;
import com.mivemex.weight.fast.data.remote.Content.GetGifsInterface;

import io.fabric.sdk.android.Fabric;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateContentService extends Service implements GetContentInterface, GetGifsInterface{

    private static final String TAG = "UpdateContentService";
    /**
     * Content received in onContentAvailable, kept until onGifDownloaded hands it to AddContent.
     */
    private JSONObject mJSONObject;
    private SharedPreferences mSharedPrefVersion;
    private DatabaseController mDb;
    private AddContent mAddContent;
    /**
     * Content version read from preferences at creation, 0 on first run; it is passed both to the
     * fetch and to AddContent.add.
     */
    private int mVersion;
    private GetGifs mGetGifs;
    private GetContent mGetContent;


    @Override
    public void onCreate() {
        Log.i(TAG,"onCreate");
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        mSharedPrefVersion=getSharedPreferences(getString(R.string.preferenceVersion),MODE_PRIVATE);
        // Defaults to 0 when no version has been saved yet.
        mVersion=mSharedPrefVersion.getInt(getString(R.string.preferenceVersion_versionNumber),0);
        mDb=DatabaseController.getInstance(this);
        mGetContent =new GetContent(this);
        mAddContent =new AddContent(mDb);
        mGetGifs=new GetGifs(this);
        // Starts the callback chain, with this service as the listener for both content and GIF
        // results.
        mGetContent.start(this,mVersion);
    }

    @Override
    public void onDestroy() {
        Log.i(TAG,"onDestroy");
        super.onDestroy();
        // Both fetchers are stopped so that no callback arrives after the service is gone.
        mGetContent.stop();
        mGetGifs.stop();
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }


    @Override
    public void onContentAvailable(JSONObject jsonObject) {
        Log.i(TAG,"onContentAvailable");
        mJSONObject=jsonObject;
        // Content without an exercises array has no GIFs to fetch, so the write step runs at once.
        if (jsonObject.has("exercises")) {
            try {
                mGetGifs.start(jsonObject.getJSONArray("exercises"), this);
            } catch (JSONException e) {
                e.printStackTrace();
                stopSelf();
            }
        }else{
            onGifDownloaded();
        }
    }

    @Override
    public void onContentError() {
        Log.i(TAG,"onContentError");
        this.stopSelf();
    }

    @Override
    public void onGifDownloaded() {
        Log.i(TAG,"onGifDownloaded");
        // Database writes run off the main thread, and the service stops when the task finishes,
        // whether or not the write succeeded.
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    // AddContent returns the version the database is now at, which replaces the
                    // stored one so the next run starts from it.
                    int newVersion = mAddContent.add(mVersion, mJSONObject);
                    SharedPreferences.Editor editor = mSharedPrefVersion.edit();
                    editor.putInt(getString(R.string.preferenceVersion_versionNumber), newVersion);
                    // commit writes synchronously, which is acceptable here because this runs on
                    // the background thread.
                    editor.commit();
                } catch (JSONException e) {
                    e.printStackTrace();
                    stopSelf();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                stopSelf();
            }
        }.execute();
    }

    @Override
    public void onGifError() {
        Log.i(TAG,"onGifError");
        this.stopSelf();
    }


}
