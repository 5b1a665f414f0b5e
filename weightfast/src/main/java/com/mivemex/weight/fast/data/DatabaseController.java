/*
 * Keeps a single shared set of table-access objects built over one DBHelper, so all callers use
 * the same helper and the same method objects. getInstance builds the instance on its first call.
 * The constructor creates the helper first, then the access objects in dependency order, passing
 * earlier ones into later ones. The getters hand those objects out unchanged.
 */
package com.mivemex.weight.fast.data;

import android.content.Context;
import android.support.annotation.NonNull;

import com.mivemex.weight.fast.data.Methods.Exercises.ExerciseMethods;
import com.mivemex.weight.fast.data.Methods.Exercises.ExerciseTagMethods;
import com.mivemex.weight.fast.data.Methods.Logs.LogMethods;
import com.mivemex.weight.fast.data.Methods.Packages.PackageMethods;
import com.mivemex.weight.fast.data.Methods.Packages.PackagePlanMethods;
import com.mivemex.weight.fast.data.Methods.Packages.PackageTagMethods;
import com.mivemex.weight.fast.data.Methods.Plans.NutritionPlanMethods;
import com.mivemex.weight.fast.data.Methods.Plans.PlanMethods;
import com.mivemex.weight.fast.data.Methods.Plans.PlanTagMethods;
import com.mivemex.weight.fast.data.Methods.Plans.TrainingPlanWorkoutMethods;
import com.mivemex.weight.fast.data.Methods.ReminderMethods;
import com.mivemex.weight.fast.data.Methods.TagMethods;
import com.mivemex.weight.fast.data.Methods.Workouts.WorkoutExerciseMethods;
import com.mivemex.weight.fast.data.Methods.Workouts.WorkoutMethods;
import com.mivemex.weight.fast.data.Methods.Workouts.WorkoutTagMethods;

import java.io.IOException;

public class DatabaseController
{
	/**
	 * Assigned on the first getInstance call and kept for as long as the class is loaded.
	 */
	private static DatabaseController INSTANCE;

	private DBHelper dbHelper;
	private TagMethods tagMethods;
	private ExerciseTagMethods exerciseTagMethods;
	private ExerciseMethods exerciseMethods;
	private WorkoutTagMethods workoutTagMethods;
	private WorkoutExerciseMethods workoutExerciseMethods;
	private WorkoutMethods workoutMethods;
	private PlanTagMethods planTagMethods;
	private TrainingPlanWorkoutMethods trainingPlanWorkoutMethods;
	private NutritionPlanMethods nutritionPlanMethods;
	private PlanMethods planMethods;
	private PackageTagMethods packageTagMethods;
	private PackagePlanMethods packagePlanMethods;
	private PackageMethods packageMethods;
	private LogMethods logMethods;
	private ReminderMethods mReminderMethods;

	private DatabaseController(Context context)
	{
		try
		{
			// The helper gets the application context, so this long-lived singleton keeps no
			// reference to a shorter-lived caller context such as an Activity.
			this.dbHelper = new DBHelper(context.getApplicationContext());
		} catch (IOException e)
		{
			e.printStackTrace();
			// forceCrash always throws, so an IOException from the helper stops construction here,
			// and the method objects below are never built around a null helper.
			forceCrash("Copy database: " + e);
		}
		// Order matters because each object receives ones built before it. exerciseMethods needs
		// exerciseTagMethods, and workoutMethods needs the workout tag and workout exercise
		// objects. packageMethods needs packagePlanMethods, which in turn needs planMethods.
		this.tagMethods = new TagMethods(this.dbHelper);
		this.exerciseTagMethods = new ExerciseTagMethods(this.dbHelper);
		this.exerciseMethods = new ExerciseMethods(this.dbHelper, this.exerciseTagMethods);
		this.workoutTagMethods = new WorkoutTagMethods(this.dbHelper);
		this.workoutExerciseMethods = new WorkoutExerciseMethods(this.dbHelper);
		this.workoutMethods = new WorkoutMethods(this.dbHelper, this.workoutTagMethods, this.workoutExerciseMethods);
		this.planTagMethods = new PlanTagMethods(this.dbHelper, this.tagMethods);
		this.trainingPlanWorkoutMethods =
				new TrainingPlanWorkoutMethods(this.dbHelper, this.workoutTagMethods, this.workoutMethods);
		this.nutritionPlanMethods = new NutritionPlanMethods(this.dbHelper);
		this.planMethods = new PlanMethods(this.dbHelper, this.planTagMethods, this.trainingPlanWorkoutMethods,
				this.nutritionPlanMethods);
		this.packageTagMethods = new PackageTagMethods(this.dbHelper, this.tagMethods);
		this.packagePlanMethods = new PackagePlanMethods(this.dbHelper, this.planTagMethods, this.planMethods);
		this.packageMethods = new PackageMethods(this.dbHelper, this.tagMethods, this.packagePlanMethods, this.packageTagMethods);
		this.logMethods = new LogMethods(this.dbHelper);
		// Unlike the helper, ReminderMethods receives the context exactly as it was passed to
		// getInstance.
		mReminderMethods = new ReminderMethods(this.dbHelper, context);
	}

	/**
	 * The context matters only on the first call. Later calls return the existing instance
	 * whatever context they pass.
	 */
	public static DatabaseController getInstance(@NonNull Context context)
	{
		if (INSTANCE == null)
		{
			INSTANCE = new DatabaseController(context);
		}

		return INSTANCE;
	}

	public TagMethods getTagMethods()
	{
		return this.tagMethods;
	}


	public ExerciseTagMethods getExerciseTagMethods()
	{
		return this.exerciseTagMethods;
	}


	public ExerciseMethods getExerciseMethods()
	{
		return this.exerciseMethods;
	}


	public WorkoutTagMethods getWorkoutTagMethods()
	{
		return workoutTagMethods;
	}

	public WorkoutMethods getWorkoutMethods()
	{
		return this.workoutMethods;
	}


	public WorkoutExerciseMethods getWorkoutExerciseMethods()
	{
		return this.workoutExerciseMethods;
	}


	public PlanTagMethods getPlanTagMethods()
	{
		return planTagMethods;
	}

	public PlanMethods getPlanMethods()
	{
		return this.planMethods;
	}


	public TrainingPlanWorkoutMethods getTrainingPlanWorkoutMethods()
	{
		return this.trainingPlanWorkoutMethods;
	}

	public NutritionPlanMethods getNutritionPlanMethods()
	{
		return this.nutritionPlanMethods;
	}


	public PackageTagMethods getPackageTagMethods()
	{
		return packageTagMethods;
	}


	public PackageMethods getPackageMethods()
	{
		return this.packageMethods;
	}


	public PackagePlanMethods getPackagePlanMethods()
	{
		return this.packagePlanMethods;
	}


	public LogMethods getLogMethods()
	{
		return this.logMethods;
	}


	/**
	 * Returns the same helper that every access object was built with.
	 */
	public DBHelper getDbHelper()
	{
		return this.dbHelper;
	}

	public ReminderMethods getReminderMethods()
	{
		return mReminderMethods;
	}

	/**
	 * Always throws a RuntimeException carrying msg and never returns normally.
	 */
	public void forceCrash(String msg)
	{
		throw new RuntimeException(msg);
	}
}
