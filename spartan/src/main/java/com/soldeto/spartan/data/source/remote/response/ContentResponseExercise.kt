package com.soldeto.spartan.data.source.remote.response

/** An exercise with the ids of its tags and its hardness code ("E", "M" or "H"). */
class ContentResponseExercise(val id: Long, val name: String, val rawName: String, val videoUrl: String,
                              val hardness: String, val tags: List<Long>?)
