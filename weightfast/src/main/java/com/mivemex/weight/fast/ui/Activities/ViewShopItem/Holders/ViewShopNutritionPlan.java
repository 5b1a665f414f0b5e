/*
 * Binds one plan row in the shop package list, the row ViewShopAdapter uses when a plan's type is
 * not 1. bind fills the data-binding variables, the tag chips and the cover image, then leaves the
 * card not clickable, so the row only previews the plan.
 */
package com.mivemex.weight.fast.ui.Activities.ViewShopItem.Holders;

import android.content.res.AssetManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import com.mivemex.weight.fast.Objects.ContentObjects.Plan.PlanObject;
import com.mivemex.weight.fast.Objects.ContentObjects.TagObject;
import com.mivemex.weight.fast.databinding.NutritionPlanRowBinding;
import com.mivemex.weight.fast.ui.util.FileConstants;
import com.mivemex.weight.fast.ui.util.LoadImage;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ViewShopNutritionPlan extends RecyclerView.ViewHolder {

    private NutritionPlanRowBinding binding;
    private LayoutInflater inflater;
    private AssetManager assetManager;

    public ViewShopNutritionPlan(NutritionPlanRowBinding binding, LayoutInflater inflater) {
        super(binding.getRoot());
        this.inflater = inflater;
        this.binding = binding;
        assetManager = itemView.getContext().getResources().getAssets();
    }

    /**
     * Runs for each recycled row, so every view it touches is set again here; the handlers
     * variable is set to null, so the layout gets no click handler.
     */
    public void bind(PlanObject planObject) {
        binding.setPlanObject(planObject);
        binding.setHandlers(null);
        TagObject.setTagsToFlow(planObject.getTagsArray(), inflater, binding.flowLayoutTrainingPlanRow);

        try {
            // The stream is opened only to test whether a bundled plans/<raw name>.jpg asset
            // exists; on IOException the image comes from a file of the raw name in the exercise
            // image folder, with the plan's image URL also passed to the loader.
            InputStream is = assetManager.open("plans/" + planObject.getRawName() + ".jpg");
            LoadImage.loadLocalImage(itemView.getContext(), binding.imageViewTrainingPlanRow, "plans/" + planObject.getRawName() + ".jpg");
            is.close();
        } catch (IOException e) {
            final File imageFile = new File(FileConstants.getExerciseImageFolder(itemView.getContext()), "" + planObject.getRawName());
            LoadImage.loadFromFile(itemView.getContext(), binding.imageViewTrainingPlanRow, imageFile, planObject.getImageUrl());
        }
        // Applies the bindings now instead of on the next frame, so a recycled row does not
        // briefly show the previous plan.
        binding.executePendingBindings();
        binding.cardViewNutritionPlanRow.setClickable(false);
    }
}
