package com.soldeto.spartan;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldeto.spartan.databinding.MainPlanNutritionItemBindingImpl;
import com.soldeto.spartan.databinding.MainWorkoutItemBindingImpl;
import com.soldeto.spartan.databinding.MainWorkoutUnlockBindingImpl;
import com.soldeto.spartan.databinding.TutorialDialogBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The program's data-binding mapper (as the data-binding compiler generates it): finds the binding
 * class of a layout from the root tag "layout/<name>_0". Each binding class in the build has an
 * entry.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_MAINPLANNUTRITIONITEM = 1;
    private static final int LAYOUT_MAINWORKOUTITEM = 2;
    private static final int LAYOUT_MAINWORKOUTUNLOCK = 3;
    private static final int LAYOUT_TUTORIALDIALOG = 4;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_plan_nutrition_item, LAYOUT_MAINPLANNUTRITIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_workout_item, LAYOUT_MAINWORKOUTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_workout_unlock, LAYOUT_MAINWORKOUTUNLOCK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tutorial_dialog, LAYOUT_TUTORIALDIALOG);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_MAINPLANNUTRITIONITEM:
                    if ("layout/main_plan_nutrition_item_0".equals(tag)) {
                        return new MainPlanNutritionItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for main_plan_nutrition_item is invalid. Received: " + tag);
                case LAYOUT_MAINWORKOUTITEM:
                    if ("layout/main_workout_item_0".equals(tag)) {
                        return new MainWorkoutItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for main_workout_item is invalid. Received: " + tag);
                case LAYOUT_MAINWORKOUTUNLOCK:
                    if ("layout/main_workout_unlock_0".equals(tag)) {
                        return new MainWorkoutUnlockBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for main_workout_unlock is invalid. Received: " + tag);
                case LAYOUT_TUTORIALDIALOG:
                    if ("layout/tutorial_dialog_0".equals(tag)) {
                        return new TutorialDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tutorial_dialog is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // no merge layouts
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(21);

        static {
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.best, "best");
            sKeys.put(BR.currentDay, "currentDay");
            sKeys.put(BR.description, "description");
            sKeys.put(BR.duration, "duration");
            sKeys.put(BR.exercise, "exercise");
            sKeys.put(BR.exerciseDetails, "exerciseDetails");
            sKeys.put(BR.from, "from");
            sKeys.put(BR.image, "image");
            sKeys.put(BR.item, "item");
            sKeys.put(BR.items, "items");
            sKeys.put(BR.listener, "listener");
            sKeys.put(BR.months, "months");
            sKeys.put(BR.plan, "plan");
            sKeys.put(BR.position, "position");
            sKeys.put(BR.skuDetails, "skuDetails");
            sKeys.put(BR.title, "title");
            sKeys.put(BR.type, "type");
            sKeys.put(BR.viewModel, "viewModel");
            sKeys.put(BR.viewmodel, "viewmodel");
            sKeys.put(BR.workout, "workout");
        }
    }

    private static class InnerLayoutIdLookup {
        static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<>(4);

        static {
            sKeys.put("layout/main_plan_nutrition_item_0", R.layout.main_plan_nutrition_item);
            sKeys.put("layout/main_workout_item_0", R.layout.main_workout_item);
            sKeys.put("layout/main_workout_unlock_0", R.layout.main_workout_unlock);
            sKeys.put("layout/tutorial_dialog_0", R.layout.tutorial_dialog);
        }
    }
}
