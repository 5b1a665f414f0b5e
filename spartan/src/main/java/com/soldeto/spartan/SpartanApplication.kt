package com.soldeto.spartan

import android.app.Application
import com.orhanobut.hawk.Hawk
import com.soldeto.spartan.data.source.ContentRepository
import com.soldeto.spartan.data.source.local.AppDatabase
import com.soldeto.spartan.data.source.local.content.ContentLocalDataSource
import com.soldeto.spartan.data.source.remote.content.ContentRemoteDataSource
import com.soldeto.spartan.data.source.local.workouts.WorkoutLocalDataSource
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

class SpartanApplication : Application(), KodeinAware {

    override val kodein = Kodein.lazy {
        bind<AppDatabase>() with provider { Injection.provideDatabase(this@SpartanApplication) }
        bind<ContentLocalDataSource>() with provider { ContentLocalDataSource(this@SpartanApplication) }
        bind<ContentRemoteDataSource>() with provider { ContentRemoteDataSource(this@SpartanApplication) }
        bind<WorkoutLocalDataSource>() with provider { WorkoutLocalDataSource(this@SpartanApplication) }
    }

    override fun onCreate() {
        super.onCreate()
        Hawk.init(this).build()
        // The bundled content goes in on the first start, before any other disk work.
        Injection.provideAppExecutors().diskIO().execute {
            val localDS by instance<ContentLocalDataSource>()
            if (localDS.contentVersion == 0L) ContentRepository(this).localSync()
        }
    }

    companion object {
        /** The edition: this build is the free one. */
        @JvmStatic
        val IS_PRO = false
    }
}
