/*
 * Maps lower-case extensions to kinds in a static table filled once when the class loads.
 * getFileType checks for a folder first, then looks up the text after the last dot, and falls back
 * to DOCUMENT when that lookup gives null.
 */
package by.zenvelia.uaround.utils.materialfilepicker.utils;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The kind of a file, from its extension.
 */
public class FileTypeUtils {

    public enum FileType {
        DIRECTORY, DOCUMENT, IMAGE, VIDEO, MUSIC, ARCHIVE;
    }

    /**
     * Keys are stored lower-case, and each extension appears once, so no kind overrides another.
     */
    private static final Map<String, FileType> TYPES_BY_EXTENSION = new HashMap<>();

    static {
        for (String ext : new String[]{"jpg", "jpeg", "png", "gif", "bmp", "webp", "heic"})
            TYPES_BY_EXTENSION.put(ext, FileType.IMAGE);
        for (String ext : new String[]{"mp4", "3gp", "mkv", "webm", "avi", "mov", "m4v"})
            TYPES_BY_EXTENSION.put(ext, FileType.VIDEO);
        for (String ext : new String[]{"mp3", "wav", "ogg", "m4a", "aac", "flac", "amr"})
            TYPES_BY_EXTENSION.put(ext, FileType.MUSIC);
        for (String ext : new String[]{"zip", "rar", "7z", "tar", "gz"})
            TYPES_BY_EXTENSION.put(ext, FileType.ARCHIVE);
        for (String ext : new String[]{"txt", "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "odt", "rtf"})
            TYPES_BY_EXTENSION.put(ext, FileType.DOCUMENT);
    }

    /**
     * A folder is DIRECTORY; a file of no known kind is DOCUMENT.
     */
    public static FileType getFileType(File file) {
        if (file.isDirectory()) return FileType.DIRECTORY;
        String name = file.getName();
        // The last dot wins: "clip.tar.gz" gives "gz" and so ARCHIVE. "README" has no dot and
        // becomes DOCUMENT, as does "notes." with its empty extension.
        int dot = name.lastIndexOf('.');
        FileType type = dot < 0 ? null : getFileTypeByExt(name.substring(dot + 1));
        return type == null ? FileType.DOCUMENT : type;
    }

    /**
     * Null for an extension of no known kind.
     */
    public static FileType getFileTypeByExt(String ext) {
        // Locale.ROOT keeps lower-casing independent of the device language, so "PNG" always finds
        // "png".
        return ext == null ? null : TYPES_BY_EXTENSION.get(ext.toLowerCase(Locale.ROOT));
    }
}
