/*
 * Connects the data-binding runtime to this app's fourteen bound layouts. getLayoutId turns a root
 * view's tag string into a layout resource id, and getDataBinder turns a layout id and a view into
 * a binding object by handing the view to that layout's generated binding class. The two switches
 * list the same fourteen layouts and must be kept in step: if getLayoutId maps a tag to an id that
 * getDataBinder lacks, the binding comes back null. convertBrIdToString answers from the fixed
 * BR_NAMES table. No state is held beyond that table, so the methods can be called in any order.
 */
package android.databinding;

import android.view.View;

import com.mivemex.weight.fast.R;
import com.mivemex.weight.fast.databinding.ExerciseFilterTagBinding;
import com.mivemex.weight.fast.databinding.MainExercisesRowBinding;
import com.mivemex.weight.fast.databinding.MainLogsBadgeRowBinding;
import com.mivemex.weight.fast.databinding.MainLogsRowBinding;
import com.mivemex.weight.fast.databinding.MainShopRowBinding;
import com.mivemex.weight.fast.databinding.MainWorkoutsRowBinding;
import com.mivemex.weight.fast.databinding.NutritionPlanRowBinding;
import com.mivemex.weight.fast.databinding.TagBinding;
import com.mivemex.weight.fast.databinding.TrainingPlanRowBinding;
import com.mivemex.weight.fast.databinding.ViewNutritionPlanBinding;
import com.mivemex.weight.fast.databinding.ViewShopItemBinding;
import com.mivemex.weight.fast.databinding.ViewTrainingPlanBinding;
import com.mivemex.weight.fast.databinding.ViewTrainingPlanWorkoutRowBinding;
import com.mivemex.weight.fast.databinding.WorkoutRoundExerciseRowBinding;

/**
 * Maps this app's data-binding layouts to their binding classes (normally generated).
 * DataBindingUtil creates it by this name. Each bind checks the root tag "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * convertBrIdToString reads this array by position, so the name at position i is the answer
     * for id i. For example, id 0 gives "_all", id 3 gives "handlers" and id 8 gives
     * "workoutObject". Reordering the array or inserting a name changes the answer for every later
     * id.
     */
    private static final String[] BR_NAMES = {"_all", "badgeObject", "exerciseObject", "handlers",
            "logObject", "packageObject", "planObject", "tagObject", "workoutObject"};

    /**
     * Each known layout id goes to its binding class's static bind(view, component), with the
     * component passed through unchanged. An id outside this app's bound layouts falls out of the
     * switch.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.exercise_filter_tag:
                return ExerciseFilterTagBinding.bind(view, bindingComponent);
            case R.layout.main_exercises_row:
                return MainExercisesRowBinding.bind(view, bindingComponent);
            case R.layout.main_logs_badge_row:
                return MainLogsBadgeRowBinding.bind(view, bindingComponent);
            case R.layout.main_logs_row:
                return MainLogsRowBinding.bind(view, bindingComponent);
            case R.layout.main_shop_row:
                return MainShopRowBinding.bind(view, bindingComponent);
            case R.layout.main_workouts_row:
                return MainWorkoutsRowBinding.bind(view, bindingComponent);
            case R.layout.nutrition_plan_row:
                return NutritionPlanRowBinding.bind(view, bindingComponent);
            case R.layout.tag:
                return TagBinding.bind(view, bindingComponent);
            case R.layout.training_plan_row:
                return TrainingPlanRowBinding.bind(view, bindingComponent);
            case R.layout.view_nutrition_plan:
                return ViewNutritionPlanBinding.bind(view, bindingComponent);
            case R.layout.view_shop_item:
                return ViewShopItemBinding.bind(view, bindingComponent);
            case R.layout.view_training_plan:
                return ViewTrainingPlanBinding.bind(view, bindingComponent);
            case R.layout.view_training_plan_workout_row:
                return ViewTrainingPlanWorkoutRowBinding.bind(view, bindingComponent);
            case R.layout.workout_round_exercise_row:
                return WorkoutRoundExerciseRowBinding.bind(view, bindingComponent);
        }
        // Unknown layout ids give null rather than throwing, and this includes 0 from
        // getLayoutId's no-match case.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // No layout of this app has a merge root, so none binds several root views.
        return null;
    }

    /**
     * Inverse of getDataBinder's cases: the tag "layout/main_logs_row_0" gives
     * R.layout.main_logs_row. Only the "_0" suffix is listed, so "layout/main_logs_row_1" or any
     * other text gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // Checked first because a switch on a null String throws NullPointerException.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/exercise_filter_tag_0":
                return R.layout.exercise_filter_tag;
            case "layout/main_exercises_row_0":
                return R.layout.main_exercises_row;
            case "layout/main_logs_badge_row_0":
                return R.layout.main_logs_badge_row;
            case "layout/main_logs_row_0":
                return R.layout.main_logs_row;
            case "layout/main_shop_row_0":
                return R.layout.main_shop_row;
            case "layout/main_workouts_row_0":
                return R.layout.main_workouts_row;
            case "layout/nutrition_plan_row_0":
                return R.layout.nutrition_plan_row;
            case "layout/tag_0":
                return R.layout.tag;
            case "layout/training_plan_row_0":
                return R.layout.training_plan_row;
            case "layout/view_nutrition_plan_0":
                return R.layout.view_nutrition_plan;
            case "layout/view_shop_item_0":
                return R.layout.view_shop_item;
            case "layout/view_training_plan_0":
                return R.layout.view_training_plan;
            case "layout/view_training_plan_workout_row_0":
                return R.layout.view_training_plan_workout_row;
            case "layout/workout_round_exercise_row_0":
                return R.layout.workout_round_exercise_row;
        }
        // 0 is never a valid resource id, so it can stand for "no match"; getDataBinder has no
        // case for it.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Bounds are checked on both sides, so -1 or 9 gives null instead of an
        // ArrayIndexOutOfBoundsException.
        return id >= 0 && id < BR_NAMES.length ? BR_NAMES[id] : null;
    }
}
