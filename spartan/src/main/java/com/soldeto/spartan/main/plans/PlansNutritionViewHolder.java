/*
 * Holder for a nutrition plan card. It binds the Plan to its layout, clips the image and lock
 * overlay to their outlines, and sets the name's typeface from a bundled font.
 */
package com.soldeto.spartan.main.plans;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;

import com.soldeto.spartan.data.Plan;
import com.soldeto.spartan.databinding.MainPlanNutritionItemBinding;
import com.soldeto.spartan.util.recycler_view.BaseRecyclerListener;
import com.soldeto.spartan.util.recycler_view.BaseViewHolder;

public class PlansNutritionViewHolder extends BaseViewHolder<Plan, PlansAdapter,
        BaseRecyclerListener<Plan>> {
    private MainPlanNutritionItemBinding mBinding;

    public PlansNutritionViewHolder(PlansAdapter adapter,
                                    MainPlanNutritionItemBinding binding,
                                    BaseRecyclerListener<Plan> listener) {
        super(adapter, binding.getRoot(), listener);

        mBinding = binding;

        // Without a listener the card takes no clicks; with one, the Plan is fetched by adapter
        // position at click time.
        if (listener != null) {
            itemView.setOnClickListener(view -> listener.onItemClick((Plan) adapter.getItem(getAdapterPosition()), view));
        }

        // setClipToOutline exists only from API 21, so older devices show these views unclipped.
        if (Build.VERSION.SDK_INT >= 21) {
            mBinding.image.setClipToOutline(true);
            mBinding.vLock.setClipToOutline(true);
        }

        // The font is loaded from assets again for every holder created.
        Typeface fontRegular = Typeface.createFromAsset(itemView.getContext().getAssets(), "font/TitilliumWeb-BoldItalic.ttf");
        mBinding.tvName.setTypeface(fontRegular);
    }

    @Override
    public void onBind(Plan item, Context context) {
        mBinding.setPlan(item);
    }
}
