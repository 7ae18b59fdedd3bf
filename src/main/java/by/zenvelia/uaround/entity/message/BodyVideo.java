package by.zenvelia.uaround.entity.message;

import by.zenvelia.uaround.task.responses.FileData;

import org.json.JSONObject;

/**
 * An uploaded video: a file whose video file is itself, so it is cached, downloaded and opened as
 * any file.
 */
public class BodyVideo extends BodyFile {

    BodyVideo(FileData data, String localPath) {
        super(data, localPath);
    }

    BodyVideo(JSONObject json, String localPath) {
        super(json, localPath);
    }

    public BodyFile getVideoFile() {
        return this;
    }
}
