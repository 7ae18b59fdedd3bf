/*
 * Hosts three group lists (others', subscribed and the user's own) as tabs in a view pager, and
 * routes their clicks and page requests through itself. Loading and searching go through a
 * GroupFragmentModel built in onCreateView from the same three child fragments and the injected
 * profile helper, so that model exists only once the view is created. Ready signals sent to
 * onReady feed a subject that reloads from offset zero. Results from opened, created or edited
 * group screens come back through onActivityResult and move or refresh entries between the lists.
 */
package by.zenvelia.uaround.ui.fragment.group

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuItemCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import by.zenvelia.uaround.R
import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.entity.GroupEntity
import by.zenvelia.uaround.interfaces.IGroupClickListener
import by.zenvelia.uaround.observer.Observers
import by.zenvelia.uaround.observer.messages.TimerTrigger
import by.zenvelia.uaround.task.Callback
import by.zenvelia.uaround.task.ExceptionWrapper
import by.zenvelia.uaround.task.responses.BaseResponse
import by.zenvelia.uaround.ui.activity.EditGroupActivity
import by.zenvelia.uaround.ui.activity.GroupActivity
import by.zenvelia.uaround.ui.adapter.MyGroupPagerAdapter
import by.zenvelia.uaround.ui.dialog.confirm.DialogUnsub
import by.zenvelia.uaround.utils.Constants
import by.zenvelia.uaround.utils.Utils

import com.google.android.material.tabs.TabLayout

import dagger.android.support.AndroidSupportInjection

