package by.zenvelia.uaround.entity;

import android.text.TextUtils;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * An image stored on the app's file host, in the server's own form: host, dirname, filename and
 * extension (the field names are the server's, so Gson fills them as they come). The full url is
 * their concatenation, host + dirname + filename + "." + extension.
 */
public class WebImage implements Serializable {

    /**
     * Side lengths of the scaled copies the file host keeps. A scaled copy is named after the
     * original with "_" and the side length before the extension: "a/b.jpg" at 200 is "a/b_200.jpg".
     */
    public enum RESIZE_VALUE {
        VALUE200(200), VALUE300(300), VALUE320(320), VALUE1024(1024);

        public final int size;

        RESIZE_VALUE(int size) {
            this.size = size;
        }
    }

    /**
     * The server's id of the image, which deleting it from the gallery names.
     */
    private int id;
    private String host;
    private String dirname;
    private String filename;
    private String extension;
    /**
     * "webImage" marks the avatar among the gallery items of an account.
     */
    private String format;

    public WebImage() {
    }

    public WebImage(JSONObject json) {
        host = json.optString("host");
        dirname = json.optString("dirname");
        filename = json.optString("filename");
        extension = json.optString("extension");
        format = json.optString("format", null);
    }

    /**
     * Empty until the host and the file name are known.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(host) || TextUtils.isEmpty(filename);
    }

    /**
     * "" for an empty image.
     */
    public String getUrl() {
        if (isEmpty()) return "";
        return host + (dirname == null ? "" : dirname) + filename
                + (TextUtils.isEmpty(extension) ? "" : "." + extension);
    }

    public String getUrl(RESIZE_VALUE value) {
        return resize(getUrl(), value);
    }

    /**
     * The url of the scaled copy. A null or empty url, or one whose last path segment has no
     * extension, is returned unchanged.
     */
    public static String resize(String url, RESIZE_VALUE value) {
        if (TextUtils.isEmpty(url)) return url;
        int dot = url.lastIndexOf('.');
        if (dot <= url.lastIndexOf('/') || url.indexOf('?') >= 0) return url;
        return url.substring(0, dot) + "_" + value.size + url.substring(dot);
    }

    /**
     * The image a full url names, split back at its last "/" and its extension's "."; a null or
     * empty url gives an empty image.
     */
    public static WebImage fromUrl(String url) {
        WebImage image = new WebImage();
        if (TextUtils.isEmpty(url)) return image;
        int slash = url.lastIndexOf('/') + 1;
        int dot = url.lastIndexOf('.');
        image.host = url.substring(0, slash);
        image.filename = dot > slash ? url.substring(slash, dot) : url.substring(slash);
        image.extension = dot > slash ? url.substring(dot + 1) : null;
        return image;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getDirName() {
        return dirname;
    }

    public void setDirName(String dirName) {
        this.dirname = dirName;
    }

    public String getFileName() {
        return filename;
    }

    public void setFileName(String fileName) {
        this.filename = fileName;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getFormat() {
        return format;
    }
}
