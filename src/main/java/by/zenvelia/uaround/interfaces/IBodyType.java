package by.zenvelia.uaround.interfaces;

import by.zenvelia.uaround.entity.message.BodyFile;
import by.zenvelia.uaround.entity.message.BodyVideo;

/**
 * Told which kind of file body a message holds.
 */
public interface IBodyType {
    void video(BodyVideo video);

    void file(BodyFile file);
}
