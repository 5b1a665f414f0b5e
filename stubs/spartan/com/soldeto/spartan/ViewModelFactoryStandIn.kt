// Stand-in for the program's own ViewModelFactory (spartan/src/main/java/.../ViewModelFactory.java),
// which stays out of the build until the tab view models join it. It makes only the exercise
// screen's view model, as the real one must. Delete this file when the real one enters the build,
// and give the real create() the ViewExerciseViewModel branch below.
package com.soldeto.spartan

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.soldeto.spartan.view_exercise.ViewExerciseViewModel

class ViewModelFactory private constructor(private val application: Application) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        ViewExerciseViewModel::class.java -> ViewExerciseViewModel(application, Injection.provideExerciseRepository(application)) as T
        else -> throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }

    companion object {
        @JvmStatic
        fun <T : ViewModel> obtainViewModel(activity: FragmentActivity, viewModelClass: Class<T>): T =
            ViewModelProvider(activity, ViewModelFactory(activity.application)).get(viewModelClass)
    }
}
