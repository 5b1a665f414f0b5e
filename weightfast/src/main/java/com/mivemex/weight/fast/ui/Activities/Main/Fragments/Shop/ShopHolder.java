/*
 * Binds one shop package row and opens its ViewShop detail screen with request code Shop.CODE.
 * bind sets the package and this holder (as click handler), executes the binding and fills the tag
 * flow layout through TagObject.setTagsToFlow. It then loads the picture from
 * packages/<rawName>.jpg in assets or, when that asset is absent, from a file in the exercise
 * image folder together with the package's image URL. onClick passes the uid as packageUid and
 * uses a scene transition on API 21 and above.
 */
package com.mivemex.weight.fast.ui.Activities.Main.Fragments.Shop;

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

import com.mivemex.weight.fast.Objects.ContentObjects.Package.PackageObject;
import com.mivemex.weight.fast.Objects.ContentObjects.TagObject;
import com.mivemex.weight.fast.databinding.MainShopRowBinding;
import com.mivemex.weight.fast.ui.Activities.ViewShopItem.ViewShop;
import com.mivemex.weight.fast.ui.util.ClickHandler;
import com.mivemex.weight.fast.ui.util.FileConstants;
import com.mivemex.weight.fast.ui.util.LoadImage;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ShopHolder extends RecyclerView.ViewHolder implements ClickHandler<PackageObject> {

    private Activity activity;
    private MainShopRowBinding binding;
    private LayoutInflater inflater;
    private AssetManager assetManager;


    public ShopHolder(Activity activity, MainShopRowBinding binding, LayoutInflater inflater) {
        super(binding.getRoot());
        this.activity = activity;
        this.binding = binding;
        this.inflater = inflater;
        this.assetManager = activity.getResources().getAssets();
    }

    public void bind (PackageObject packageObject) {

        binding.setPackageObject(packageObject);
        binding.setHandlers(this);
        // Bindings are flushed before the tags and picture are filled in. Those two steps work on
        // the flow layout and image view directly rather than through binding variables.
        binding.executePendingBindings();
        TagObject.setTagsToFlow(packageObject.getArrayTags(),inflater,binding.flowLayoutMainShopRow);
        try {
            // Opening the asset only tests for it: a missing file throws IOException and sends
            // control to the file fallback. On success, LoadImage loads the same path and the
            // probe stream is closed.
            InputStream is = assetManager.open("packages/"+packageObject.getRawName()+".jpg");
            LoadImage.loadLocalImage(activity,binding.imageViewMainShopRow,"packages/"+packageObject.getRawName()+".jpg");
            is.close();
        } catch (IOException e) {
            // Package pictures are looked up in the same exercise image folder as plan pictures,
            // under rawName with no extension. A null rawName becomes the name null through the
            // empty-string concatenation.
            File image = new File(FileConstants.getExerciseImageFolder(activity),packageObject.getRawName()+"");
            LoadImage.loadFromFile(activity,binding.imageViewMainShopRow,image,packageObject.getImageUrl());
        }
    }

    @Override
    public void onClick(View view, PackageObject packageObject) {

        Intent intent = new Intent(activity, ViewShop.class);
        intent.putExtra("packageUid",packageObject.getUid());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){

            final View statusBar = activity.findViewById(android.R.id.statusBarBackground);
            final View navigationBar = activity.findViewById(android.R.id.navigationBarBackground);

            List<Pair<View, String>> pairs = new ArrayList<>();
            // Only bar views present in the window are added, since findViewById returns null for
            // a missing one. An empty array gives a transition with no shared elements.
            if (statusBar != null) { pairs.add(Pair.create(statusBar, "android:status:background")); }
            if (navigationBar != null) { pairs.add(Pair.create(navigationBar, "android:navigation:background")); }
            Bundle options = ActivityOptions.makeSceneTransitionAnimation(activity,pairs.toArray(new Pair[pairs.size()])).toBundle();
            // Shop.CODE is the value Shop.onActivityResult checks, together with RESULT_OK, before
            // reloading the list. Because the activity starts it, the result arrives at the
            // activity first.
            ActivityCompat.startActivityForResult(activity,intent,Shop.CODE,options);
        } else activity.startActivityForResult(intent,Shop.CODE);
    }
}
