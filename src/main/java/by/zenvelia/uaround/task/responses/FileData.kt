package by.zenvelia.uaround.task.responses

/**
 * One file the file host took: its code (null, 100, 101, 200 and 2000 mean stored), its url, and
 * its name and extension.
 */
class FileData {
    var code: Int? = null
    var url: String? = null
    var filename: String? = null
    var extension: String? = null
}
