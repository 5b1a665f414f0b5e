/*
 * Turns an inflated layout's root view into its generated binding class. A layout resource id is
 * first mapped to a small local number, the number picks a switch case, and the case checks the
 * root's tag before constructing the binding; ids from elsewhere give null. getLayoutId runs the
 * other way, from a tag to a resource id, and convertBrIdToString turns a variable id into its
 * name. Both reverse tables sit in nested holder classes that are filled on first use.
 */
package com.soldeto.spartan;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldeto.spartan.databinding.CreateWorkoutNameDialogBindingImpl;
import com.soldeto.spartan.databinding.FilterRowBindingImpl;
import com.soldeto.spartan.databinding.ItemExerciseBindingImpl;
import com.soldeto.spartan.databinding.ItemWorkoutRoundBindingImpl;
import com.soldeto.spartan.databinding.ItemWorkoutRoundExerciseBindingImpl;
import com.soldeto.spartan.databinding.LangFragBindingImpl;
import com.soldeto.spartan.databinding.MainFragBindingImpl;
import com.soldeto.spartan.databinding.MainPlanCustomItemBindingImpl;
import com.soldeto.spartan.databinding.MainPlanNutritionItemBindingImpl;
import com.soldeto.spartan.databinding.MainPlanSetupCustomItemBindingImpl;
import com.soldeto.spartan.databinding.MainPlanTrainingItemBindingImpl;
import com.soldeto.spartan.databinding.MainProEndBindingImpl;
import com.soldeto.spartan.databinding.MainProFeaturesBindingImpl;
import com.soldeto.spartan.databinding.MainProFeaturesRowBindingImpl;
import com.soldeto.spartan.databinding.MainProMessageBindingImpl;
import com.soldeto.spartan.databinding.MainProTransformationBindingImpl;
import com.soldeto.spartan.databinding.MainShopFragBindingImpl;
import com.soldeto.spartan.databinding.MainShopItemBindingImpl;
import com.soldeto.spartan.databinding.MainShopSubscribeBindingImpl;
import com.soldeto.spartan.databinding.MainSubscribeBanerBindingImpl;
import com.soldeto.spartan.databinding.MainWorkoutFilterBindingImpl;
import com.soldeto.spartan.databinding.MainWorkoutHeaderBindingImpl;
import com.soldeto.spartan.databinding.MainWorkoutItemBindingImpl;
import com.soldeto.spartan.databinding.MainWorkoutUnlockBindingImpl;
import com.soldeto.spartan.databinding.PlanConflictDialogBindingImpl;
import com.soldeto.spartan.databinding.SubscribeItem4BindingImpl;
import com.soldeto.spartan.databinding.SubscribeItem4RowBindingImpl;
import com.soldeto.spartan.databinding.ToProActBindingImpl;
import com.soldeto.spartan.databinding.TutorialDialogBindingImpl;
import com.soldeto.spartan.databinding.ViewExerciseActBindingImpl;
import com.soldeto.spartan.databinding.ViewExerciseFragBindingImpl;
import com.soldeto.spartan.databinding.ViewNutritionPlanActBindingImpl;
import com.soldeto.spartan.databinding.ViewNutritionPlanFragBindingImpl;
import com.soldeto.spartan.databinding.ViewPackageActBindingImpl;
import com.soldeto.spartan.databinding.ViewPackageFragBindingImpl;
import com.soldeto.spartan.databinding.ViewTrainingPlanActBindingImpl;
import com.soldeto.spartan.databinding.ViewTrainingPlanFragBindingImpl;
import com.soldeto.spartan.databinding.ViewTrainingPlanHeaderBindingImpl;
import com.soldeto.spartan.databinding.ViewTrainingPlanItemBindingImpl;
import com.soldeto.spartan.databinding.ViewWorkoutActBindingImpl;
import com.soldeto.spartan.databinding.ViewWorkoutFragBindingImpl;
import com.soldeto.spartan.databinding.WorkoutFragBindingImpl;
import com.soldeto.spartan.databinding.WorkoutRowCircuitDescriptionBindingImpl;
import com.soldeto.spartan.databinding.WorkoutRowCurrentBindingImpl;
import com.soldeto.spartan.databinding.WorkoutRowEndBindingImpl;
import com.soldeto.spartan.databinding.WorkoutRowExerciseBindingImpl;
import com.soldeto.spartan.databinding.WorkoutRowHeaderBindingImpl;
import com.soldeto.spartan.databinding.WorkoutRowHeaderRoundBindingImpl;
import com.soldeto.spartan.databinding.WorkoutRowRestBindingImpl;
import com.soldeto.spartan.databinding.WeightDialogBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The program's data-binding mapper (as the data-binding compiler generates it): finds the binding
 * class of a layout from the root tag "layout/<name>_0". Each binding class in the build has an
 * entry.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
     * stand for a layout this mapper does not know.
     */
    private static final int LAYOUT_CREATEWORKOUTNAMEDIALOG = 1;
    private static final int LAYOUT_FILTERROW = 2;
    private static final int LAYOUT_ITEMEXERCISE = 3;
    private static final int LAYOUT_ITEMWORKOUTROUND = 4;
    private static final int LAYOUT_ITEMWORKOUTROUNDEXERCISE = 5;
    private static final int LAYOUT_LANGFRAG = 6;
    private static final int LAYOUT_MAINFRAG = 7;
    private static final int LAYOUT_MAINPLANCUSTOMITEM = 8;
    private static final int LAYOUT_MAINPLANNUTRITIONITEM = 9;
    private static final int LAYOUT_MAINPLANSETUPCUSTOMITEM = 10;
    private static final int LAYOUT_MAINPLANTRAININGITEM = 11;
    private static final int LAYOUT_MAINPROEND = 12;
    private static final int LAYOUT_MAINPROFEATURES = 13;
    private static final int LAYOUT_MAINPROFEATURESROW = 14;
    private static final int LAYOUT_MAINPROMESSAGE = 15;
    private static final int LAYOUT_MAINPROTRANSFORMATION = 16;
    private static final int LAYOUT_MAINSHOPFRAG = 17;
    private static final int LAYOUT_MAINSHOPITEM = 18;
    private static final int LAYOUT_MAINSHOPSUBSCRIBE = 19;
    private static final int LAYOUT_MAINSUBSCRIBEBANER = 20;
    private static final int LAYOUT_MAINWORKOUTFILTER = 21;
    private static final int LAYOUT_MAINWORKOUTHEADER = 22;
    private static final int LAYOUT_MAINWORKOUTITEM = 23;
    private static final int LAYOUT_MAINWORKOUTUNLOCK = 24;
    private static final int LAYOUT_PLANCONFLICTDIALOG = 25;
    private static final int LAYOUT_SUBSCRIBEITEM4 = 26;
    private static final int LAYOUT_SUBSCRIBEITEM4ROW = 27;
    private static final int LAYOUT_TOPROACT = 28;
    private static final int LAYOUT_TUTORIALDIALOG = 29;
    private static final int LAYOUT_VIEWEXERCISEACT = 30;
    private static final int LAYOUT_VIEWEXERCISEFRAG = 31;
    private static final int LAYOUT_VIEWNUTRITIONPLANACT = 32;
    private static final int LAYOUT_VIEWNUTRITIONPLANFRAG = 33;
    private static final int LAYOUT_VIEWPACKAGEACT = 34;
    private static final int LAYOUT_VIEWPACKAGEFRAG = 35;
    private static final int LAYOUT_VIEWTRAININGPLANACT = 36;
    private static final int LAYOUT_VIEWTRAININGPLANFRAG = 37;
    private static final int LAYOUT_VIEWTRAININGPLANHEADER = 38;
    private static final int LAYOUT_VIEWTRAININGPLANITEM = 39;
    private static final int LAYOUT_VIEWWORKOUTACT = 40;
    private static final int LAYOUT_VIEWWORKOUTFRAG = 41;
    /**
     * Numbers follow layout names in sort order, which is why weight_dialog (42) comes before
     * workout_frag (43).
     */
    private static final int LAYOUT_WEIGHTDIALOG = 42;
    private static final int LAYOUT_WORKOUTFRAG = 43;
    private static final int LAYOUT_WORKOUTROWCIRCUITDESCRIPTION = 44;
    private static final int LAYOUT_WORKOUTROWCURRENT = 45;
    private static final int LAYOUT_WORKOUTROWEND = 46;
    private static final int LAYOUT_WORKOUTROWEXERCISE = 47;
    private static final int LAYOUT_WORKOUTROWHEADER = 48;
    private static final int LAYOUT_WORKOUTROWHEADERROUND = 49;
    private static final int LAYOUT_WORKOUTROWREST = 50;

    /**
     * Capacity 50, one slot per local number; more entries would only make the array grow.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(50);

    static {
        // Keys are the build's R.layout ids, which are large and scattered; values are the small
        // local numbers the switch below uses.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_workout_name_dialog, LAYOUT_CREATEWORKOUTNAMEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_row, LAYOUT_FILTERROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exercise, LAYOUT_ITEMEXERCISE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_workout_round, LAYOUT_ITEMWORKOUTROUND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_workout_round_exercise, LAYOUT_ITEMWORKOUTROUNDEXERCISE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lang_frag, LAYOUT_LANGFRAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_frag, LAYOUT_MAINFRAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_plan_custom_item, LAYOUT_MAINPLANCUSTOMITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_plan_nutrition_item, LAYOUT_MAINPLANNUTRITIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_plan_setup_custom_item, LAYOUT_MAINPLANSETUPCUSTOMITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_plan_training_item, LAYOUT_MAINPLANTRAININGITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_pro_end, LAYOUT_MAINPROEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_pro_features, LAYOUT_MAINPROFEATURES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_pro_features_row, LAYOUT_MAINPROFEATURESROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_pro_message, LAYOUT_MAINPROMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_pro_transformation, LAYOUT_MAINPROTRANSFORMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_shop_frag, LAYOUT_MAINSHOPFRAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_shop_item, LAYOUT_MAINSHOPITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_shop_subscribe, LAYOUT_MAINSHOPSUBSCRIBE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_subscribe_baner, LAYOUT_MAINSUBSCRIBEBANER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_workout_filter, LAYOUT_MAINWORKOUTFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_workout_header, LAYOUT_MAINWORKOUTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_workout_item, LAYOUT_MAINWORKOUTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_workout_unlock, LAYOUT_MAINWORKOUTUNLOCK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.plan_conflict_dialog, LAYOUT_PLANCONFLICTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscribe_item_4, LAYOUT_SUBSCRIBEITEM4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscribe_item_4_row, LAYOUT_SUBSCRIBEITEM4ROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.to_pro_act, LAYOUT_TOPROACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tutorial_dialog, LAYOUT_TUTORIALDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_exercise_act, LAYOUT_VIEWEXERCISEACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_exercise_frag, LAYOUT_VIEWEXERCISEFRAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_nutrition_plan_act, LAYOUT_VIEWNUTRITIONPLANACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_nutrition_plan_frag, LAYOUT_VIEWNUTRITIONPLANFRAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_package_act, LAYOUT_VIEWPACKAGEACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_package_frag, LAYOUT_VIEWPACKAGEFRAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_training_plan_act, LAYOUT_VIEWTRAININGPLANACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_training_plan_frag, LAYOUT_VIEWTRAININGPLANFRAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_training_plan_header, LAYOUT_VIEWTRAININGPLANHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_training_plan_item, LAYOUT_VIEWTRAININGPLANITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_workout_act, LAYOUT_VIEWWORKOUTACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_workout_frag, LAYOUT_VIEWWORKOUTFRAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.workout_frag, LAYOUT_WORKOUTFRAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.workout_row_circuit_description, LAYOUT_WORKOUTROWCIRCUITDESCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.workout_row_current, LAYOUT_WORKOUTROWCURRENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.workout_row_end, LAYOUT_WORKOUTROWEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.workout_row_exercise, LAYOUT_WORKOUTROWEXERCISE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.workout_row_header, LAYOUT_WORKOUTROWHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.workout_row_header_round, LAYOUT_WORKOUTROWHEADERROUND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.workout_row_rest, LAYOUT_WORKOUTROWREST);
        // Put last though numbered 42: the order of puts does not matter, since lookups go by key.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weight_dialog, LAYOUT_WEIGHTDIALOG);
    }

    /**
     * Returns the binding for a single-root layout. Unknown layout ids give null, and a known one
     * with no tag throws RuntimeException. A known one whose tag is not exactly layout/<name>_0
     * throws IllegalArgumentException naming the layout and the tag received.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.filter_row maps to 2 and an id not in the table to 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only this mapper's layouts pass; anything else skips the tag test and reaches the null
        // at the end.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Checked once before the switch so every case compares against a non-null tag.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Case order carries no meaning; each case pairs one local number with one tag and one
            // binding class.
            switch (localizedLayoutId) {
                // The binding receives the caller's component and the root view exactly as given.
                case LAYOUT_CREATEWORKOUTNAMEDIALOG:
                    if ("layout/create_workout_name_dialog_0".equals(tag)) {
                        return new CreateWorkoutNameDialogBindingImpl(component, view);
                    }
                    // A mismatched tag throws rather than returning null, so the caller can tell
                    // it apart from an unknown layout.
                    throw new IllegalArgumentException("The tag for create_workout_name_dialog is invalid. Received: " + tag);
                // A filter_row root tagged layout/filter_row_0 goes 2, then case LAYOUT_FILTERROW,
                // then new FilterRowBindingImpl; the same root with any other tag throws here
                // instead.
                case LAYOUT_FILTERROW:
                    if ("layout/filter_row_0".equals(tag)) {
                        return new FilterRowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for filter_row is invalid. Received: " + tag);
                case LAYOUT_ITEMEXERCISE:
                    if ("layout/item_exercise_0".equals(tag)) {
                        return new ItemExerciseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_exercise is invalid. Received: " + tag);
                case LAYOUT_ITEMWORKOUTROUND:
                    if ("layout/item_workout_round_0".equals(tag)) {
                        return new ItemWorkoutRoundBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_workout_round is invalid. Received: " + tag);
                // The test is an exact equals, so item_workout_round's tag never matches this case
                // and item_workout_round_exercise's never matches that one.
                case LAYOUT_ITEMWORKOUTROUNDEXERCISE:
                    if ("layout/item_workout_round_exercise_0".equals(tag)) {
                        return new ItemWorkoutRoundExerciseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_workout_round_exercise is invalid. Received: " + tag);
                case LAYOUT_LANGFRAG:
                    if ("layout/lang_frag_0".equals(tag)) {
                        return new LangFragBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for lang_frag is invalid. Received: " + tag);
                case LAYOUT_MAINFRAG:
                    if ("layout/main_frag_0".equals(tag)) {
                        return new MainFragBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for main_frag is invalid. Received: " + tag);
                case LAYOUT_MAINPLANCUSTOMITEM:
                    if ("layout/main_plan_custom_item_0".equals(tag)) {
                        return new MainPlanCustomItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for main_plan_custom_item is invalid. Received: " + tag);
                case LAYOUT_MAINPLANNUTRITIONITEM:
                    if ("layout/main_plan_nutrition_item_0".equals(tag)) {
                        return new MainPlanNutritionItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for main_plan_nutrition_item is invalid. Received: " + tag);
                // main_plan_setup_custom_item and main_plan_custom_item are separate layouts with
                // separate cases and tags.
                case LAYOUT_MAINPLANSETUPCUSTOMITEM:
                    if ("layout/main_plan_setup_custom_item_0".equals(tag)) {
                        return new MainPlanSetupCustomItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for main_plan_setup_custom_item is invalid. Received: " + tag);
                case LAYOUT_MAINPLANTRAININGITEM:
                    if ("layout/main_plan_training_item_0".equals(tag)) {
                        return new MainPlanTrainingItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for main_plan_training_item is invalid. Received: " + tag);
                case LAYOUT_MAINPROEND:
                    if ("layout/main_pro_end_0".equals(tag)) {
                        return new MainProEndBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for main_pro_end is invalid. Received: " + tag);
                case LAYOUT_MAINPROFEATURES:
                    if ("layout/main_pro_features_0".equals(tag)) {
                        return new MainProFeaturesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for main_pro_features is invalid. Received: " + tag);
                // main_pro_features_row and main_pro_features differ only by a suffix; the exact
                // tag comparison keeps their roots apart.
                case LAYOUT_MAINPROFEATURESROW:
                    if ("layout/main_pro_features_row_0".equals(tag)) {
                        return new MainProFeaturesRowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for main_pro_features_row is invalid. Received: " + tag);
                case LAYOUT_MAINPROMESSAGE:
                    if ("layout/main_pro_message_0".equals(tag)) {
                        return new MainProMessageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for main_pro_message is invalid. Received: " + tag);
                case LAYOUT_MAINPROTRANSFORMATION:
                    if ("layout/main_pro_transformation_0".equals(tag)) {
                        return new MainProTransformationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for main_pro_transformation is invalid. Received: " + tag);
                case LAYOUT_MAINSHOPFRAG:
                    if ("layout/main_shop_frag_0".equals(tag)) {
                        return new MainShopFragBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for main_shop_frag is invalid. Received: " + tag);
                case LAYOUT_MAINSHOPITEM:
                    if ("layout/main_shop_item_0".equals(tag)) {
                        return new MainShopItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for main_shop_item is invalid. Received: " + tag);
                case LAYOUT_MAINSHOPSUBSCRIBE:
                    if ("layout/main_shop_subscribe_0".equals(tag)) {
                        return new MainShopSubscribeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for main_shop_subscribe is invalid. Received: " + tag);
                case LAYOUT_MAINSUBSCRIBEBANER:
                    if ("layout/main_subscribe_baner_0".equals(tag)) {
                        return new MainSubscribeBanerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for main_subscribe_baner is invalid. Received: " + tag);
                case LAYOUT_MAINWORKOUTFILTER:
                    if ("layout/main_workout_filter_0".equals(tag)) {
                        return new MainWorkoutFilterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for main_workout_filter is invalid. Received: " + tag);
                case LAYOUT_MAINWORKOUTHEADER:
                    if ("layout/main_workout_header_0".equals(tag)) {
                        return new MainWorkoutHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for main_workout_header is invalid. Received: " + tag);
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
                case LAYOUT_PLANCONFLICTDIALOG:
                    if ("layout/plan_conflict_dialog_0".equals(tag)) {
                        return new PlanConflictDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for plan_conflict_dialog is invalid. Received: " + tag);
                // The _0 suffix follows the whole name, digits included: subscribe_item_4 expects
                // layout/subscribe_item_4_0.
                case LAYOUT_SUBSCRIBEITEM4:
                    if ("layout/subscribe_item_4_0".equals(tag)) {
                        return new SubscribeItem4BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for subscribe_item_4 is invalid. Received: " + tag);
                // Likewise subscribe_item_4_row expects layout/subscribe_item_4_row_0, never
                // subscribe_item_4's tag.
                case LAYOUT_SUBSCRIBEITEM4ROW:
                    if ("layout/subscribe_item_4_row_0".equals(tag)) {
                        return new SubscribeItem4RowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for subscribe_item_4_row is invalid. Received: " + tag);
                // Layouts named for activities, fragments, rows and dialogs all go through the
                // same check; nothing here depends on where the view is used.
                case LAYOUT_TOPROACT:
                    if ("layout/to_pro_act_0".equals(tag)) {
                        return new ToProActBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for to_pro_act is invalid. Received: " + tag);
                case LAYOUT_TUTORIALDIALOG:
                    if ("layout/tutorial_dialog_0".equals(tag)) {
                        return new TutorialDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tutorial_dialog is invalid. Received: " + tag);
                case LAYOUT_VIEWEXERCISEACT:
                    if ("layout/view_exercise_act_0".equals(tag)) {
                        return new ViewExerciseActBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_exercise_act is invalid. Received: " + tag);
                case LAYOUT_VIEWEXERCISEFRAG:
                    if ("layout/view_exercise_frag_0".equals(tag)) {
                        return new ViewExerciseFragBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_exercise_frag is invalid. Received: " + tag);
                case LAYOUT_VIEWNUTRITIONPLANACT:
                    if ("layout/view_nutrition_plan_act_0".equals(tag)) {
                        return new ViewNutritionPlanActBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_nutrition_plan_act is invalid. Received: " + tag);
                case LAYOUT_VIEWNUTRITIONPLANFRAG:
                    if ("layout/view_nutrition_plan_frag_0".equals(tag)) {
                        return new ViewNutritionPlanFragBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_nutrition_plan_frag is invalid. Received: " + tag);
                case LAYOUT_VIEWPACKAGEACT:
                    if ("layout/view_package_act_0".equals(tag)) {
                        return new ViewPackageActBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_package_act is invalid. Received: " + tag);
                case LAYOUT_VIEWPACKAGEFRAG:
                    if ("layout/view_package_frag_0".equals(tag)) {
                        return new ViewPackageFragBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_package_frag is invalid. Received: " + tag);
                case LAYOUT_VIEWTRAININGPLANACT:
                    if ("layout/view_training_plan_act_0".equals(tag)) {
                        return new ViewTrainingPlanActBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_training_plan_act is invalid. Received: " + tag);
                case LAYOUT_VIEWTRAININGPLANFRAG:
                    if ("layout/view_training_plan_frag_0".equals(tag)) {
                        return new ViewTrainingPlanFragBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_training_plan_frag is invalid. Received: " + tag);
                case LAYOUT_VIEWTRAININGPLANHEADER:
                    if ("layout/view_training_plan_header_0".equals(tag)) {
                        return new ViewTrainingPlanHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_training_plan_header is invalid. Received: " + tag);
                case LAYOUT_VIEWTRAININGPLANITEM:
                    if ("layout/view_training_plan_item_0".equals(tag)) {
                        return new ViewTrainingPlanItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_training_plan_item is invalid. Received: " + tag);
                case LAYOUT_VIEWWORKOUTACT:
                    if ("layout/view_workout_act_0".equals(tag)) {
                        return new ViewWorkoutActBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_workout_act is invalid. Received: " + tag);
                case LAYOUT_VIEWWORKOUTFRAG:
                    if ("layout/view_workout_frag_0".equals(tag)) {
                        return new ViewWorkoutFragBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_workout_frag is invalid. Received: " + tag);
                // From here the workout_* cases follow in local-number order, and weight_dialog's
                // case comes after them.
                case LAYOUT_WORKOUTFRAG:
                    if ("layout/workout_frag_0".equals(tag)) {
                        return new WorkoutFragBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for workout_frag is invalid. Received: " + tag);
                case LAYOUT_WORKOUTROWCIRCUITDESCRIPTION:
                    if ("layout/workout_row_circuit_description_0".equals(tag)) {
                        return new WorkoutRowCircuitDescriptionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for workout_row_circuit_description is invalid. Received: " + tag);
                case LAYOUT_WORKOUTROWCURRENT:
                    if ("layout/workout_row_current_0".equals(tag)) {
                        return new WorkoutRowCurrentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for workout_row_current is invalid. Received: " + tag);
                case LAYOUT_WORKOUTROWEND:
                    if ("layout/workout_row_end_0".equals(tag)) {
                        return new WorkoutRowEndBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for workout_row_end is invalid. Received: " + tag);
                case LAYOUT_WORKOUTROWEXERCISE:
                    if ("layout/workout_row_exercise_0".equals(tag)) {
                        return new WorkoutRowExerciseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for workout_row_exercise is invalid. Received: " + tag);
                case LAYOUT_WORKOUTROWHEADER:
                    if ("layout/workout_row_header_0".equals(tag)) {
                        return new WorkoutRowHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for workout_row_header is invalid. Received: " + tag);
                // workout_row_header_round and workout_row_header are distinct layouts; neither
                // tag passes the other's equals test.
                case LAYOUT_WORKOUTROWHEADERROUND:
                    if ("layout/workout_row_header_round_0".equals(tag)) {
                        return new WorkoutRowHeaderRoundBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for workout_row_header_round is invalid. Received: " + tag);
                case LAYOUT_WORKOUTROWREST:
                    if ("layout/workout_row_rest_0".equals(tag)) {
                        return new WorkoutRowRestBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for workout_row_rest is invalid. Received: " + tag);
                // weight_dialog's case sits last although its number, 42, lies between
                // view_workout_frag's and workout_frag's.
                case LAYOUT_WEIGHTDIALOG:
                    if ("layout/weight_dialog_0".equals(tag)) {
                        return new WeightDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for weight_dialog is invalid. Received: " + tag);
            }
        }
        // Reached for ids outside the lookup table; the tag is not read then.
        return null;
    }

    /**
     * Always null here, whatever views or id are passed.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // no merge layouts
        return null;
    }

    /**
     * Tag to layout id, the reverse of the switch: "layout/main_frag_0" gives R.layout.main_frag,
     * while a null tag or one not in the table gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The nested class's static map is built the first time this line runs, not when the
        // mapper loads.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Variable id to name through InnerBrLookup, so BR.name becomes "name"; an id with no entry
     * there gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Lists the mappers this one relies on: the library's base-adapters mapper, created anew on
     * each call.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 for the single dependency.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder class: its table is filled on first access to sKeys, so a program that never asks for
     * names never builds it.
     */
    private static class InnerBrLookup {
        /**
         * Sized for the 27 names put below.
         */
        static final SparseArray<String> sKeys = new SparseArray<>(27);

        static {
            // Keys are the BR constants, so the table follows any renumbering; values are the
            // variable names as written.
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.best, "best");
            sKeys.put(BR.currentDay, "currentDay");
            sKeys.put(BR.description, "description");
            sKeys.put(BR.duration, "duration");
            sKeys.put(BR.exercise, "exercise");
            sKeys.put(BR.exerciseDetails, "exerciseDetails");
            sKeys.put(BR.exercises, "exercises");
            sKeys.put(BR.from, "from");
            sKeys.put(BR.image, "image");
            sKeys.put(BR.item, "item");
            sKeys.put(BR.items, "items");
            sKeys.put(BR.listener, "listener");
            sKeys.put(BR.months, "months");
            sKeys.put(BR.name, "name");
            sKeys.put(BR.packageItem, "packageItem");
            sKeys.put(BR.plan, "plan");
            sKeys.put(BR.position, "position");
            sKeys.put(BR.price, "price");
            sKeys.put(BR.skuDetails, "skuDetails");
            sKeys.put(BR.text, "text");
            sKeys.put(BR.title, "title");
            sKeys.put(BR.type, "type");
            sKeys.put(BR.viewModel, "viewModel");
            sKeys.put(BR.viewmodel, "viewmodel");
            sKeys.put(BR.workout, "workout");
            sKeys.put(BR.workoutsFilter, "workoutsFilter");
        }
    }

    /**
     * Holder for the tag-to-layout table, built the first time getLayoutId needs it.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Initial capacity 42, matching the entries below.
         */
        static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<>(42);

        static {
            // Keys are the exact root tags and values the R.layout ids; a tag not listed here
            // yields 0 from getLayoutId.
            sKeys.put("layout/create_workout_name_dialog_0", R.layout.create_workout_name_dialog);
            sKeys.put("layout/filter_row_0", R.layout.filter_row);
            sKeys.put("layout/item_exercise_0", R.layout.item_exercise);
            sKeys.put("layout/item_workout_round_0", R.layout.item_workout_round);
            sKeys.put("layout/item_workout_round_exercise_0", R.layout.item_workout_round_exercise);
            sKeys.put("layout/lang_frag_0", R.layout.lang_frag);
            sKeys.put("layout/main_frag_0", R.layout.main_frag);
            sKeys.put("layout/main_plan_custom_item_0", R.layout.main_plan_custom_item);
            sKeys.put("layout/main_plan_nutrition_item_0", R.layout.main_plan_nutrition_item);
            sKeys.put("layout/main_plan_setup_custom_item_0", R.layout.main_plan_setup_custom_item);
            sKeys.put("layout/main_plan_training_item_0", R.layout.main_plan_training_item);
            sKeys.put("layout/main_pro_end_0", R.layout.main_pro_end);
            sKeys.put("layout/main_pro_features_0", R.layout.main_pro_features);
            sKeys.put("layout/main_pro_features_row_0", R.layout.main_pro_features_row);
            sKeys.put("layout/main_pro_message_0", R.layout.main_pro_message);
            sKeys.put("layout/main_pro_transformation_0", R.layout.main_pro_transformation);
            sKeys.put("layout/main_shop_frag_0", R.layout.main_shop_frag);
            sKeys.put("layout/main_shop_item_0", R.layout.main_shop_item);
            sKeys.put("layout/main_shop_subscribe_0", R.layout.main_shop_subscribe);
            sKeys.put("layout/main_subscribe_baner_0", R.layout.main_subscribe_baner);
            sKeys.put("layout/main_workout_filter_0", R.layout.main_workout_filter);
            sKeys.put("layout/main_workout_header_0", R.layout.main_workout_header);
            sKeys.put("layout/main_workout_item_0", R.layout.main_workout_item);
            sKeys.put("layout/main_workout_unlock_0", R.layout.main_workout_unlock);
            sKeys.put("layout/plan_conflict_dialog_0", R.layout.plan_conflict_dialog);
            sKeys.put("layout/subscribe_item_4_0", R.layout.subscribe_item_4);
            sKeys.put("layout/subscribe_item_4_row_0", R.layout.subscribe_item_4_row);
            sKeys.put("layout/to_pro_act_0", R.layout.to_pro_act);
            sKeys.put("layout/tutorial_dialog_0", R.layout.tutorial_dialog);
            sKeys.put("layout/view_exercise_act_0", R.layout.view_exercise_act);
            sKeys.put("layout/view_exercise_frag_0", R.layout.view_exercise_frag);
            sKeys.put("layout/view_nutrition_plan_act_0", R.layout.view_nutrition_plan_act);
            sKeys.put("layout/view_nutrition_plan_frag_0", R.layout.view_nutrition_plan_frag);
            sKeys.put("layout/view_package_act_0", R.layout.view_package_act);
            sKeys.put("layout/view_package_frag_0", R.layout.view_package_frag);
            sKeys.put("layout/view_training_plan_act_0", R.layout.view_training_plan_act);
            sKeys.put("layout/view_training_plan_frag_0", R.layout.view_training_plan_frag);
            sKeys.put("layout/view_training_plan_header_0", R.layout.view_training_plan_header);
            sKeys.put("layout/view_training_plan_item_0", R.layout.view_training_plan_item);
            sKeys.put("layout/view_workout_act_0", R.layout.view_workout_act);
            sKeys.put("layout/view_workout_frag_0", R.layout.view_workout_frag);
            sKeys.put("layout/weight_dialog_0", R.layout.weight_dialog);
        }
    }
}
