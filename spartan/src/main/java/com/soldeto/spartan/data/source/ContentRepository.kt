/*
 * Keeps local content in step with the server or with a bundled JSON file. sync asks the remote
 * source for content newer than the stored version in a given language. It then fetches exercise
 * videos that are neither in assets nor on disk, and passes version, tags, exercises, workouts,
 * plans and package items to the local source in one add call. localSync feeds the same add call
 * from a parsed file instead of the network.
 */
package com.soldeto.spartan.data.source

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.soldeto.spartan.data.Exercise
import com.soldeto.spartan.data.source.local.content.ContentLocalDataSource
import com.soldeto.spartan.data.source.remote.content.ContentRemoteDataSource
import com.soldeto.spartan.data.source.remote.response.BaseResponse
import com.soldeto.spartan.data.source.remote.response.ContentResponse
import com.soldeto.spartan.util.FileUtil
import com.soldeto.spartan.util.FileUtils
import com.soldeto.spartan.util.exceptions.ResponseNoContentException
import java.io.File
import java.io.IOException
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

class ContentRepository(private val context: Context) : KodeinAware {
    override val kodein by closestKodein(context)
    private val localDS by instance<ContentLocalDataSource>()
    private val remoteDS by instance<ContentRemoteDataSource>()

    /**
     * Defaults are evaluated per call, so each sync uses the current language and the version last
     * stored locally.
     */
    suspend fun sync(lang: String = LangRepository.getLanguage(context),
                     version: Long = localDS.contentVersion
    ) {
        try {
            // The cast throws ClassCastException if the remote source returns another type.
            val content: ContentResponse = remoteDS.get(version, lang) as ContentResponse
            val exercises = content.convertExercises()
            // Videos are fetched before storing, so if a download throws, sync exits with nothing
            // added.
            downloadExerciseVideos(exercises)

            localDS.add(
                    content.version,
                    content.convertTags(),
                    exercises,
                    content.convertWorkouts(),
                    content.convertTrainingPlans(),
                    content.convertNutritionPlans(),
                    content.convertPackageItems()
            )


        } catch (e: ResponseNoContentException) {
            // No new content on the server; nothing to store
        }
    }

    @Throws(IOException::class)
    fun localSync() {
        // The anonymous TypeToken subclass keeps the generic BaseResponse type for Gson.
        val type = object : TypeToken<BaseResponse<*>>() {}.type
        val baseResponse = Gson().fromJson<Any>(FileUtil.getFileContents(context, "databases/new_content.txt"), type) as BaseResponse<*>
        // A missing response field throws NullPointerException here.
        val content = baseResponse.response!!
        localDS.add(
                content.version,
                content.convertTags(),
                content.convertExercises(),
                content.convertWorkouts(),
                content.convertTrainingPlans(),
                content.convertNutritionPlans(),
                content.convertPackageItems()
        )

    }

    suspend fun downloadExerciseVideos(exercises: List<Exercise>) {
        Log.e("Down", "Start")

        // An exercise whose asset opens is skipped; only a failed open leads to the disk check and
        // download.
        exercises
                .forEach { exercise ->
                    try {
                        // Videos bundled in the assets need no download
                        context.resources.assets.open("exercise/video/${exercise.rawName}.mp4").close()
                    } catch (e: IOException) {
                        // Skips only this exercise when its path can't be resolved or falls
                        // outside the video folder.
                        val videoFile = exerciseVideoFile(exercise.rawName) ?: return@forEach
                        val exist: Boolean = videoFile.exists()

                        // Any existing file counts as downloaded, whatever its size.
                        if (!exist) {
                            Log.e("Down", exercise.rawName)
                            val responseBody = remoteDS.downloadFile(exercise.videoUrl)
                            localDS.saveFile(responseBody, videoFile)
                        }
                    }
                }
        Log.e("Down", "End")

    }

    private fun exerciseVideoFile(rawName: String?): File? {
        return try {
            val folder = File(FileUtils.getExerciseVideoFolder(context).toString()).canonicalFile
            val file = File(folder, rawName).canonicalFile
            // Canonical paths resolve ".." and links, so a rawName like "../x" gives null rather
            // than a file outside the folder.
            if (file.path.startsWith(folder.path + File.separator)) file else null
        } catch (e: IOException) {
            null
        }
    }


}
