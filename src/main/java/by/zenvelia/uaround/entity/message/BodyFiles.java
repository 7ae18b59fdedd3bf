/*
 * Holds the files of one FILES message and their shared kind. It is built either from FileData
 * after an upload or from the stored text form, which toJSON writes back. Every file gets the same
 * localPath. The kind picks BodyVideo or BodyFile for each entry, so a chat screen can branch on
 * it through BodyFile.checkBodyType.
 */
package by.zenvelia.uaround.entity.message;

import by.zenvelia.uaround.entity.FilesFactory;
import by.zenvelia.uaround.task.responses.FileData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The files of one FILES message, all of one kind: {"type":"VIDEO","files":[{file},..]}. Videos
 * come as BodyVideo, other files as BodyFile.
 */
public class BodyFiles extends AbstractBody {

    private final List<BodyFile> files = new ArrayList<>();
    private FilesFactory.MIME_TYPE mimeType;

    public BodyFiles(List<FileData> files, FilesFactory.MIME_TYPE mimeType) {
        // Without a local copy, each file's localPath starts as null.
        this(null, files, mimeType);
    }

    /**
     * localPath is the local copy of the uploaded files.
     */
    public BodyFiles(String localPath, List<FileData> files, FilesFactory.MIME_TYPE mimeType) {
        this.mimeType = mimeType;
        if (files != null) {
            for (FileData data : files) {
                // For example, a VIDEO list of two FileData gives two BodyVideo entries; any other
                // kind gives plain BodyFile entries.
                this.files.add(mimeType == FilesFactory.MIME_TYPE.VIDEO ? new BodyVideo(data, localPath) : new BodyFile(data, localPath));
            }
        }
    }

    BodyFiles(String json, String localPath) {
        try {
            JSONObject object = new JSONObject(json);
            // An unknown type name throws IllegalArgumentException, and the catch leaves mimeType
            // null with no files. A broken entry later in the array stops parsing there and keeps
            // the entries before it.
            mimeType = FilesFactory.MIME_TYPE.valueOf(object.getString("type"));
            JSONArray array = object.getJSONArray("files");
            for (int i = 0; i < array.length(); i++) {
                JSONObject file = array.getJSONObject(i);
                files.add(mimeType == FilesFactory.MIME_TYPE.VIDEO ? new BodyVideo(file, localPath) : new BodyFile(file, localPath));
            }
        } catch (JSONException | IllegalArgumentException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    public int length() {
        return files.size();
    }

    /**
     * null when there is no file at this index.
     */
    public AbstractBody get(int index) {
        return index >= 0 && index < files.size() ? files.get(index) : null;
    }

    /**
     * null when the kind was lost.
     */
    public FilesFactory.MIME_TYPE getMimeType() {
        return mimeType;
    }

    @Override
    public String toJSON() {
        JSONObject object = new JSONObject();
        try {
            // With no kind, the type key is left out, so reading this text form back gives an
            // empty body.
            if (mimeType != null) object.put("type", mimeType.name());
            JSONArray array = new JSONArray();
            for (BodyFile file : files) {
                array.put(file.toJSONObject());
            }
            object.put("files", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }
}
