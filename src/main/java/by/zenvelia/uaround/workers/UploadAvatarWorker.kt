package by.zenvelia.uaround.workers

import android.content.Context

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import by.zenvelia.uaround.dagger.ChildWorkerFactory
import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.entity.WebImage

import java.io.File

import javax.inject.Inject
import javax.inject.Provider

/**
 * Uploads the chosen avatar file (postPhotoAvatar) and gives the profile the new image. Queued under
 * TAG, which EditProfileActivity cancels each time it opens and AvatarUploadListener follows.
 */
class UploadAvatarWorker(context: Context, params: WorkerParameters, private val profileHelper: ProfileHelper) : Worker(context, params) {

    override fun doWork(): Result {
        val path = inputData.getString(KEY_FILE) ?: return Result.failure()
        val file = File(path)
        if (!file.exists())
            return Result.failure()
        return try {
            val response = profileHelper.postPhotoAvatarSingle(file) {}.blockingGet()
            if (response.status != "OK")
                return Result.failure()
            // As DatingProfileManager did on a direct upload: the profile takes the new image and
            // is kept locally, so the screen's next read shows it.
            profileHelper.setWebImage(WebImage().apply {
                host = response.host
                dirName = response.dirname
                fileName = response.filename
                extension = response.extension
            })
            profileHelper.saveCurrentLocal()
            Result.success()
        } catch (e: Exception) {
            // A network failure is tried again later by WorkManager.
            Result.retry()
        }
    }

    class Factory @Inject constructor(private val profileHelper: Provider<ProfileHelper>) : ChildWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker =
                UploadAvatarWorker(appContext, params, profileHelper.get())
    }

    companion object {
        const val TAG = "tag.worker.upload"
        private const val KEY_FILE = "key.file"

        fun upload(context: Context, file: File) {
            val request = OneTimeWorkRequest.Builder(UploadAvatarWorker::class.java)
                    .addTag(TAG)
                    .setInputData(Data.Builder().putString(KEY_FILE, file.path).build())
                    .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .build()
            WorkManager.getInstance(context).enqueue(request)
        }
    }
}
