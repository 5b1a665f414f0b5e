/*
 * Shows one shop package with its details, tags, cover image and the plans it contains, and lets
 * the user buy it. onCreate loads the package by the "packageUid" extra and binds it. It builds a
 * ViewShopAdapter, which reads the package's plans through getDb, and starts a BillingView with a
 * presenter for the package SKU. The billing view calls onGotInventory to show the price and
 * enable buying, and purchaseFinished once a purchase completes. Activity results go to the
 * billing view first, and the billing view is destroyed in onDestroy.
 */
package com.mivemex.weight.fast.ui.Activities.ViewShopItem;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.mivemex.weight.fast.Objects.ContentObjects.Package.PackageObject;
import com.mivemex.weight.fast.Objects.ContentObjects.TagObject;
import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.billing.BillingPresenter;
import com.mivemex.weight.fast.billing.BillingView;
import com.mivemex.weight.fast.billing.util.Inventory;
import com.mivemex.weight.fast.data.Analytics;
import com.mivemex.weight.fast.data.DatabaseController;
import com.mivemex.weight.fast.databinding.ViewShopItemBinding;
import com.mivemex.weight.fast.ui.util.FileConstants;
import com.mivemex.weight.fast.ui.util.LoadImage;
import com.mivemex.weight.fast.ui.util.UIToolbar;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ViewShop extends AppCompatActivity implements BillingView.Actions {

    private UIToolbar uiToolbar;
    private DatabaseController db;
    private BillingView mBillingView;
    private PackageObject packageObject;
    private ViewShopItemBinding binding;
    private ViewShopAdapter adapter;
    private AssetManager assetManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.view_shop_item);

        // On Lollipop and later the status bar is made translucent and tinted with the primary
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
        // Phones are locked to portrait; devices whose isTablet resource is true keep free
        // rotation.
        if (!getResources().getBoolean(R.bool.isTablet)) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Starting database
        db = DatabaseController.getInstance(this);

        // Getting package object
        packageObject = db.getPackageMethods().getPackage(getIntent().getIntExtra("packageUid", 1));

        // getting layout and inflating it
        binding = DataBindingUtil.setContentView(this, R.layout.view_shop_item);
        binding.setPackageObject(packageObject);

        // Setting the tags to the flow layout
        TagObject.setTagsToFlow(packageObject.getArrayTags(), LayoutInflater.from(this), binding.flowLayoutViewShopItem);

        // Setting the toolbar
        uiToolbar = new UIToolbar(this, binding.toolbarViewShopItem);
        uiToolbar.setTitle(packageObject.getName());
        uiToolbar.setBackButton();

        // The adapter casts this activity to ViewShop to reach getDb, so db must already be set at
        // this point.
        adapter = new ViewShopAdapter(this, packageObject.getUid());
        binding.recyclerViewViewShopItem.setAdapter(adapter);
        binding.recyclerViewViewShopItem.setLayoutManager(new LinearLayoutManager(this));

        // Loading the image
        assetManager = getResources().getAssets();
        // Opening the asset only tests for a bundled packages/<raw name>.jpg; on failure the image
        // is loaded from a file of the raw name in the exercise image folder, with the package
        // image URL also given to the loader.
        try {
            InputStream is = assetManager.open("packages/"+packageObject.getRawName()+".jpg");
            LoadImage.loadLocalImage(this , binding.imageViewViewShopItem , "packages/"+packageObject.getRawName()+".jpg");
            is.close();
        } catch (IOException e) {
            File imageFile = new File(FileConstants.getExerciseImageFolder(this), ""+packageObject.getRawName());
            LoadImage.loadFromFile(this, binding.imageViewViewShopItem, imageFile, packageObject.getImageUrl());
        }

        //Setting up billing view
        mBillingView = new BillingView(this, this);
        // The presenter is set before start, and start begins the billing work whose inventory
        // comes back through onGotInventory.
        mBillingView.setPresenter(new BillingPresenter(db, packageObject.getSku()));
        mBillingView.start();

        Analytics.ViewPackage(this, packageObject.getName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing view handles the result first; only when it returns false does the default
        // handling run.
        if (!mBillingView.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBillingView.destroy();
    }

    public DatabaseController getDb() {
        return db;
    }

    @Override
    public void onGotInventory(Inventory inventory) {
        // When the inventory has no details for this SKU, the buy text keeps its layout text and
        // gets no click listener, so buying is not offered.
        if (inventory.getSkuDetails(packageObject.getSku()) != null) {
            binding.textViewBuyViewShopItem.setText(inventory.getSkuDetails(packageObject.getSku()).getPrice());
            binding.textViewBuyViewShopItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBillingView.clickPurchase(packageObject.getSku());
                }
            });
        }
    }

    @Override
    public void purchaseFinished() {
        Toast.makeText(this, "Done", Toast.LENGTH_SHORT).show();
        // RESULT_OK tells the caller the package was bought; onBackPressed then closes this
        // screen.
        setResult(RESULT_OK);
        onBackPressed();
    }
}
