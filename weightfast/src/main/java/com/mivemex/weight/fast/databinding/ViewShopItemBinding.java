/*
 * Holds the views of the shop item layout, shows a package's description and turns taps on the buy
 * text view into calls on a click handler. setPackageObject and setHandlers store their values,
 * set a dirty bit each and ask for a rebind. executeBindings then writes the description and, only
 * on a full refresh, attaches the single click listener. A tap goes through that listener to
 * _internalCallbackOnClick, which reads the current handler and package at tap time. Instances
 * come from the static inflate and bind methods, which check the root tag first.
 */
package com.mivemex.weight.fast.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivemex.weight.fast.Objects.ContentObjects.Package.PackageObject;
import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.ui.util.ClickHandler;

import org.apmem.tools.layouts.FlowLayout;

public class ViewShopItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 3 to 8 of the bindings array. Slots 0 to 2 go to the root, the
     * description view and the buy view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBarLayout_viewShopItem, 3);
        sViewsWithIds.put(R.id.imageView_viewShopItem, 4);
        sViewsWithIds.put(R.id.view_toolbar_viewShopItem, 5);
        sViewsWithIds.put(R.id.flowLayout_viewShopItem, 6);
        sViewsWithIds.put(R.id.toolbar_viewShopItem, 7);
        sViewsWithIds.put(R.id.recyclerView_viewShopItem, 8);
    }

    public final AppBarLayout appBarLayoutViewShopItem;
    public final FlowLayout flowLayoutViewShopItem;
    public final ImageView imageViewViewShopItem;
    private ClickHandler mHandlers;
    /**
     * Bit 0x1 marks a new package, 0x2 a new handler and 0x4 a full refresh. All access to it is
     * locked on this.
     */
    private long mDirtyFlags;
    private PackageObject mPackageObject;
    private final RelativeLayout rootLayout;
    public final RecyclerView recyclerViewViewShopItem;
    public final TextView textViewBuyViewShopItem;
    public final TextView textViewDescriptionMainShopRow;
    public final Toolbar toolbarViewShopItem;
    public final View viewToolbarViewShopItem;
    /**
     * The one listener for the buy view. It carries callback id 1 and forwards each tap to
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback7;

    public ViewShopItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Nine slots, indexes 0 to 8, matching the highest index 8 in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.appBarLayoutViewShopItem = (AppBarLayout) bindings[3];
        this.flowLayoutViewShopItem = (FlowLayout) bindings[6];
        this.imageViewViewShopItem = (ImageView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerViewViewShopItem = (RecyclerView) bindings[8];
        this.textViewBuyViewShopItem = (TextView) bindings[2];
        this.textViewBuyViewShopItem.setTag(null);
        this.textViewDescriptionMainShopRow = (TextView) bindings[1];
        this.textViewDescriptionMainShopRow.setTag(null);
        this.toolbarViewShopItem = (Toolbar) bindings[7];
        this.viewToolbarViewShopItem = (View) bindings[5];
        setRootTag(root);
        // Built before invalidateAll, so the first pass, which attaches listeners, finds it ready.
        this.mCallback7 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 5 routes to setPackageObject and id 3 to setHandlers. Any other id returns false, and a
     * value of the wrong type throws ClassCastException on the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 5:
                setPackageObject((PackageObject) variable);
                break;
            case 3:
                setHandlers((ClickHandler) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPackageObject(PackageObject PackageObject) {
        this.mPackageObject = PackageObject;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public PackageObject getPackageObject() {
        return this.mPackageObject;
    }

    /**
     * Bit 0x2 is in neither mask that executeBindings tests, so a new handler alone rebinds no
     * view. The click path picks it up anyway because it reads mHandlers at tap time.
     */
    public void setHandlers(ClickHandler Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public ClickHandler getHandlers() {
        return this.mHandlers;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String packageObjectDescription = null;
        PackageObject packageObject = this.mPackageObject;
        ClickHandler Handlers = this.mHandlers;
        // Mask 0x5 means a new package or a full refresh. Flags of 0x1 give 0x1 & 0x5 = 1, so the
        // description is read; flags of 0x2 give 0, so it is skipped.
        if (((dirtyFlags & 0x5) != 0) && packageObject != null) {
                packageObjectDescription = packageObject.getDescription();
        }
        if ((dirtyFlags & 0x4) != 0) {
            // Attached only when bit 0x4 is set, which happens through invalidateAll. Setting a
            // package with flags 0x1 leaves the existing listener in place.
            this.textViewBuyViewShopItem.setOnClickListener(this.mCallback7);
        }
        if ((dirtyFlags & 0x5) != 0) {
            // A null package or description leaves the text view empty.
            TextViewBindingAdapter.setText(this.textViewDescriptionMainShopRow, packageObjectDescription);
        }
    }

    /**
     * sourceId is not read because only callback id 1 exists here. Both fields are read at tap
     * time, so the latest setter values are used even if no rebind has run yet.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ClickHandler Handlers = this.mHandlers;
        PackageObject packageObject = this.mPackageObject;
        boolean HandlersJavaLangObjectNull = false;
        HandlersJavaLangObjectNull = (Handlers) != (null);
        // With no handler set, the tap is dropped. The package is passed on even when it is null.
        if (HandlersJavaLangObjectNull) {
            Handlers.onClick(callbackArg_0, packageObject);
        }
    }

    @NonNull
    public static ViewShopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewShopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ViewShopItemBinding)DataBindingUtil.<ViewShopItemBinding>inflate(inflater, R.layout.view_shop_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewShopItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewShopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_shop_item, null, false), bindingComponent);
    }
    @NonNull
    public static ViewShopItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewShopItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, otherwise a RuntimeException is thrown.
        if (!"layout/view_shop_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewShopItemBinding(bindingComponent, view);
    }
}