import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class GroupFragment : Fragment(), IGroupHelper, IGroupClickListener{
    private lateinit var groupFragmentModel: GroupFragmentModel
    private lateinit var pagerAdapter: MyGroupPagerAdapter
    @Inject
    lateinit var profileHelper: ProfileHelper
    /**
     * The child fragments are created once with this fragment and reused whenever the view is
     * recreated, so the pager and the model get the same instances each time.
     */
    internal val fragmentOther : GroupOtherFragment = GroupOtherFragment()
    internal val fragmentSubs : GroupSubsFragment = GroupSubsFragment()
    private val fragmentMine : GroupMineFragment = GroupMineFragment()
    private lateinit var searchView: SearchView
    var fragmentsReadyObservable : PublishSubject<Boolean> = PublishSubject.create()

    init {
        // skip(1) ignores the first ready signal, so only the second and later ones load groups
        // from offset 0; for example, with two onReady calls the list is requested once.
        fragmentsReadyObservable.skip(1).subscribe {
                onPaginated(0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val fragments = ArrayList<Fragment>()
        fragments.add(fragmentOther)
        fragments.add(fragmentSubs)
        fragments.add(fragmentMine)
        fragmentOther.setIGroupClickListener(this)
        fragmentSubs.setIGroupClickListener(this)
        fragmentMine.setIGroupClickListener(this)
        // Only the other-groups and subscribed tabs get a pagination handler; the own-groups tab
        // cannot ask for more items through this fragment.
        fragmentOther.setMoreItemsRequest(this)
        fragmentSubs.setMoreItemsRequest(this)

        groupFragmentModel = GroupFragmentModel(fragmentOther, fragmentSubs, fragmentMine, profileHelper)

        val root = inflater.inflate(R.layout.fragment_groups, container, false)
        val tabLayout = root.findViewById<TabLayout>(R.id.tab_layout)
        val tabHostViewPager = root.findViewById<ViewPager>(R.id.group_pager)
        // A limit of 3 covers both other pages of the three, so all three tab fragments stay
        // created while the user switches tabs.
        tabHostViewPager.offscreenPageLimit = 3
        pagerAdapter = MyGroupPagerAdapter(tabHostViewPager.context, childFragmentManager, fragments)
        tabHostViewPager.adapter = pagerAdapter
        tabLayout.setupWithViewPager(tabHostViewPager)
        return root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_group_search_menu, menu)
        val searchItem: MenuItem = menu.findItem(R.id.action_search)
        searchView = MenuItemCompat.getActionView(searchItem) as SearchView

        val searchEditText = searchView.findViewById<EditText>(R.id.search_src_text)
        // When the AppCompat id finds no text field, the platform's own search_src_text id is
        // looked up by name and styled the same way, except for the grey hint colour.
        if(searchEditText == null){
            val id: Int = resources.getIdentifier("android:id/search_src_text", null, null)
            val txt = searchView.findViewById<EditText>(id)

            txt.setHint(R.string.search)
            txt.setTextColor(Color.BLACK)
            txt.setBackgroundColor(Color.WHITE)
        } else {
            searchEditText.setHint(R.string.search)
            searchEditText.setHintTextColor(Color.GRAY)
            searchEditText.setTextColor(Color.BLACK)
            searchEditText.setBackgroundColor(Color.WHITE)
        }

        searchItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener{
            override fun onMenuItemActionExpand(item: MenuItem?): Boolean {
                return true
            }
            override fun onMenuItemActionCollapse(item: MenuItem?): Boolean {
                // Collapsing the search item tells the model that searching has ended; returning
                // true lets the collapse go ahead.
                groupFragmentModel.onSearchCollapsed()
                return true
            }
        })

        searchView.setIconifiedByDefault(true)
        searchView.queryHint = getString(R.string.search)

        val closeButton = searchView.findViewById<View>(androidx.appcompat.R.id.search_close_btn)
        closeButton.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The close button clears the query without submitting it, then collapses both the
                // view and its menu item, which also runs onSearchCollapsed above. Finally, it
                // hides the keyboard.
                searchView.setQuery(Constants.EMPTY, false)
                searchView.onActionViewCollapsed()
                searchItem.collapseActionView()

                Utils.hideKeyboard(requireActivity())
        }
        })

        // The model takes the configured search view and handles queries from it.
        groupFragmentModel.searchGroups(searchView)
    }

    override fun onGroupSelectedEvent(group: GroupEntity) {
        val intent = Intent(context, GroupActivity::class.java)
        intent.putExtra("group", group)
        // Starting for a result with GROUP_OPEN_REQUEST lets onActivityResult see the outcome of
        // the group screen.
        startActivityForResult(intent, Constants.GROUP_OPEN_REQUEST)
    }

    override fun onGroupUnsubscribeEvent(group: GroupEntity) {
        DialogUnsub(context, UnsubscribeOptionSelected(this, group)).show()
    }

    override fun onGroupDeleteEvent(group: GroupEntity) {
        // On success only the own-groups tab is told of the deletion; on error the wrapper's
        // message is shown as a short toast.
        profileHelper.deleteGroup(object : Callback<BaseResponse> {
            override fun onSuccess(result: BaseResponse) {
                fragmentMine.onDeleteMyGroup()
            }

            override fun onError(throwable: ExceptionWrapper) {
                throwable.printStackTrace()
                Toast.makeText(requireContext(), throwable.msg, Toast.LENGTH_SHORT).show()
            }
        })
    }

    override fun onCreateMyGroupRequest() {
        EditGroupActivity.startActivity(this, Constants.CREATE_GROUP_REQUEST)
    }

    override fun onEditMyGroupRequest(group: GroupEntity) {
        EditGroupActivity.startActivityEditGroup(this, group)
    }

    override fun onPaginated(from: Int) {
        groupFragmentModel.getGroups(from)
    }

    override fun onReady() {
        // Each call emits one ready signal; see the skip(1) rule in init for which signals trigger
        // a reload.
        fragmentsReadyObservable.onNext(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Without result data there is no group to move, so nothing happens.
        data ?: return

        val group = data.getParcelableExtra<GroupEntity>("edited_group")
        // The branches below run only when an edited_group extra is present, and they switch on
        // resultCode, not requestCode.
        if(group != null)
        when(resultCode){
            Constants.GROUP_OPEN_REQUEST, Constants.EDIT_GROUP_REQUEST -> {
                Log.d("kkklll", "group open")
                fragmentMine.onUpdateMyGroup()
            }
            Constants.GROUP_SUBSCRIBED_CODE -> {
                // Subscribing moves the group from the other-groups list to the subscribed list;
                // the unsubscribed branch below does the reverse.
                fragmentSubs.adapter.addItem(group).notifyDataSetChanged()
                fragmentOther.adapter.removeItem(group).notifyDataSetChanged()
            }
            Constants.GROUP_UNSUBSCRIBED_CODE -> {
                fragmentOther.adapter.addItem(group).notifyDataSetChanged()
                fragmentSubs.adapter.removeItem(group).notifyDataSetChanged()
            }
            Constants.CREATE_GROUP_REQUEST -> {
                fragmentMine.onUpdateMyGroup()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Each attach posts a TimerTrigger tagged with this fragment's name to the shared
        // observers.
        Observers.timerTriggerFired(TimerTrigger("GroupFragment"))
    }
}
