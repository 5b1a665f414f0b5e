package com.soldeto.spartan.data.source.remote.response

/** workouts: one workout id per day, 0 for a rest day. */
class ContentResponseTrainingPlan(val id: Long, val rawName: String, val name: String, val description: String,
                                  val imageUrl: String, val workouts: List<Long>, val tags: List<Long>?)
