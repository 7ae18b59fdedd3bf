package by.zenvelia.uaround.dagger

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

/**
 * Makes one kind of worker with its injected helpers; SampleWorkerFactory picks it by the worker's
 * class.
 */
interface ChildWorkerFactory {
    fun create(appContext: Context, params: WorkerParameters): ListenableWorker
}
