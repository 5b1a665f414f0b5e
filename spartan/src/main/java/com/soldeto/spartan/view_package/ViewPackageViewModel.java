/*
 * Loads a package by id from PackageRepository and publishes it in the observable mPackageItem
 * field. It signals the activity through two SingleLiveEvent objects: one carries the SKU and the
 * other only marks that the package arrived. unlockPackage forwards the loaded package's id to the
 * repository.
 */
package com.soldeto.spartan.view_package;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;

import com.soldeto.spartan.SingleLiveEvent;
import com.soldeto.spartan.data.PackageItem;
import com.soldeto.spartan.data.source.PackageRepository;

public class ViewPackageViewModel extends AndroidViewModel {

    public ObservableField<PackageItem> mPackageItem = new ObservableField<>();

    private final SingleLiveEvent<String> mOnSkuEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> mOnPackageGetEvent = new SingleLiveEvent<>();

    private final PackageRepository mRepository;

    public ViewPackageViewModel(Application application, PackageRepository repository) {
        super(application);
        mRepository = repository;
    }

    public void start(long id) {
        // An error leaves mPackageItem null, so the next start tries again; after a success, start
        // does nothing.
        if (mPackageItem.get() == null) {
            getPackage(id);
        }
    }

    private void getPackage(long id){
        mRepository.getPackage(id, new PackageRepository.GetPackageCallback() {
            @Override
            public void onSuccess(PackageItem packageItem) {
                mPackageItem.set(packageItem);
                // The SKU event is set before the package event, so the activity's price request
                // runs before its billing start.
                mOnSkuEvent.setValue(packageItem.getSku());
                mOnPackageGetEvent.call();
            }

            @Override
            public void onError() {

            }
        });
    }

    public SingleLiveEvent<String> getOnSkuEvent() {
        return mOnSkuEvent;
    }

    public SingleLiveEvent<Void> getOnPackageGetEvent() {
        return mOnPackageGetEvent;
    }

    public void unlockPackage(PackageRepository.UnlockPackageCallback callback){
        // Precondition: the package must already be loaded, since its id is read here.
        mRepository.unlockPackage(mPackageItem.get().getId(), callback);
    }
}
