package by.zenvelia.uaround.ui.fragment.group

/**
 * The groups the user follows; each row can be left.
 */
class GroupSubsFragment : GroupListFragment(true)
