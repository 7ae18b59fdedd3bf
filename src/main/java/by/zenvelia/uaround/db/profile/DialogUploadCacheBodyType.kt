/*
 * Records an uploaded entry in the shared VideoCache under the local file path already stored in
 * the given FileCache.
 */
package by.zenvelia.uaround.db.profile

import by.zenvelia.uaround.entity.message.BodyFile
import by.zenvelia.uaround.entity.message.BodyVideo
import by.zenvelia.uaround.interfaces.IBodyType
import by.zenvelia.uaround.utils.video_cache.FileCache
import by.zenvelia.uaround.utils.video_cache.VideoCache

class DialogUploadCacheBodyType(private val fileCache: FileCache) : IBodyType {

    /**
     * Videos take their url from the nested videoFile and plain files use their own urlToFile;
     * both stamp lastUsed in epoch milliseconds before registering.
     */
    override fun video(video: BodyVideo) {
        fileCache.url = video.videoFile.urlToFile
        fileCache.lastUsed = System.currentTimeMillis()
        VideoCache.get().addVideoCache(fileCache)
    }

    override fun file(file: BodyFile) {
        fileCache.url = file.urlToFile
        fileCache.lastUsed = System.currentTimeMillis()
        VideoCache.get().addVideoCache(fileCache)
    }
}
