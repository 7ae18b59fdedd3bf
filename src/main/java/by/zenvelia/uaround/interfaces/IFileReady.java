package by.zenvelia.uaround.interfaces;

import java.io.File;

/**
 * Gets a file once it is on the device.
 */
public interface IFileReady {
    void onFileReady(File file);
}
