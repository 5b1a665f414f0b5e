package com.soldeto.spartan.data.source.remote.response

/** The user's personal plan: a training plan whose days name the custom workouts listed with it. */
class GetCustomPlanResponse(val plan: ContentResponseTrainingPlan,
                            val workouts: List<GetCustomWorkoutResponse.CustomWorkout>)
