package by.zenvelia.uaround.ui.fragment.group

/**
 * What a paged group list asks of GroupFragment: the next page, starting at the given offset, and
 * the news that its view is ready to be filled.
 */
interface IGroupHelper {
    fun onPaginated(from: Int)

    fun onReady()
}
