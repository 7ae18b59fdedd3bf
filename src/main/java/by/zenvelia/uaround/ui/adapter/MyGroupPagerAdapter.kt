/*
 * Serves the group tabs from the caller's own fragment list, taking each tab's title by position
 * from a fixed table of three strings.
 */
package by.zenvelia.uaround.ui.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import by.zenvelia.uaround.R

/**
 * The group tabs in the order the fragments come: other groups, subscribed ones, then the user's
 * own.
 */
class MyGroupPagerAdapter(
    private val context: Context,
    fragmentManager: FragmentManager,
    private val fragments: ArrayList<Fragment>
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Titles go by position alone, so the list must keep the order other, subscribed, mine;
     * positions from 3 on get a null title.
     */
    private val titles = intArrayOf(R.string.groups_tab_other, R.string.groups_tab_subscribed, R.string.groups_tab_mine)

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence? =
        if (position < titles.size) context.getString(titles[position]) else null
}
