/*
 * Callbacks for a file fetch: its progress, the finished file, or a failure.
 */
package by.zenvelia.uaround.utils.video_cache;

public interface IVideoDownloadListener {

    void onProgress(int progress);

    void onVideoDownloaded(FileCache fileCache);

    void onError();
}
