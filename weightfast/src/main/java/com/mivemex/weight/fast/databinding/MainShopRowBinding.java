/*
 * Binds a PackageObject and a ClickHandler to a shop row card. The package's name and description
 * fill two text views, and a click on the card goes to the handler along with the current package.
 * Each setter records its own dirty bit and requests a rebind. executeBindings consumes the flags
 * and updates only the views whose inputs changed, attaching the card's click listener only on a
 * full refresh. The image view and flow layout are found by id and exposed for callers, with
 * nothing bound to them here; static inflate and bind overloads build the binding from the
 * main_shop_row layout.
 */
package com.mivemex.weight.fast.databinding;

import com.mivemex.weight.fast.Objects.ContentObjects.Package.PackageObject;
import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.ui.util.ClickHandler;

public class MainShopRowBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These views carry an id but no bound value, so mapBindings places them at slots 3 and 4,
        // after the card at 0 and the two text views at 1 and 2.
        sViewsWithIds.put(R.id.imageView_mainShopRow, 3);
        sViewsWithIds.put(R.id.flowLayout_mainShopRow, 4);
    }

    public final org.apmem.tools.layouts.FlowLayout flowLayoutMainShopRow;

    public final android.widget.ImageView imageViewMainShopRow;

    private final android.support.v7.widget.CardView mboundView0;

    public final android.widget.TextView textViewDescriptionMainShopRow;

    public final android.widget.TextView textViewNameMainShopRow;

    /**
     * Read when a click happens rather than during binding, so replacing it needs no view update.
     */
    private ClickHandler mHandlers;
    /**
     * Bit 0x1 is the package, 0x2 the handler and 0x4 a full refresh. -1 marks every bit pending
     * until invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1;


    public MainShopRowBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);

        // The flow layout and image view keep their tags; only the views that receive bound values
        // have their tags cleared below.
        this.flowLayoutMainShopRow = (org.apmem.tools.layouts.FlowLayout) bindings[4];
        this.imageViewMainShopRow = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewDescriptionMainShopRow = (android.widget.TextView) bindings[2];
        this.textViewDescriptionMainShopRow.setTag(null);
        this.textViewNameMainShopRow = (android.widget.TextView) bindings[1];
        this.textViewNameMainShopRow.setTag(null);

        setRootTag(root);

        // Created once before invalidateAll, so the first binding pass can attach it. The 1 is the
        // source id handed back to _internalCallbackOnClick on each click.
        mCallback8 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone drives both the text update (mask 0x5) and the listener attach (mask 0x4).
            this.mDirtyFlags = 0x4L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts variable id 5 for the package and 3 for the handler. Any other id returns false
        // with no change, and a value of the wrong type throws ClassCastException in the cast.
        boolean variableSet = true;
        // Check whether the MainShopRowBinding mPackageObject setting method should be called.
        if (5 == variableId) {

            this.setPackageObject((PackageObject) variable);
        } else

        // Check whether the MainShopRowBinding mHandlers setting method should be called.
        if (3 == variableId) {

            this.setHandlers((ClickHandler) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }
    private PackageObject mPackageObject;
    public void setPackageObject(PackageObject packageObject) {
        this.mPackageObject = packageObject;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }

        // Notifies with id 5, the same id setVariable routes to this setter, then schedules a
        // rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public PackageObject getPackageObject() {
        return this.mPackageObject;
    }
    public void setHandlers(ClickHandler handlers) {
        this.mHandlers = handlers;
        synchronized(this) {
            // Bit 0x2 lies outside both masks in executeBindings, so a handler change alone leads
            // to a pass that touches no views; the new handler takes effect on the next click.
            this.mDirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public ClickHandler getHandlers() {
        return this.mHandlers;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so every field change report returns false.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags inside the same lock lets a setter that runs during this pass
            // leave a bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String packageObjectName = null;
        java.lang.String packageObjectDescription = null;
        PackageObject packageObject = mPackageObject;
        ClickHandler handlers = mHandlers;

        // Mask 0x5 matches a changed package or a full refresh. For example, after
        // setPackageObject alone, 0x1 & 0x5 = 1 so the getters run, while 0x1 & 0x4 = 0 so the
        // listener is not attached again.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null package leaves both texts null, which empties the two views.
                if (packageObject != null) {
                    // read packageObject.name
                    packageObjectName = packageObject.getName();
                    // read packageObject.description
                    packageObjectDescription = packageObject.getDescription();
                }
        }
        // The listener never changes and always forwards to the current handler, so it is set only
        // on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDescriptionMainShopRow, packageObjectDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewNameMainShopRow, packageObjectName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    private final android.view.View.OnClickListener mCallback8;
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handlers
        ClickHandler handlers = mHandlers;
        // packageObject
        PackageObject packageObject = mPackageObject;
        // handlers != null
        boolean handlersJavaLangObjectNull = false;
        // handlers
        ClickHandler handlers1 = null;



        // With no handler the click is dropped. Otherwise the handler gets the clicked view and
        // the package as it stands at click time, which may be null.
        handlersJavaLangObjectNull = (handlers) != (null);
        if (handlersJavaLangObjectNull) {



            handlers1 = handlers;

            handlers1.onClick(callbackArg_0, packageObject);
        }
    }

    public static MainShopRowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MainShopRowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, layout params come from root, and attachToRoot decides whether the view
        // is added to it.
        return android.databinding.DataBindingUtil.<MainShopRowBinding>inflate(inflater, com.mivemex.weight.fast.R.layout.main_shop_row, root, attachToRoot, bindingComponent);
    }
    public static MainShopRowBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MainShopRowBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then routes through bind so the root tag is
        // verified.
        return bind(inflater.inflate(com.mivemex.weight.fast.R.layout.main_shop_row, null, false), bindingComponent);
    }
    public static MainShopRowBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MainShopRowBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from main_shop_row; a missing tag also fails the check and
        // throws RuntimeException.
        if (!"layout/main_shop_row_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainShopRowBinding(bindingComponent, view);
    }
}
