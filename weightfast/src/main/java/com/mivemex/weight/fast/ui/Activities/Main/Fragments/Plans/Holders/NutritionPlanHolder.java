/*
 * Binds one nutrition plan row in a RecyclerView and opens that plan's detail screen when the row
 * is clicked. bind puts the plan and this holder (as click handler) into the data binding and
 * rebuilds the tag chips. It then loads the row picture from plans/<rawName>.jpg in the assets, or
 * from a file in the exercise image folder when that asset is missing. onClick starts
 * ViewNutritionPlan with the plan's uid, using a scene transition on API 21 and above. The
 * activity, binding, inflater and asset manager given at construction are reused by every later
 * bind.
 */
package com.mivemex.weight.fast.ui.Activities.Main.Fragments.Plans.Holders;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.content.res.AssetManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;

import com.mivemex.weight.fast.Objects.ContentObjects.Plan.PlanObject;
import com.mivemex.weight.fast.Objects.ContentObjects.TagObject;
import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.databinding.NutritionPlanRowBinding;
import com.mivemex.weight.fast.databinding.TagBinding;
import com.mivemex.weight.fast.ui.Activities.ViewNutritionPlan.ViewNutritionPlan;
import com.mivemex.weight.fast.ui.util.ClickHandler;
import com.mivemex.weight.fast.ui.util.FileConstants;
import com.mivemex.weight.fast.ui.util.LoadImage;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class NutritionPlanHolder extends RecyclerView.ViewHolder implements ClickHandler<PlanObject> {

    private Activity activity;
    private NutritionPlanRowBinding binding;
    private AssetManager assetManager;
    private LayoutInflater inflater;

    public NutritionPlanHolder(Activity activity, NutritionPlanRowBinding binding, LayoutInflater inflater) {
        super(binding.getRoot());
        this.activity = activity;
        this.inflater = inflater;
        this.binding = binding;
        // The asset manager is fetched once here and reused by every bind to probe for the row
        // picture.
        this.assetManager = activity.getResources().getAssets();
    }

    public void bind(PlanObject planObject) {
        binding.setPlanObject(planObject);
        binding.setHandlers(this);
        setTags(planObject.getTagsArray(),inflater);
        try {
            // The stream is opened only to test that the asset exists. open throws IOException
            // when plans/<rawName>.jpg is absent, which sends control to the file fallback below.
            // Otherwise LoadImage loads the picture by the same path and the probe stream is
            // closed.
            InputStream is = assetManager.open("plans/" + planObject.getRawName() + ".jpg");
             LoadImage.loadLocalImage(activity,
                    binding.imageViewTrainingPlanRow,
                    "plans/" + planObject.getRawName() + ".jpg");
            is.close();
        } catch (IOException e) {
            // The fallback file is named by rawName alone, with no .jpg. Appending the empty
            // string makes it a String, so a null rawName is looked up as a file named null. The
            // image URL is passed along to loadFromFile.
            File image = new File(FileConstants.getExerciseImageFolder(activity),planObject.getRawName() + "");
            LoadImage.loadFromFile(activity,
                    binding.imageViewTrainingPlanRow,
                    image,
                    planObject.getImageUrl());
        }
        // Applies the binding changes now rather than on the next frame, so a recycled row does
        // not briefly show the previous plan's values.
        binding.executePendingBindings();
    }

    @Override
    public void onClick(View view, PlanObject object) {
        Intent intent = new Intent(activity, ViewNutritionPlan.class);
        // The detail screen finds the plan through the planUid extra. Unlike the training row, it
        // is started without a request code, so no result comes back.
        intent.putExtra("planUid",object.getuId());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            final View statusBar = activity.findViewById(android.R.id.statusBarBackground);
            final View navigationBar = activity.findViewById(android.R.id.navigationBarBackground);

            List<Pair<View, String>> pairs = new ArrayList<>();
            // findViewById returns null when the window has no such background view. Only the
            // views found are added, so the pair array can be empty and the transition then runs
            // with no shared elements.
            if (statusBar != null) {
                pairs.add(Pair.create(statusBar, "android:status:background"));
            }
            if (navigationBar != null) {
                pairs.add(Pair.create(navigationBar, "android:navigation:background"));
            }
            // Passing the system bar backgrounds as shared elements under these framework
            // transition names keeps them from animating with the window content while the detail
            // screen enters.
            Bundle options = ActivityOptions.makeSceneTransitionAnimation(activity,pairs.toArray(new Pair[pairs.size()])).toBundle();
            ActivityCompat.startActivity(activity,intent,options);
        } else {
            activity.startActivity(intent);
        }
    }

    private void setTags(ArrayList<TagObject> arrayList, LayoutInflater inflater) {
        // Rows are recycled, so the previous plan's chips are removed first; without this they
        // would pile up across binds. An empty tag list leaves the flow layout empty.
        binding.flowLayoutTrainingPlanRow.removeAllViews();
        for (int i = 0; i < arrayList.size(); i++) {
            // Each chip is inflated unattached, bound and executed, then added by hand, so it
            // already shows its tag when first laid out.
            TagBinding tagBinding = DataBindingUtil.inflate(inflater,R.layout.tag,binding.flowLayoutTrainingPlanRow,false);
            tagBinding.setTagObject(arrayList.get(i));
            tagBinding.executePendingBindings();
            binding.flowLayoutTrainingPlanRow.addView(tagBinding.getRoot());
        }
    }
}
