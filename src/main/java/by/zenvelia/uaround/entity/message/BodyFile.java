/*
 * Holds one uploaded file of a FILES message and converts it to and from its JSON object.
 * BodyFiles builds these, either from FileData after an upload or from stored JSON, and nests
 * their objects in its files array. checkBodyType passes a body to the matching IBodyType
 * callback. The download state lives only in memory.
 */
package by.zenvelia.uaround.entity.message;

import by.zenvelia.uaround.interfaces.IBodyType;
import by.zenvelia.uaround.task.responses.FileData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One uploaded file: {"url":..,"ext":..,"name":..}. state and localPath tell a chat screen whether
 * the file was downloaded; they are not part of the text form.
 */
public class BodyFile extends AbstractBody {

    public enum STATE {NOT_LOADED, LOADED, ERROR}

    private String urlToFile = "";
    private String ext = "";
    private String fileName = "";
    /**
     * Transient, so a deserialized copy comes back with null here; getState then reports
     * NOT_LOADED.
     */
    private transient STATE state = STATE.NOT_LOADED;
    private String localPath;

    /**
     * Missing FileData values become empty strings, so the getters and the text form always hold
     * strings.
     */
    BodyFile(FileData data, String localPath) {
        urlToFile = orEmpty(data.getUrl());
        ext = orEmpty(data.getExtension());
        fileName = orEmpty(data.getFilename());
        this.localPath = localPath;
    }

    BodyFile(JSONObject json, String localPath) {
        urlToFile = json.optString("url");
        ext = json.optString("ext");
        fileName = json.optString("name");
        this.localPath = localPath;
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * Calls video for a video body and file for a plain file; anything else calls neither.
     */
    public static void checkBodyType(AbstractBody body, IBodyType type) {
        // BodyVideo is tested first because it extends BodyFile; in the other order, a video would
        // reach file instead.
        if (body instanceof BodyVideo) {
            type.video((BodyVideo) body);
        } else if (body instanceof BodyFile) {
            type.file((BodyFile) body);
        }
    }

    /**
     * Package-private so BodyFiles can nest the object in its array without parsing the string
     * again.
     */
    JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("url", urlToFile);
            json.put("ext", ext);
            json.put("name", fileName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String toJSON() {
        return toJSONObject().toString();
    }

    public String getUrlToFile() {
        return urlToFile;
    }

    public String getExt() {
        return ext;
    }

    public String getFileName() {
        return fileName;
    }

    public STATE getState() {
        return state == null ? STATE.NOT_LOADED : state;
    }

    public void setState(STATE state) {
        this.state = state;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
