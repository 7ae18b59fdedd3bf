package by.zenvelia.uaround.dagger

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

/**
 * WorkManager's factory: a worker class found in the component's map is made by its
 * ChildWorkerFactory. For any other class it returns null, and WorkManager falls back to its own
 * reflective creation.
 */
@Singleton
class SampleWorkerFactory @Inject constructor(
        private val workerFactories: Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<ChildWorkerFactory>>
) : WorkerFactory() {

    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        // Matched by name, so work queued by a class that no longer exists is not loaded here.
        val factory = workerFactories.entries.firstOrNull { it.key.name == workerClassName }?.value
        return factory?.get()?.create(appContext, workerParameters)
    }
}
