/*
 * Loads purchasable packages from PackageRepository into the inherited item list and error flag,
 * and tracks whether the user is subscribed in mIsSub. start reads the subscription state from
 * SharedPrefManager and fetches packages only for a non-subscriber with an empty list. Opening a
 * package and starting a purchase are one-shot events the fragment fills. Purchase completion is
 * signalled after any activity result, and after unlockPackages finishes while items are present.
 */
package com.soldeto.spartan.main.shop;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.DrawableRes;
import androidx.databinding.ObservableBoolean;

import com.soldeto.spartan.R;
import com.soldeto.spartan.SingleLiveEvent;
import com.soldeto.spartan.data.PackageItem;
import com.soldeto.spartan.data.source.PackageRepository;
import com.soldeto.spartan.data.source.local.SharedPrefManager;
import com.soldeto.spartan.main.MainViewModel;

import java.util.List;

public class ShopViewModel extends MainViewModel<PackageItem> {

    private final PackageRepository mRepository;

    private final SharedPrefManager mPrefManager;

    private final SingleLiveEvent<Long> mOpenPackageEvent = new SingleLiveEvent<>();

    private final SingleLiveEvent<String> mPurchasedStartEvent = new SingleLiveEvent<>();

    private final SingleLiveEvent<Void> mPurchasedCompletedEvent = new SingleLiveEvent<>();

    /**
     * Public so the layout can observe it; refreshed from preferences on each start call.
     */
    public final ObservableBoolean mIsSub = new ObservableBoolean();

    public ShopViewModel(Application application, PackageRepository repository, SharedPrefManager prefManager) {
        super(application);
        mRepository = repository;
        mPrefManager = prefManager;

    }

    @Override
    public String getErrorTitle() {
        return mContext.getString(R.string.premium_emptyTitle);
    }

    @Override
    public String getErrorDes() {
        return mContext.getString(R.string.premium_emptyDescription);
    }

    @Override
    public String getErrorButton() {
        return null;
    }

    @Override
    public @DrawableRes int getErrorIcon() {
        return R.drawable.premium;
    }

    /**
     * Same drawable as the error icon, exposed separately for the layout.
     */
    public @DrawableRes int getPremiumIcon() {
        return R.drawable.premium;
    }

    @Override
    public void start() {
        mIsSub.set(mPrefManager.isSub());
        // Example: a subscriber never fetches packages here, and a non-subscriber whose list is
        // already filled skips the request.
        if (!mIsSub.get() && mItems.isEmpty()) {
            getPackages();
        }
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for every request and result code, so any returning activity triggers a reload and
        // the completed event.
        getPackages();
        mPurchasedCompletedEvent.call();
    }

    private void getPackages() {
        mRepository.getPackages(new PackageRepository.GetPackagesCallback() {
            @Override
            public void onSuccess(List<PackageItem> packageItems) {
                // Replaces the list as a whole; an empty result sets the error flag so the premium
                // empty-screen texts and icon show.
                mItems.clear();
                mItems.addAll(packageItems);
                mError.set(packageItems.isEmpty());
            }

            @Override
            public void onError() {
                // Any previously loaded items are kept.
                mError.set(true);
            }
        });
    }

    public void updatePackages() {
        getPackages();
    }

    public SingleLiveEvent<Long> getOpenPackageEvent() {
        return mOpenPackageEvent;
    }

    public SingleLiveEvent<Void> getPurchasedCompletedEvent() {
        return mPurchasedCompletedEvent;
    }

    public SingleLiveEvent<String> getPurchasedStartEvent() {
        return mPurchasedStartEvent;
    }

    public void unlockPackages(List<String> skus) {
        mRepository.unlockPackages(skus, () -> {
            // The completed event fires only when packages are loaded; with an empty list the
            // unlock finishes without an event.
            if (!mItems.isEmpty()) {
                mPurchasedCompletedEvent.call();
            }
        });
    }
}
