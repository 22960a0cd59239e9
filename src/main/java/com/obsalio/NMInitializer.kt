/*
 * Sets up the SDK at app startup. Setup makes sure WorkManager is available, initializes
 * dependency injection with the application context, and then registers the lifecycle manager for
 * activity callbacks. The startup library drives create(), and initializeComponents lets callers
 * trigger the same setup by hand.
 */
package com.obsalio

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.startup.AppInitializer
import androidx.work.Configuration
import androidx.work.WorkManager
import startup.ComponentInitializer

class NMInitializer : ComponentInitializer<Any> {

    override fun create(context: Context): Any {
        createComponents(context)
        // The returned value carries nothing; the work is the side effects of createComponents.
        return Unit
    }

    override fun dependencies(): List<Class<out ComponentInitializer<*>>> {
       return emptyList()
    }

    private fun initLifeCycleObservers(context: Context) {
        val lifeCycleManager = NMSDKModule.getLifeCycleManager()

        // Registration runs on the main thread; when called from another thread it is posted to
        // the main looper, so it happens asynchronously after this method returns.
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            (context.applicationContext as Application)
                .registerActivityLifecycleCallbacks(lifeCycleManager)
        } else {
            Handler(context.mainLooper).post {
                (context.applicationContext as Application)
                    .registerActivityLifecycleCallbacks(lifeCycleManager)
            }
        }
    }

    fun createComponents(context: Context) {

        try {
            // WorkManager.getInstance throws when WorkManager was never initialized, and the catch
            // then initializes it with a default Configuration.
            WorkManager.getInstance(context)
        } catch (e: Exception) {
            val configuration: Configuration = Configuration.Builder().build()
            WorkManager.initialize(context, configuration)
        }

        val applicationContext = context.applicationContext

        // Runs before initLifeCycleObservers, which fetches the lifecycle manager from
        // NMSDKModule.
        NMMainModule.initializeDI(applicationContext)

        initLifeCycleObservers(context)
    }

    companion object {

        @JvmStatic
        fun initializeComponents(context: Context) {
            AppInitializer.e(context)
                .f(NMInitializer::class.java)
        }
    }
}
