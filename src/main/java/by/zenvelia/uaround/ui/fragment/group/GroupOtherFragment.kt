package by.zenvelia.uaround.ui.fragment.group

/**
 * The groups the user does not follow.
 */
class GroupOtherFragment : GroupListFragment(false)
