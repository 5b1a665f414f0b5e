/*
 * Screen that shows one plan, chosen by the planUid intent extra, with its nutrition text rendered
 * from HTML, its tags, a toolbar titled with the plan name and a header image. Everything happens
 * in onCreate: the plan and its nutrition text are read from the database and bound through data
 * binding. The image is then loaded from the bundled assets or, when it is not bundled, from a
 * downloaded file or the plan's image URL. A view event is sent to Analytics at the end.
 */
package com.mivemex.weight.fast.ui.Activities.ViewNutritionPlan;

import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.crashlytics.android.Crashlytics;
import com.mivemex.weight.fast.Objects.ContentObjects.Plan.PlanObject;
import com.mivemex.weight.fast.Objects.ContentObjects.TagObject;
import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.data.Analytics;
import com.mivemex.weight.fast.data.DatabaseController;
import com.mivemex.weight.fast.databinding.ViewNutritionPlanBinding;
import com.mivemex.weight.fast.ui.util.FileConstants;
import com.mivemex.weight.fast.ui.util.LoadImage;
import com.mivemex.weight.fast.ui.util.UIToolbar;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;

public class ViewNutritionPlan extends AppCompatActivity {

    private PlanObject mPlanObject;
    private AssetManager mAssetManager;
    private String mNutritionPlan;
    private DatabaseController mDb;
    private ViewNutritionPlanBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());

        setContentView(R.layout.view_nutrition_plan);
        // The translucent status bar and its colour are set only on Lollipop and later, where
        // setStatusBarColor exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
        if (!getResources().getBoolean(R.bool.isTablet)) {
            //set phones to lock the user from landscaping
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mDb = DatabaseController.getInstance(this);
        // Uid 1 is used when the intent has no planUid extra; the nutrition text is then looked up
        // by the plan's own uid.
        mPlanObject = mDb.getPlanMethods().getPlan(getIntent().getIntExtra("planUid", 1));
        mNutritionPlan = mDb.getNutritionPlanMethods().getNutritionPlan(mPlanObject.getuId());

        // The binding-backed layout replaces the one set above, so every view below is reached
        // through mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.view_nutrition_plan);
        mBinding.setPlanObject(mPlanObject);
        // Html.fromHtml with a mode flag exists from Android N on; older releases use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            mBinding.textViewNutritionPlanViewNutritionPlan.setText(Html.fromHtml(mNutritionPlan, Html.FROM_HTML_MODE_LEGACY));
        }else{
            mBinding.textViewNutritionPlanViewNutritionPlan.setText(Html.fromHtml(mNutritionPlan));
        }

        // Tags are inflated as views into the flow layout inside the binding.
        TagObject.setTagsToFlow(mPlanObject.getTagsArray(), LayoutInflater.from(this), mBinding.flowLayoutViewNutritionPlan);

        UIToolbar uiToolbar=new UIToolbar(this, mBinding.toolbarViewNutritionPlan);
        uiToolbar.setTitle(mPlanObject.getName());
        uiToolbar.setBackButton();

        File file;
        file = new File(URI.create("file:///android_asset/plans/" + mPlanObject.getRawName() + ".jpg"));
        mAssetManager = getResources().getAssets();
        try {
            // Opening the asset only checks that the image is bundled; a missing file throws
            // IOException and switches to the downloaded-image branch.
            InputStream inputStream = mAssetManager.open("plans/" + mPlanObject.getRawName() + ".jpg");
            LoadImage.loadLocalImage(this, mBinding.imageViewViewNutritionPlan, "plans/" + mPlanObject.getRawName() + ".jpg");
            inputStream.close();
        } catch (IOException e){
            File imageFile = new File(FileConstants.getExerciseImageFolder(this), "" + mPlanObject.getRawName());
            // Gives LoadImage both the expected local file, named by the bare raw name in the
            // exercise image folder, and the plan's image URL.
            LoadImage.loadFromFile(this, mBinding.imageViewViewNutritionPlan, imageFile, mPlanObject.getImageUrl());
        }
        Analytics.ViewNutritionPlan(this,mPlanObject.getName());
    }
}
