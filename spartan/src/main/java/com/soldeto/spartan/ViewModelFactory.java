/*
 * Builds each screen's view model with the repositories it needs and hands it out scoped to a
 * FragmentActivity. obtainViewModel makes a factory over the application and asks the activity's
 * ViewModelProvider for the class. The provider calls create only when the activity's store has no
 * instance of that class yet, so later calls, from the activity or any of its fragments, get the
 * same object. create maps each known class to its constructor, and any class not listed fails.
 */
package com.soldeto.spartan;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.soldeto.spartan.data.source.WorkoutRepository;
import com.soldeto.spartan.auth.AuthViewModel;
import com.soldeto.spartan.images.ImagesViewModel;
import com.soldeto.spartan.lang.LangViewModel;
import com.soldeto.spartan.create_workout.exercises.ChooseExercisesViewModel;
import com.soldeto.spartan.create_workout.workout.EditWorkoutViewModel;
import com.soldeto.spartan.main.MainBaseViewModel;
import com.soldeto.spartan.main.exercises.ExercisesViewModel;
import com.soldeto.spartan.main.plans.PlansViewModel;
import com.soldeto.spartan.main.shop.ShopViewModel;
import com.soldeto.spartan.main.workouts.WorkoutsViewModel;
import com.soldeto.spartan.view_exercise.ViewExerciseViewModel;
import com.soldeto.spartan.view_nutrition_plan.ViewNutritionPlanViewModel;
import com.soldeto.spartan.view_package.ViewPackageViewModel;
import com.soldeto.spartan.view_training_plan.ViewTrainingPlanViewModel;
import com.soldeto.spartan.workout.WorkoutViewModel;
import com.soldeto.spartan.view_workout.ViewWorkoutViewModel;

/**
 * Makes the view models with their repositories. A view model belongs to its activity, so the
 * activity and its fragments share it.
 */
public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * Every view model gets the application, not the activity, so a view model kept across
     * rotation holds no destroyed activity.
     */
    private final Application mApplication;

    /**
     * Private: instances come only from obtainViewModel.
     */
    private ViewModelFactory(Application application) {
        mApplication = application;
    }

    public static <T extends ViewModel> T obtainViewModel(FragmentActivity activity, Class<T> viewModelClass) {
        // Making a new factory on each call costs little. The activity's ViewModelStore survives
        // configuration changes and returns the stored view model, ignoring this factory once one
        // exists.
        return new ViewModelProvider(activity, new ViewModelFactory(activity.getApplication())).get(viewModelClass);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Classes are matched with ==, so a subclass of a listed view model does not match and
        // ends in the exception below.
        if (modelClass == ExercisesViewModel.class) {
            return (T) new ExercisesViewModel(mApplication, Injection.provideExerciseRepository(mApplication));
        } else if (modelClass == WorkoutsViewModel.class) {
            return (T) new WorkoutsViewModel(mApplication, Injection.provideAsyncWorkoutRepository(mApplication));
        } else if (modelClass == PlansViewModel.class) {
            return (T) new PlansViewModel(mApplication, Injection.providePlanRepository(mApplication));
        } else if (modelClass == ShopViewModel.class) {
            return (T) new ShopViewModel(mApplication, Injection.providePackageRepository(mApplication),
                    Injection.provideSharedPrefManager(mApplication));
        } else if (modelClass == ViewExerciseViewModel.class) {
            return (T) new ViewExerciseViewModel(mApplication, Injection.provideExerciseRepository(mApplication));
        } else if (modelClass == ViewNutritionPlanViewModel.class) {
            return (T) new ViewNutritionPlanViewModel(mApplication, Injection.providePlanRepository(mApplication));
        } else if (modelClass == ViewPackageViewModel.class) {
            return (T) new ViewPackageViewModel(mApplication, Injection.providePackageRepository(mApplication));
        } else if (modelClass == ViewTrainingPlanViewModel.class) {
            return (T) new ViewTrainingPlanViewModel(mApplication, Injection.providePlanRepository(mApplication),
                    Injection.provideSharedPrefManager(mApplication));
        } else if (modelClass == WorkoutViewModel.class) {
            // WorkoutViewModel gets a WorkoutRepository built here rather than one from Injection,
            // so each such view model has its own new repository.
            return (T) new WorkoutViewModel(mApplication, new WorkoutRepository(mApplication));
        } else if (modelClass == ChooseExercisesViewModel.class) {
            return (T) new ChooseExercisesViewModel(mApplication, Injection.provideExerciseRepository(mApplication));
        } else if (modelClass == EditWorkoutViewModel.class) {
            return (T) new EditWorkoutViewModel(mApplication, Injection.provideAsyncWorkoutRepository(mApplication));
        } else if (modelClass == MainBaseViewModel.class) {
            // These four view models take only the application; AuthViewModel, for one, builds its
            // own UserRepository.
            return (T) new MainBaseViewModel(mApplication);
        } else if (modelClass == AuthViewModel.class) {
            return (T) new AuthViewModel(mApplication);
        } else if (modelClass == LangViewModel.class) {
            return (T) new LangViewModel(mApplication);
        } else if (modelClass == ViewWorkoutViewModel.class) {
            return (T) new ViewWorkoutViewModel(mApplication, Injection.provideAsyncWorkoutRepository(mApplication),
                    Injection.provideLogRepository(mApplication));
        } else if (modelClass == ImagesViewModel.class) {
            return (T) new ImagesViewModel(mApplication);
        }
        // A new view model needs a branch above. Without one, the first obtainViewModel for it
        // throws here, with the class's full name in the message.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
