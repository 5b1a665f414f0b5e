/*
 * Holder for a training plan card. It is set up like the nutrition holder but also clips the
 * gradient progress view, and it is typed on the generic adapter, so any
 * GenericRecyclerViewAdapter can host it.
 */
package com.soldeto.spartan.main.plans;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;

import com.soldeto.spartan.data.Plan;
import com.soldeto.spartan.databinding.MainPlanTrainingItemBinding;
import com.soldeto.spartan.util.recycler_view.BaseRecyclerListener;
import com.soldeto.spartan.util.recycler_view.BaseViewHolder;
import com.soldeto.spartan.util.recycler_view.GenericRecyclerViewAdapter;

public class PlansTrainingViewHolder extends BaseViewHolder<Plan, GenericRecyclerViewAdapter,
        BaseRecyclerListener<Plan>> {

    private MainPlanTrainingItemBinding mBinding;

    public PlansTrainingViewHolder(GenericRecyclerViewAdapter adapter,
                                   MainPlanTrainingItemBinding binding,
                                   BaseRecyclerListener<Plan> listener) {
        super(adapter, binding.getRoot(), listener);

        mBinding = binding;

        // Clicks are wired only when a listener is given, and the item at the clicked position is
        // cast to Plan.
        if (listener != null) {
            itemView.setOnClickListener(view -> listener.onItemClick((Plan) adapter.getItem(getAdapterPosition()), view));
        }

        // Clipping to outlines is available only from API 21, so earlier devices skip all three
        // calls.
        if (Build.VERSION.SDK_INT >= 21) {
            mBinding.image.setClipToOutline(true);
            mBinding.vLock.setClipToOutline(true);
            mBinding.vGradiantProgress.setClipToOutline(true);
        }

        // A typeface is created from the asset file each time a holder is built.
        Typeface fontRegular = Typeface.createFromAsset(itemView.getContext().getAssets(), "font/TitilliumWeb-BoldItalic.ttf");
        mBinding.tvName.setTypeface(fontRegular);
    }

    @Override
    public void onBind(Plan item, Context context) {
        mBinding.setPlan(item);
    }
}
