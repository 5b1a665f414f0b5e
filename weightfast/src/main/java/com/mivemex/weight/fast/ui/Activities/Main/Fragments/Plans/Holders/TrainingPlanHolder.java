/*
 * Binds one training plan row and opens ViewTrainingPlan for it, asking for a result. bind puts
 * the plan and this holder (as click handler) into the binding and hands the tags to
 * TagObject.setTagsToFlow for the row's flow layout. It then loads the picture from
 * plans/<rawName>.jpg in assets when present, else from a file in the exercise image folder
 * together with the image URL. onClick starts the detail screen with request code Plans.CODE,
 * using a scene transition on API 21 and above.
 */
package com.mivemex.weight.fast.ui.Activities.Main.Fragments.Plans.Holders;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;

import com.mivemex.weight.fast.Objects.ContentObjects.Plan.PlanObject;
import com.mivemex.weight.fast.Objects.ContentObjects.TagObject;
import com.mivemex.weight.fast.databinding.TrainingPlanRowBinding;
import com.mivemex.weight.fast.ui.Activities.Main.Fragments.Plans.Plans;
import com.mivemex.weight.fast.ui.Activities.ViewTrainingPlan.ViewTrainingPlan;
import com.mivemex.weight.fast.ui.util.ClickHandler;
import com.mivemex.weight.fast.ui.util.FileConstants;
import com.mivemex.weight.fast.ui.util.LoadImage;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class TrainingPlanHolder extends RecyclerView.ViewHolder implements ClickHandler<PlanObject> {

    private Activity activity;
    private TrainingPlanRowBinding binding;
    private AssetManager assetManager;
    private LayoutInflater inflater;

    public TrainingPlanHolder(Activity activity, TrainingPlanRowBinding binding, LayoutInflater inflater) {
        super(binding.getRoot());
        this.activity = activity;
        this.inflater = inflater;
        this.binding = binding;
        this.assetManager = activity.getResources().getAssets();
    }


    public void bind(PlanObject planObject) {
        binding.setPlanObject(planObject);
        binding.setHandlers(this);
        TagObject.setTagsToFlow(planObject.getTagsArray(),inflater,binding.flowLayoutTrainingPlanRow);
        try {
            // assetManager.open serves only as an existence test: a missing asset throws
            // IOException and moves control to the file fallback. On success, LoadImage loads the
            // same path and the probe stream is closed.
            InputStream is = assetManager.open("plans/" + planObject.getRawName() + ".jpg");
            LoadImage.loadLocalImage(activity, binding.imageViewTrainingPlanRow, "plans/" + planObject.getRawName() + ".jpg");
            is.close();
        } catch (IOException e) {
            // The fallback file carries no extension, just rawName. The empty-string concatenation
            // means a null rawName is looked up as a file named null.
            File image = new File(FileConstants.getExerciseImageFolder(activity),planObject.getRawName() + "");
            LoadImage.loadFromFile(activity, binding.imageViewTrainingPlanRow, image, planObject.getImageUrl());
        }
        // Flushes pending bindings immediately, so the recycled row shows this plan's values
        // before it is drawn.
        binding.executePendingBindings();
    }

    @Override
    public void onClick(View view, PlanObject object) {
        Intent intent = new Intent(activity, ViewTrainingPlan.class);
        // ViewTrainingPlan identifies the plan by the planUid extra.
        intent.putExtra("planUid", object.getuId());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            final View statusBar = activity.findViewById(android.R.id.statusBarBackground);
            final View navigationBar = activity.findViewById(android.R.id.navigationBarBackground);

            List<Pair<View, String>> pairs = new ArrayList<>();
            // Each bar view is included only when the window has it, since findViewById returns
            // null otherwise. An empty array simply gives a transition without shared elements.
            if (statusBar != null) pairs.add(Pair.create(statusBar, "android:status:background"));
            if (navigationBar != null) pairs.add(Pair.create(navigationBar, "android:navigation:background"));
            // Marking the bar backgrounds as shared elements under their framework transition
            // names keeps them in place while the window content animates.
            Bundle options = ActivityOptions.makeSceneTransitionAnimation(activity, pairs.toArray(new Pair[pairs.size()])).toBundle();
            // Plans.CODE is used on both API branches. Because the activity starts it, the
            // result comes back to the activity's onActivityResult.
            ActivityCompat.startActivityForResult(activity, intent, Plans.CODE, options);
        } else activity.startActivityForResult(intent, Plans.CODE);
    }
}
