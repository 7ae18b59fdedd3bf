/*
 * Binds one MessageUAround into a RecyclerView row that holds either a plain photo pane or a
 * video/file pane, chosen by which views the inflated layout contains. Views are looked up once in
 * init and kept as nullable fields, and bind branches on whether photoView exists, otherwise on
 * whether both video views exist. In the video branch the first entry of the body's BodyFiles goes
 * through BodyFile.checkBodyType into file(), which shows a cached image, or video(), which wires
 * a tap toggle and a prepared listener and then asks VideoCache for the file, with
 * profileHelper.downloadFile as the download path. Late results are dropped unless boundPhoto
 * still refers to the same message.
 */
package by.zenvelia.uaround.ui.adapter

import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.widget.VideoView

import androidx.exifinterface.media.ExifInterface
import androidx.recyclerview.widget.RecyclerView

import by.zenvelia.uaround.R
import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.entity.MessageUAround
import by.zenvelia.uaround.entity.message.BodyFile
import by.zenvelia.uaround.entity.message.BodyFiles
import by.zenvelia.uaround.entity.message.BodyMessage
import by.zenvelia.uaround.entity.message.BodyVideo
import by.zenvelia.uaround.interfaces.IBodyType
import by.zenvelia.uaround.task.Callback
import by.zenvelia.uaround.task.DownloadCallback
import by.zenvelia.uaround.task.ExceptionWrapper
import by.zenvelia.uaround.utils.video_cache.FileCache
import by.zenvelia.uaround.utils.video_cache.IVideoDownloadListener
import by.zenvelia.uaround.utils.video_cache.VideoCache
import by.zenvelia.uaround.view.MyVideoKeyboardView
import by.zenvelia.uaround.view.zoomableImageView.PhotoView

import com.bumptech.glide.Glide

import java.io.File

class PhotosHolder(convertView: View, private val profileHelper: ProfileHelper?) : RecyclerView.ViewHolder(convertView) {

    /**
     * Each view field is null when the inflated layout has no view with that id, and bind picks
     * its branch from which of them are present.
     */
    private var photoView: PhotoView? = null
    private var photoFileView: PhotoView? = null
    private var videoView: VideoView? = null
    private var videoKeyboardView: MyVideoKeyboardView? = null
    private var frameView: View? = null
    private var noView: View? = null
    // The message bound last; a video that arrives for an earlier one is not shown.
    private var boundPhoto: MessageUAround? = null

    init {
        photoView = convertView.findViewById(R.id.photo)
        photoFileView = convertView.findViewById(R.id.photo_file)
        videoView = convertView.findViewById(R.id.videoView)
        videoKeyboardView = convertView.findViewById(R.id.video_keyboard_view)
        frameView = convertView.findViewById(R.id.frame)
        noView = convertView.findViewById(R.id.no_video)
    }

