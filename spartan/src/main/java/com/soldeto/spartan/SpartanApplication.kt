/*
 * Starts the app: builds the dependency container that injected classes read from, prepares Hawk
 * storage, and on the disk executor fills in the bundled content once. After that it syncs the
 * content and the signed-in user's data in the background.
 */
package com.soldeto.spartan

import android.app.Application
import android.util.Log
import com.orhanobut.hawk.Hawk
import com.soldeto.spartan.data.source.ContentRepository
import com.soldeto.spartan.data.source.CustomPlanRepository
import com.soldeto.spartan.data.source.HeightRepository
import com.soldeto.spartan.data.source.LangRepository
import com.soldeto.spartan.data.source.UserRepository
import com.soldeto.spartan.data.source.WeightRepository
import com.soldeto.spartan.data.source.local.AppDatabase
import com.soldeto.spartan.data.source.local.SharedPrefManager
import com.soldeto.spartan.data.source.local.content.ContentLocalDataSource
import com.soldeto.spartan.data.source.local.user.UserLocalDataSource
import com.soldeto.spartan.data.source.remote.content.ContentRemoteDataSource
import com.soldeto.spartan.data.source.local.workouts.WorkoutLocalDataSource
import com.soldeto.spartan.data.source.remote.custom_plan.CustomPlanRemoteDataSource
import com.soldeto.spartan.data.source.remote.user.UserRemoteDataSource
import kotlinx.coroutines.runBlocking
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class SpartanApplication : Application(), KodeinAware {

    /**
     * Kodein.lazy builds these bindings only at the first lookup. Each is a provider binding, so
     * every lookup calls its lambda and gets a new object that no other caller shares.
     */
    override val kodein = Kodein.lazy {
        bind<AppDatabase>() with provider { Injection.provideDatabase(this@SpartanApplication) }
        bind<ContentLocalDataSource>() with provider { ContentLocalDataSource(this@SpartanApplication) }
        bind<ContentRemoteDataSource>() with provider { ContentRemoteDataSource(this@SpartanApplication) }
        bind<WorkoutLocalDataSource>() with provider { WorkoutLocalDataSource(this@SpartanApplication) }
        bind<SharedPrefManager>() with provider { Injection.provideSharedPrefManager(this@SpartanApplication) }
        bind<UserRemoteDataSource>() with provider { UserRemoteDataSource(this@SpartanApplication) }
        bind<UserLocalDataSource>() with provider { UserLocalDataSource(this@SpartanApplication) }
        bind<CustomPlanRemoteDataSource>() with provider { CustomPlanRemoteDataSource(this@SpartanApplication) }
        bind<CustomPlanRepository>() with provider { CustomPlanRepository(this@SpartanApplication) }
        bind<HeightRepository>() with provider { HeightRepository(this@SpartanApplication) }
        bind<WeightRepository>() with provider { WeightRepository(this@SpartanApplication) }
    }

    override fun onCreate() {
        super.onCreate()
        // Hawk is initialized before the disk task is queued because that task calls
        // Hawk.contains, which needs Hawk built first.
        Hawk.init(this).build()
        // The bundled content goes in on the first start, before any other disk work.
        Injection.provideAppExecutors().diskIO().execute {
            // The delegate resolves through this application's container the first time localDS is
            // read.
            val localDS by instance<ContentLocalDataSource>()
            // A content version of 0 means no content is stored yet, so the bundled content loads
            // only while no version is stored.
            if (localDS.contentVersion == 0L) ContentRepository(this).localSync()
            // then what the server has newer, and the signed-in user's data; offline, both wait for the next start.
            // Until a language is chosen, the onboarding's language step syncs the content in it.
            if (LangRepository.getLanguage(this).isNotEmpty()) runBlocking {
                // runBlocking holds this disk-executor thread until both suspending syncs end. If
                // the content sync throws, the user sync is skipped and the error is only logged.
                try {
                    ContentRepository(this@SpartanApplication).sync()
                    // The user's data is synced only when a sign-in token is stored in Hawk.
                    if (Hawk.contains(getString(R.string.hawk_token))) UserRepository(this@SpartanApplication).sync()
                } catch (e: Exception) {
                    Log.e("Sync", e.toString())
                }
            }
        }
    }

    companion object {
        /** The edition: this build is the free one. */
        @JvmStatic
        val IS_PRO = false
    }
}
