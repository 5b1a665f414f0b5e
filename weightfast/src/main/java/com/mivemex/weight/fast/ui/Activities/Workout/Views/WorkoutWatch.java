/*
 * Mirrors the workout state to a paired wearable and turns the wearable's messages into presenter
 * calls. onStart connects the Play Services client. onConnected registers the capability and
 * message listeners and looks up nodes with the workout capability; once a node is chosen,
 * setWearData pushes the full current state. Each View method writes a small data item under
 * /workout, and nothing is sent while mNodeId is null. onStop clears those items, signals the end,
 * unregisters the listeners and disconnects.
 */
package com.mivemex.weight.fast.ui.Activities.Workout.Views;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.CapabilityApi;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;
import com.mivemex.weight.fast.Objects.ContentObjects.Exercise.ExerciseObject;
import com.mivemex.weight.fast.ui.Activities.Workout.WorkoutContract;

import java.util.Set;

public class WorkoutWatch implements WorkoutContract.View,
        GoogleApiClient.OnConnectionFailedListener,
        GoogleApiClient.ConnectionCallbacks,
        CapabilityApi.CapabilityListener,
        MessageApi.MessageListener {

    private final static String TAG = "WorkoutWatch";

    private static final String WORKOUT_CAPABILITY_NAME = "workout";

    private static final String NEXT_MESSAGE_PATH = "/workout/next";
    private static final String PREVIOUS_MESSAGE_PATH = "/workout/previous";
    private static final String PAUSE_RESUME_MESSAGE_PATH = "/workout/pause_resume";

    private Activity mActivity;
    private WorkoutContract.Presenter mPresenter;
    /**
     * Id of the wearable node that receives data and messages. It is null until a capable node is
     * found and again after onStop, and every send checks it first.
     */
    private String mNodeId = null;
    private GoogleApiClient mGoogleApiClient;

    WorkoutWatch(final Activity activity) {
        mActivity = activity;

        mGoogleApiClient = new GoogleApiClient.Builder(mActivity)
                .addApi(Wearable.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
    }

    /**
     * Connecting is asynchronous; the listeners are registered only later, in onConnected.
     */
    public void onStart() {
        mGoogleApiClient.connect();
    }

    public void onStop() {
        // The deletion and the finish message both run before disconnecting and before mNodeId is
        // cleared, since each needs a connected client and a known node.
        deleteDataItem("/workout");
        workoutFinished();
        Wearable.CapabilityApi.removeCapabilityListener(mGoogleApiClient, this, WORKOUT_CAPABILITY_NAME);
        Wearable.MessageApi.removeListener(mGoogleApiClient, this);
        mGoogleApiClient.disconnect();
        mNodeId = null;
    }

    @Override
    public void setPresenter(WorkoutContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showGetReady() {
        Log.i(TAG, "showGetReady");
        // The getReady item holds a boolean status: true here, false in hideGetReady.
        PutDataMapRequest putDataMapRequest = PutDataMapRequest.create("/workout/getReady");
        putDataMapRequest.getDataMap().putBoolean("status", true);
        sendDataItem(putDataMapRequest);
    }

    @Override
    public void showGetReady(final ExerciseObject exerciseObject,
                             final int currentRound,
                             final int totalRounds,
                             final int currentExercise,
                             final int totalExercises) {
        showGetReady();
        // Only the name and type reach the watch; the round and exercise counters are not sent.
        setExercise(exerciseObject.getName(), exerciseObject.getType());
    }

    private void setExercise(final String name, final int type) {
        PutDataMapRequest putDataMapRequest = PutDataMapRequest.create("/workout/exercise");
        putDataMapRequest.getDataMap().putString("name", name);
        putDataMapRequest.getDataMap().putInt("type", type);
        sendDataItem(putDataMapRequest);
    }

    @Override
    public void setGetReadyTimer(long time) {
        Log.i(TAG, "setGetReadyTimer");
        // Shares the /workout/duration path with setExerciseDuration, so the watch holds a single
        // duration value and tells the two countdowns apart by the getReady status.
        PutDataMapRequest putDataMapRequest = PutDataMapRequest.create("/workout/duration");
        putDataMapRequest.getDataMap().putLong("duration", time);
        sendDataItem(putDataMapRequest);
    }

    @Override
    public void hideGetReady(int exerciseType) {
        Log.i(TAG, "hideGetReady");
        PutDataMapRequest putDataMapRequest = PutDataMapRequest.create("/workout/getReady");
        putDataMapRequest.getDataMap().putBoolean("status", false);
        sendDataItem(putDataMapRequest);
    }

    @Override
    public void setExerciseDuration(int exerciseType, long duration) {
        Log.i(TAG, "setExerciseDuration");
        PutDataMapRequest putDataMapRequest = PutDataMapRequest.create("/workout/duration");
        putDataMapRequest.getDataMap().putLong("duration", duration);
        sendDataItem(putDataMapRequest);
    }

    @Override
    public void showPause() {
        Log.i(TAG, "showPause");
        PutDataMapRequest putDataMapRequest = PutDataMapRequest.create("/workout/pause");
        // Pause status is an int, 1 here and 0 in hidePause, unlike the boolean getReady status.
        putDataMapRequest.getDataMap().putInt("status", 1);
        sendDataItem(putDataMapRequest);
    }

    @Override
    public void hidePause() {
        Log.i(TAG, "hidePause");
        PutDataMapRequest putDataMapRequest = PutDataMapRequest.create("/workout/pause");
        putDataMapRequest.getDataMap().putInt("status", 0);
        sendDataItem(putDataMapRequest);
    }

    @Override
    public void setButtons(int type) {
        Log.i(TAG, "setButtons");
        PutDataMapRequest putDataMapButtons = PutDataMapRequest.create("/workout/buttons");
        // Carries the same type codes as the phone's setButtons: 0 for both arrows, 1 for next
        // only, 2 for previous only.
        putDataMapButtons.getDataMap().putInt("type", type);
        sendDataItem(putDataMapButtons);
    }

    @Override
    public void workoutFinished() {
        // Sent as a message rather than a data item; onStop also calls this.
        sendMessage("/workoutFinished");
    }

    // Google Api
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Log.i(TAG, "onConnected");

        // Listens for the workout capability appearing or disappearing and for control messages,
        // then queries the current capable nodes once.
        Wearable.CapabilityApi.addCapabilityListener(mGoogleApiClient, this, WORKOUT_CAPABILITY_NAME);
        Wearable.MessageApi.addListener(mGoogleApiClient, this);
        findNode();
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.i(TAG, "onConnectionSuspended");
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.i(TAG, "onConnectionFailed");
    }

    @Override
    public void onCapabilityChanged(CapabilityInfo capabilityInfo) {
        Log.i(TAG, "onCapabilityChanged");
        // A change can select a different node or none at all; either way the full state is resent
        // through setWearData.
        updateCapability(capabilityInfo);
    }

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        Log.i(TAG, "onMessageReceived");
        // Paths are matched case-insensitively and each is checked separately; any other path is
        // ignored.
        if (messageEvent.getPath().equalsIgnoreCase(NEXT_MESSAGE_PATH)) {
            mPresenter.next();
        }
        if (messageEvent.getPath().equalsIgnoreCase(PREVIOUS_MESSAGE_PATH)) {
            mPresenter.previous();
        }
        if (messageEvent.getPath().equalsIgnoreCase(PAUSE_RESUME_MESSAGE_PATH)) {
            mPresenter.pauseResume();
        }
    }

    private void findNode() {
        Log.d(TAG, "findNode");
        PendingResult<CapabilityApi.GetCapabilityResult> pendingResult =
                Wearable.CapabilityApi.getCapability(
                        mGoogleApiClient, // Used to connect to the Play Services APIs
                        WORKOUT_CAPABILITY_NAME, // The capability name we're looking for
                        CapabilityApi.FILTER_REACHABLE); // Only finds capable nodes connected to this device

        pendingResult.setResultCallback(new ResultCallback<CapabilityApi.GetCapabilityResult>() {
            @Override
            public void onResult(@NonNull CapabilityApi.GetCapabilityResult getCapabilityResult) {
                Log.i(TAG, "onResult: " + getCapabilityResult);
                // On a failed status nothing changes, so mNodeId keeps its value until a
                // capability change arrives.
                if (getCapabilityResult.getStatus().isSuccess()) {
                    CapabilityInfo capabilityInfo = getCapabilityResult.getCapability();
                    updateCapability(capabilityInfo);
                }
            }
        });
    }

    private void updateCapability(CapabilityInfo capabilityInfo) {
        Log.i(TAG, "updateCapability");
        Set<Node> connectedNodes = capabilityInfo.getNodes();
        // The node is picked before pushing, so when no capable node is left, mNodeId is null and
        // every send in setWearData is dropped.
        mNodeId = pickBestNodeId(connectedNodes);
        setWearData();
    }

    /**
     * Returns the first nearby node it meets; otherwise it returns the last node iterated, in an
     * order the Set does not define. An empty set yields null, which stops all sending.
     */
    private String pickBestNodeId(Set<Node> nodes) {
        String bestNodeId = null;
        // Find a nearby node or pick one arbitrarily
        for (Node node : nodes) {
            if (node.isNearby()) {
                return node.getId();
            }
            bestNodeId = node.getId();
        }
        return bestNodeId;
    }

    private void sendMessage(final String path) {
        Log.i(TAG, "sendMessage: " + path);
        if (mNodeId != null) {
            // The payload is null, so the path alone is the message; the result is only logged,
            // with no retry.
            Wearable.MessageApi.sendMessage(mGoogleApiClient, mNodeId, path, null)
                    .setResultCallback(new ResultCallback() {
                        @Override
                        public void onResult(@NonNull Result result) {
                            if (result.getStatus().isSuccess()) {
                                Log.i(TAG, "succes: " + path);
                            } else {
                                Log.i(TAG, "error: " + path);
                            }
                        }
                    });
        }
    }

    /**
     * Requests made with no selected node are dropped, not queued, so state changes made before a
     * node is found reach the watch only through setWearData.
     */
    private void sendDataItem(final PutDataMapRequest putDataMapReq) {
        if (mNodeId != null) {
            Log.i(TAG, "sendDataItem");
            PutDataRequest putDataReq = putDataMapReq.asPutDataRequest();
            PendingResult<DataApi.DataItemResult> pendingResult = Wearable.DataApi
                    .putDataItem(mGoogleApiClient, putDataReq);
            pendingResult.setResultCallback(new ResultCallback<DataApi.DataItemResult>() {
                @Override
                public void onResult(@NonNull DataApi.DataItemResult dataItemResult) {
                    if (dataItemResult.getStatus().isSuccess()) {
                        Log.i(TAG, "Success");
                    } else {
                        Log.i(TAG, "Error");
                    }
                }
            });
        }
    }

    private void deleteDataItem(final String path) {
        Log.i(TAG, "sendDataItem");
        if (mNodeId != null) {

            // The request is built only to get the data item URI for the path.
            final PutDataMapRequest putDataMapReq = PutDataMapRequest.create(path);
            PutDataRequest putDataReq = putDataMapReq.asPutDataRequest();

            // FILTER_PREFIX deletes the items under /workout/... along with /workout itself.
            Wearable.DataApi.deleteDataItems(mGoogleApiClient, putDataReq.getUri(), DataApi.FILTER_PREFIX)
                    .setResultCallback(new ResultCallback<DataApi.DeleteDataItemsResult>() {
                        @Override
                        public void onResult(@NonNull DataApi.DeleteDataItemsResult deleteDataItemsResult) {
                            if (deleteDataItemsResult.getStatus().isSuccess()) {
                                Log.i(TAG, "Success");
                            } else {
                                Log.i(TAG, "Error");
                            }
                        }
                    });
        }
    }

    /**
     * Requires the presenter to be set, since it reads the current exercise and flags. It sends
     * the exercise, the get-ready and pause states and the button type, then a /workoutStarted
     * message; the duration item is not part of this snapshot.
     */
    private void setWearData() {

        ExerciseObject exerciseObject = mPresenter.getCurrentExercise();
        setExercise(exerciseObject.getName(), exerciseObject.getType());

        if (mPresenter.isGetReady()) {
            showGetReady();
        } else {
            hideGetReady(exerciseObject.getType());
        }

        if (mPresenter.isPause()) {
            showPause();
        } else {
            hidePause();
        }

        // isFirst wins over isLast, so a single-exercise workout sends type 1.
        if (mPresenter.isFirst()) {
            setButtons(1);
        } else if (mPresenter.isLast()) {
            setButtons(2);
        } else {
            setButtons(0);
        }

        sendMessage("/workoutStarted");
    }
}
