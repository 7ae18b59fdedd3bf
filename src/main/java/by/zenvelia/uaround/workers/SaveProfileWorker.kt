package by.zenvelia.uaround.workers

import android.content.Context
import android.location.Location

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import by.zenvelia.uaround.dagger.ChildWorkerFactory
import by.zenvelia.uaround.db.profile.EmptyProfileException
import by.zenvelia.uaround.flawor.toEditRequest
import by.zenvelia.uaround.repo.RepoHelper
import by.zenvelia.uaround.utils.Utils

import javax.inject.Inject
import javax.inject.Provider

/**
 * Sends the stored profile to the server (editAccount). The screen writes its edits into the
 * profile first and then queues this worker, so it runs once there is a network.
 */
class SaveProfileWorker(context: Context, params: WorkerParameters, private val repoHelper: RepoHelper) : Worker(context, params) {

    override fun doWork(): Result {
        val profile = try {
            repoHelper.currentProfile
        } catch (e: EmptyProfileException) {
            null
        } ?: return Result.failure()

        var position: Location? = null
        // As in BaseViewModel.saveCurrentProfile: the location goes out only on the first save
        // after registration, and the flag is cleared only once a location was found.
        if (repoHelper.loadUserFirstReg()) {
            position = Utils.getLastKnownLocation(applicationContext)
            if (position != null)
                repoHelper.setUserFirstReg(false)
        }
        return try {
            val response = repoHelper.editAccountSingle(profile.toEditRequest(position)).blockingGet()
            if (response.code == 200) Result.success() else Result.failure()
        } catch (e: Exception) {
            // A network failure is tried again later by WorkManager.
            Result.retry()
        }
    }

    class Factory @Inject constructor(private val repoHelper: Provider<RepoHelper>) : ChildWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker =
                SaveProfileWorker(appContext, params, repoHelper.get())
    }

    companion object {
        private const val NAME = "worker.save.profile"

        /**
         * A newer save replaces one still waiting, since the worker always reads the current
         * profile.
         */
        fun save(context: Context) {
            val request = OneTimeWorkRequest.Builder(SaveProfileWorker::class.java)
                    .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .build()
            WorkManager.getInstance(context).enqueueUniqueWork(NAME, ExistingWorkPolicy.REPLACE, request)
        }
    }
}