    fun bind(photo: MessageUAround) {
        boundPhoto = photo
        // The fields are copied into locals so that smart casts hold, and so that the nested
        // callbacks below capture these vals rather than reading the mutable fields later.
        val photoView = photoView
        val photoFileView = photoFileView
        val videoView = videoView
        val videoKeyboardView = videoKeyboardView

        if (photoView != null) {
            // uri is null when the body is not a BodyMessage.
            val uri = (photo.messageBody as? BodyMessage)?.messageText
            // A non-empty local path takes precedence over the body's url as the image source.
            if (photo.localPath.isNullOrEmpty()) {
                Glide.with(itemView.context)
                        .load(uri)
                        .optionalFitCenter()
                        .into(photoView)
            } else {
                Glide.with(itemView.context)
                        .load(photo.localPath)
                        .optionalFitCenter()
                        .into(photoView)
            }
        } else if (videoView != null && videoKeyboardView != null) {
            // A message with no body shows only the no-video placeholder and drops any tap
            // listener left by an earlier binding, because RecyclerView reuses holders for other
            // items.
            if (photo.messageBody == null) {
                videoView.visibility = View.INVISIBLE
                videoKeyboardView.visibility = View.INVISIBLE
                photoFileView?.visibility = View.INVISIBLE
                noView?.visibility = View.VISIBLE
                frameView?.setOnClickListener(null)
                return
            }

            // The clone is kept only if it is a BodyFiles; otherwise files is null and the final
            // else branch shows the placeholder.
            val files = photo.messageBody?.getDeStatedClone(photo) as? BodyFiles
            if (files?.get(0) != null) {
                // Only index 0 is inspected, so further entries in the list are not shown; the
                // IBodyType object below receives that entry either as a file or as a video.
                BodyFile.checkBodyType(files?.get(0)!!, object : IBodyType {
                    override fun file(file: BodyFile?) {

                        videoView.visibility = View.INVISIBLE
                        videoKeyboardView.visibility = View.INVISIBLE

                        if (photoFileView != null) {
                            // When the cache has no file, this returns from file() early, with the
                            // image pane hidden and the frame's listener cleared first.
                            val fileCache = VideoCache.get().checkFile(file)
                            val path = fileCache?.path ?: run {
                                noView?.visibility = View.VISIBLE
                                photoFileView.visibility = View.INVISIBLE
                                frameView?.setOnClickListener(null)
                                return
                            }

                            // Write the decoded image size into the cached file's EXIF data
                            val cachedFile = File(path)
                            // inJustDecodeBounds makes decodeFile read only the header and fill
                            // outWidth and outHeight without allocating pixels; if decoding fails
                            // they stay -1 and are written to EXIF as they are.
                            val options = BitmapFactory.Options()
                            options.inJustDecodeBounds = true
                            BitmapFactory.decodeFile(cachedFile.absolutePath, options)
                            val imageHeight = options.outHeight
                            val imageWidth = options.outWidth
                            // Saving the attributes rewrites the cached file in place. A failure,
                            // such as an unsupported format, is only logged, and the image is
                            // still loaded below.
                            try {
                                val ei = ExifInterface(cachedFile.absolutePath)
                                ei.setAttribute(ExifInterface.TAG_IMAGE_WIDTH, imageWidth.toString())
                                ei.setAttribute(ExifInterface.TAG_IMAGE_LENGTH, imageHeight.toString())
                                ei.saveAttributes()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            Glide.with(itemView.context)
                                    .load(path)
                                    .optionalFitCenter()
                                    .into(photoFileView)
                            // The visibility switch happens right after the load is queued, while
                            // Glide fills photoFileView asynchronously.
                            photoFileView.visibility = View.VISIBLE
                            noView?.visibility = View.INVISIBLE
                        } else {
                            noView?.visibility = View.VISIBLE
                        }

                        // A file row has no tap action, so this removes any overlay toggle that an
                        // earlier video binding left on this reused row.
                        frameView?.setOnClickListener(null)
                    }

                    override fun video(video: BodyVideo?) {
                        videoView.visibility = View.VISIBLE
                        videoKeyboardView.visibility = View.VISIBLE
                        photoFileView?.visibility = View.INVISIBLE
                        noView?.visibility = View.INVISIBLE

                        // Each tap flips the control overlay between VISIBLE and INVISIBLE. An
                        // overlay set to GONE matches neither case and stays as it is.
                        frameView?.setOnClickListener {
                            when {
                                videoKeyboardView.visibility == View.INVISIBLE -> videoKeyboardView.visibility = View.VISIBLE
                                videoKeyboardView.visibility == View.VISIBLE -> videoKeyboardView.visibility = View.INVISIBLE
                            }
                        }

                        // Fires once a URI set by one of the download callbacks below has been
                        // prepared, then hands the VideoView to the overlay and plays from
                        // position 0.
                        videoView.setOnPreparedListener { mp ->
                            videoKeyboardView.init(videoView, 0, true)
                            videoView.seekTo(0)
                            videoView.start()
                        }

                        // Two routes can deliver a playable file: onVideoDownloaded from this
                        // listener, and the download started in startLoading. Both post to the
                        // view's thread before setting the URI.
                        VideoCache.get().checkFileNew(video?.videoFile, object : IVideoDownloadListener {
                            override fun onVideoDownloaded(fileCache: FileCache?) {
                                videoView.post {
                                    // The comparison uses identity, not equals, so a rebind to an
                                    // equal but distinct message object also discards this result.
                                    if (boundPhoto !== photo) return@post
                                    videoView.setVideoURI(Uri.parse(fileCache?.path))
                                    videoView.requestFocus()
                                }
                            }

                            override fun onError() {

                            }

                            override fun onProgress(progress: Int) {}
                        }, object : VideoCache.NeedLoad {
                            override fun startLoading(url: String?) {
                                // Nothing is downloaded when video is null or no profileHelper was
                                // supplied.
                                video?.let {
                                    profileHelper?.downloadFile(video.videoFile,
                                            object : Callback<Boolean> {
                                                override fun onSuccess(data: Boolean) {
                                                    // After a successful download the file is looked up
                                                    // again in VideoCache rather than taken from the
                                                    // callback. A false result or a cache miss leaves
                                                    // the video without a source.
                                                    if (data) {
                                                        val fileCache = VideoCache.get().checkFile(video.videoFile)
                                                        if (fileCache != null) {
                                                            videoView.post {
                                                                if (boundPhoto !== photo) return@post
                                                                videoView.setVideoURI(Uri.parse(fileCache.path))
                                                                videoView.requestFocus()
                                                            }
                                                        }
                                                    }
                                                }

                                                override fun onError(throwable: ExceptionWrapper) {}
                                            },
                                            object : DownloadCallback<Int> {
                                                // Reports the video file's urlToFile, and
                                                // assignments to it are ignored.
                                                override var url: String
                                                    get() = video.videoFile.urlToFile
                                                    set(value) {}

                                                override fun onSuccess(data: Int) {

                                                }

                                                override fun onError(throwable: ExceptionWrapper) {}
                                            }
                                    )
                                }
                            }
                        })
                    }
                })
            } else {
                // Reached when the clone is not a BodyFiles or its first entry is null, and the
                // row then looks the same as in the no-body case.
                videoView.visibility = View.INVISIBLE
                videoKeyboardView.visibility = View.INVISIBLE
                photoFileView?.visibility = View.INVISIBLE
                noView?.visibility = View.VISIBLE
                frameView?.setOnClickListener(null)
            }

        }
    }
}
