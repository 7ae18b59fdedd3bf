package by.zenvelia.uaround.utils.video_cache;

import android.content.Context;
import android.content.SharedPreferences;

import by.zenvelia.uaround.UaroundApplication;
import by.zenvelia.uaround.entity.message.BodyFile;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Which server files are on the device, by url (kept across starts), and which are being
 * downloaded: a file asked for while its download runs waits for that download instead of
 * starting another.
 */
public class VideoCache {

    private static final String PREFS = "file_cache";

    private static VideoCache instance;

    private final SharedPreferences entries;
    private final Map<String, List<IVideoDownloadListener>> loading = new HashMap<>();

    public interface NeedLoad {
        void startLoading(String url);
    }

    private VideoCache(Context context) {
        entries = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized VideoCache get() {
        if (instance == null) instance = new VideoCache(UaroundApplication.getInstance());
        return instance;
    }

    public synchronized void addVideoCache(FileCache fileCache) {
        try {
            entries.edit().putString(fileCache.getUrl(), new JSONObject()
                    .put("path", fileCache.getPath())
                    .put("lastUsed", fileCache.getLastUsed())
                    .toString()).apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The kept file for this url, or null; an entry whose file is gone is dropped.
     */
    public synchronized FileCache checkFile(BodyFile file) {
        return find(file.getUrlToFile());
    }

    private FileCache find(String url) {
        String stored = entries.getString(url, null);
        if (stored == null) return null;
        try {
            FileCache fileCache = new FileCache();
            fileCache.setUrl(url);
            fileCache.setPath(new JSONObject(stored).getString("path"));
            if (!new File(fileCache.getPath()).exists()) {
                entries.edit().remove(url).apply();
                return null;
            }
            fileCache.setLastUsed(System.currentTimeMillis());
            addVideoCache(fileCache);
            return fileCache;
        } catch (JSONException e) {
            entries.edit().remove(url).apply();
            return null;
        }
    }

    /**
     * A kept file goes to the listener at once; otherwise the listener waits for the download,
     * which needLoad starts unless one for this url is already running.
     */
    public void checkFileNew(BodyFile file, IVideoDownloadListener listener, NeedLoad needLoad) {
        String url = file.getUrlToFile();
        synchronized (this) {
            FileCache fileCache = find(url);
            if (fileCache == null) {
                List<IVideoDownloadListener> waiting = loading.get(url);
                if (waiting != null) {
                    waiting.add(listener);
                    return;
                }
                waiting = new ArrayList<>();
                waiting.add(listener);
                loading.put(url, waiting);
            } else {
                listener.onVideoDownloaded(fileCache);
                return;
            }
        }
        needLoad.startLoading(url);
    }

    /**
     * The download of this url ended: its waiting listeners get the file, or an error when it was
     * not kept.
     */
    public void downloadCompletedNew(String url) {
        List<IVideoDownloadListener> waiting;
        FileCache fileCache;
        synchronized (this) {
            waiting = loading.remove(url);
            fileCache = find(url);
        }
        if (waiting == null) return;
        for (IVideoDownloadListener listener : waiting) {
            if (fileCache != null) listener.onVideoDownloaded(fileCache);
            else listener.onError();
        }
    }
}
