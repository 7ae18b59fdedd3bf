/*
 * Runs the group screens end to end under Robolectric against a local server. The app user starts
 * at 100 coins, and other owners are second accounts that each own one group. Helpers fetch groups
 * straight from the server to compare with what the screens show. starts() drains the intents
 * started earlier, runs an action and waits for the next intent; each test builds the started
 * screen from that intent and passes results back with receiveResult. Lists are laid out at 500 px
 * by hand so that their rows exist and scrolling triggers paging.
 */
package by.zenvelia.uaround.ui.activity

import by.zenvelia.uaround.await
import by.zenvelia.uaround.waitFor
import by.zenvelia.uaround.otherAccount
import by.zenvelia.uaround.signInApp
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import by.zenvelia.uaround.R
import by.zenvelia.uaround.UaroundApplication
import by.zenvelia.uaround.db.profile.AppProfileHelper
import by.zenvelia.uaround.db.profile.ProfileHelper
import by.zenvelia.uaround.entity.GroupEntity
import by.zenvelia.uaround.entity.MessageUAround
import by.zenvelia.uaround.task.requests.Group
import by.zenvelia.uaround.task.requests.GroupRequest
import by.zenvelia.uaround.task.requests.MessageRequest
import by.zenvelia.uaround.task.requests.PhotoDescRequest
import by.zenvelia.uaround.task.responses.BaseResponse
import by.zenvelia.uaround.task.responses.CreateGroupResponse
import by.zenvelia.uaround.task.responses.GroupCommentsResponse
import by.zenvelia.uaround.task.responses.GroupResponse
import by.zenvelia.uaround.task.responses.GroupsResponse
import by.zenvelia.uaround.task.responses.UploadResponse
import by.zenvelia.uaround.ui.adapter.GroupMessageAdapter
import by.zenvelia.uaround.ui.fragment.group.GroupFragment
import by.zenvelia.uaround.ui.fragment.group.GroupListFragment
import by.zenvelia.uaround.ui.fragment.group.GroupMineFragment
import by.zenvelia.uaround.ui.fragment.group.GroupOtherFragment
import by.zenvelia.uaround.ui.fragment.group.GroupSubsFragment
import by.zenvelia.uaround.utils.Constants
import by.zenvelia.uaround.utils.Enums
import by.zenvelia.uaround.view.GalleryPagerView
import by.zenvelia.uaround.view.pagination.GroupMessageRecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * Groups as their users run them: the app's user signed in through the app's own ProfileHelper
 * (with its socket), the other owners as second devices, all on the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class GroupsJobTest {

    /**
     * The application, used for cache files, strings and permission grants.
     */
    private val app = UaroundApplication.getInstance()
    private lateinit var server: StandInServer
    private lateinit var profileHelper: ProfileHelper
    /**
     * One 64x48 PNG, used for every upload and every simulated image pick.
     */
    private val picture = File(app.cacheDir, "picked.png")

    @Before
    fun setUp() {
        // Every account starts with 100 coins; the raise test relies on that to reach exactly 0.
        System.setProperty("standin.startCoins", "100")
        server = StandInServer().start()
        profileHelper = signInApp("+375291111111")
        // Storage permissions are granted so that picking an image does not stop at a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", picture)
    }

    @After
    fun tearDown() {
        System.clearProperty("standin.startCoins")
        server.stop()
    }

    /** Another user under this name, owning a group of the same name. */
    private fun owner(name: String, phone: String): AppProfileHelper {
        // The profile name is saved before the group is created; the group takes that name and
        // "about <name>" as its description.
        val owner = otherAccount(name, phone)
        owner.profile.name = name
        await<BaseResponse> { owner.saveCurrent(it) }
        await<CreateGroupResponse> { owner.createGroup(GroupRequest(Group(name, "about $name", "", "", listOf())), it) }
        return owner
    }

    /**
     * Creates a group named "Bob's" for the app user, records it locally as myGroup, and returns
     * the id the server assigned.
     */
    private fun ownGroup(): Int {
        val id = await<CreateGroupResponse> { profileHelper.createGroup(GroupRequest(Group("Bob's", "", "", "", listOf())), it) }.idGroup!!
        profileHelper.myGroup = GroupEntity(Enums.GROUP_TYPE.MINE).apply { setID(id) }
        return id
    }

    /**
     * Fetches a group as the given account sees it; the !! throws if the response carries no
     * group.
     */
    private fun groupOnServer(helper: ProfileHelper, id: Int): JsonObject = await<GroupResponse> { helper.getGroup(id, it) }.group!!

    /**
     * The first page of groups (offset 0, no search) as the app user sees them.
     */
    private fun groupsOnServer(): List<JsonObject> = await<GroupsResponse> { profileHelper.getGroups(0, null, it) }.groups!!

    /**
     * The server's group JSON becomes a GroupEntity through Gson and goes into the EXTRA_GROUP
     * extra.
     */
    private fun openWall(id: Int): GroupActivity = Robolectric.buildActivity(GroupActivity::class.java, Intent(app, GroupActivity::class.java)
            .putExtra(Constants.EXTRA_GROUP, Gson().fromJson(groupOnServer(profileHelper, id), GroupEntity::class.java))).setup().get()

    /** MainActivity showing GroupFragment, as its groups menu item opens it. */
    private fun groupsScreen(): Pair<MainActivity, GroupFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A fake MenuItem selects the groups item, then the main looper runs the fragment
        // transaction before the container is read.
        main.onOptionsItemSelected(RoboMenuItem(R.id.menu_groups))
        ShadowLooper.idleMainLooper()
        return main to main.supportFragmentManager.findFragmentById(R.id.container) as GroupFragment
    }

    /**
     * The single child fragment of type T inside GroupFragment; single() throws unless there is
     * exactly one.
     */
    private inline fun <reified T : Fragment> GroupFragment.tab(): T = childFragmentManager.fragments.filterIsInstance<T>().single()

    /** What action starts from the activity (what was started before, a permission request too, is passed over). */
    private fun starts(activity: Activity, action: () -> Unit): Intent {
        // The loop body is empty on purpose: each call to nextStartedActivity itself removes one
        // intent, until none is left.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        action()
        var next: Intent? = null
        // Polls until the action, which may start its activity asynchronously, has started one.
        waitFor { next = shadowOf(activity).nextStartedActivity; next != null }
        return next!!
    }

    /** Lays the list out 500 px high, so its rows exist and it scrolls. */
    private fun <T : RecyclerView> layOut(list: T): T {
        // Exactly 1080 wide and 500 high, shorter than a page of rows, so the list can scroll.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 500)
        return list
    }

    private fun GroupListFragment.row(position: Int): View =
            layOut(requireView().findViewById<RecyclerView>(R.id.group_list)).findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * A message's text is its body's JSON form, which the assertions compare with plain post text.
     */
    private val MessageUAround.text: String get() = messageBody.toJSON()

    /**
     * With 21 groups, checks that the other tab pages at 20, search narrows the list to Alice, and
     * subscribing and unsubscribing move the group between tabs.
     */
    @Test
    fun theTabsPageSearchAndMoveAGroupOnSubscribing() {
        val alice = owner("Alice", "+375292000000")
        // Two-digit suffixes from 01 to 20 give each owner a distinct number.
        for (i in 1..20) owner("Owner$i", "+3752920000%02d".format(i))
        val (main, groups) = groupsScreen()
        val other = groups.tab<GroupOtherFragment>()
        val subs = groups.tab<GroupSubsFragment>()
        // The first page holds 20 of the 21 groups.
        waitFor { other.adapter.itemCount == 20 }
        // the end of the list asks for the next page
        layOut(other.requireView().findViewById<RecyclerView>(R.id.group_list)).scrollBy(0, 100_000)
        waitFor { other.adapter.itemCount == 21 }

        // a search lists what it finds until it is closed
        val search = main.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search)
        search.expandActionView()
        (search.actionView as SearchView).setQuery("alice", false)
        // The query "alice" matches only Alice's group.
        waitFor { other.adapter.items().map { it.name } == listOf("Alice") }
        search.collapseActionView()
        // Collapsing the search restores the first page of 20.
        waitFor { other.adapter.itemCount == 20 }

        // a tap opens the group; subscribing there moves it to the subscribed tab
        val opened = starts(main) { other.row(0).performClick() }
        val wall = Robolectric.buildActivity(GroupActivity::class.java, opened).setup().get()
        wall.onOptionsItemSelected(RoboMenuItem(R.id.group_subscribe))
        // Subscribing sets the subscribed result code on the wall.
        waitFor { shadowOf(wall).resultCode == Constants.GROUP_SUBSCRIBED_CODE }
        // The wall's result goes back to MainActivity, which moves the group across, leaving 20 −
        // 1 = 19 in the other tab.
        shadowOf(main).receiveResult(opened, shadowOf(wall).resultCode, shadowOf(wall).resultIntent)
        assertEquals(listOf("Alice"), subs.adapter.items().map { it.name })
        assertEquals(19, other.adapter.itemCount)
        val id = subs.adapter.items().single().id
        // Seen as Alice, her group has one follower: the app user.
        assertEquals(1, groupOnServer(alice, id).get("followers").asInt)

        // leaving it from the subscribed tab, after DialogUnsub, moves it back
        subs.row(0).findViewById<View>(R.id.group_unsubscribe).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok).performClick()
        waitFor { subs.adapter.itemCount == 0 && other.adapter.itemCount == 20 }
        assertEquals(0, groupOnServer(alice, id).get("followers").asInt)
    }

    /**
     * Creates the own group through its validation toasts, then edits its name and deletes it,
     * checking each step on the server.
     */
    @Test
    fun theOwnGroupIsCreatedAfterItsChecksThenEditedAndDeleted() {
        val (main, groups) = groupsScreen()
        val mine = groups.tab<GroupMineFragment>()
        val create = starts(main) { mine.requireView().findViewById<View>(R.id.group_mine_create).performClick() }
        val form = Robolectric.buildActivity(EditGroupActivity::class.java, create).setup().get()
        // the images go to the temp group the screen asked for
        await<BaseResponse> { profileHelper.createTempGroup(it) }
        // Submits the form and expects the given text as the latest toast, meaning the form was
        // refused.
        fun refused(text: Int) {
            form.onOptionsItemSelected(RoboMenuItem(R.id.group_create))
            assertEquals(app.getString(text), ShadowToast.getTextOfLatestToast())
        }
        form.findViewById<EditText>(R.id.et_group_name).setText("Runners")
        // A name alone is refused.
        refused(R.string.fill_group)
        // Both the group image and the background image are picked with the same file; each wait
        // ends when the latest dialog stops showing.
        for (image in listOf(R.id.iv_add_group_image, R.id.iv_add_back_image)) {
            val pick = starts(form) { form.findViewById<View>(image).performClick() }
            shadowOf(form).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
            waitFor { !ShadowDialog.getLatestDialog().isShowing }
        }
        form.findViewById<EditText>(R.id.et_web_site).setText("not a site")
        // A website that is not a URL is refused.
        refused(R.string.fill_group_web)
        form.findViewById<EditText>(R.id.et_web_site).setText("https://run.example")
        form.findViewById<EditText>(R.id.et_phone_number).setText("call me")
        // A phone number made of words is refused.
        refused(R.string.fill_group_phone)
        form.findViewById<EditText>(R.id.et_phone_number).setText("+375291234567")
        form.findViewById<EditText>(R.id.et_about_group).setText("mornings in the park")
        // The tags are stored as a list without the # signs, as the server value below shows.
        form.findViewById<EditText>(R.id.et_tags).setText("#run,#park")
        form.onOptionsItemSelected(RoboMenuItem(R.id.group_create))
        waitFor { form.isFinishing }
        // The form's result goes back to MainActivity, which then shows the name on the mine tab.
        shadowOf(main).receiveResult(create, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        assertEquals("Runners", mine.requireView().findViewById<TextView>(R.id.group_mine_name).text.toString())
        // myGroup now holds the id of the created group.
        val id = profileHelper.myGroup.id
        val created = groupOnServer(profileHelper, id)
        assertEquals(listOf("Runners", "mornings in the park", "https://run.example", "+375291234567", "[\"run\",\"park\"]"),
                listOf("name", "description", "website", "phone", "tags").map { if (it == "tags") created.get(it).toString() else created.get(it).asString })
        assertTrue(created.has("groupImage") && created.has("backgroundImage"))

        // editing: the form comes back filled and a new name reaches the server
        val edit = Robolectric.buildActivity(EditGroupActivity::class.java,
                starts(main) { mine.requireView().findViewById<View>(R.id.group_mine_edit).performClick() }).setup().get()
        // The edit form fills in asynchronously, so the test waits for the old name before
        // replacing it.
        waitFor { edit.findViewById<EditText>(R.id.et_group_name).text.toString() == "Runners" }
        edit.findViewById<EditText>(R.id.et_group_name).setText("Runners club")
        edit.onOptionsItemSelected(RoboMenuItem(R.id.group_create))
        waitFor { edit.isFinishing }
        assertEquals("Runners club", groupOnServer(profileHelper, id).get("name").asString)

        // deleting it from the mine tab
        mine.requireView().findViewById<View>(R.id.group_mine_delete).performClick()
        // Once the group is deleted, the mine tab offers creation again.
        waitFor { mine.requireView().findViewById<View>(R.id.group_mine_create).visibility == View.VISIBLE }
        // No other group was made in this test, so the server lists none.
        assertEquals(0, groupsOnServer().size)
    }

    /**
     * Pages through 30 posts, posts and deletes the user's own message, receives the owner's new
     * post over the socket, and opens the admin's profile from the description.
     */
    @Test
    fun theWallPagesPostsDeletesOwnPostsAndTakesTheOwnersPostFromTheSocket() {
        val alice = owner("Alice", "+375292000000")
        await<UploadResponse> { alice.postPhotoToGroupAvatar(null, picture, it) }
        await<UploadResponse> { alice.postPhotoToGroupBg(null, picture, it) }
        // Alice's group is the only group on the server.
        val id = groupsOnServer().single().get("ID").asInt
        // Thirty posts, numbered 1 to 30 in posting order.
        for (i in 1..30) await<BaseResponse> { alice.postMsgToGroup(id, MessageRequest("post $i"), it) }
        // The app user is a subscriber, not the owner, and the gallery add button is gone on this
        // wall.
        await<BaseResponse> { profileHelper.subscribeToGroup(id, it) }
        val wall = openWall(id)
        assertEquals(View.GONE, wall.findViewById<View>(R.id.group_gallery_add).visibility)
        val chat = wall.findViewById<GroupMessageRecyclerView>(R.id.group_chat)
        val messages = (chat.adapter as GroupMessageAdapter).data
        // the newest page first, the newest at the bottom; the older ones on overscroll at the top
        waitFor { messages.size == 25 }
        assertEquals(listOf("post 6", "post 30"), listOf(messages.first().text, messages.last().text))
        // Scrolling far above the top loads the older five, posts 1 to 5.
        layOut(chat).scrollBy(0, -100_000)
        waitFor { messages.size == 30 }
        assertEquals("post 1", messages.first().text)

        // a post shows at the bottom; one's own is deleted after the question
        wall.findViewById<EditText>(R.id.group_message).setText("hello from Bob")
        wall.findViewById<View>(R.id.group_send).performClick()
        waitFor { messages.last().text == "hello from Bob" }
        // Scrolls to the new post so that its row is laid out and has a view holder.
        chat.scrollToPosition(messages.size - 1)
        val delete = layOut(chat).findViewHolderForAdapterPosition(messages.size - 1)!!.itemView.findViewById<View>(R.id.delete_subj)
        // The delete control is visible on the user's own post.
        assertEquals(View.VISIBLE, delete.visibility)
        delete.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok).performClick()
        waitFor { messages.none { it.text == "hello from Bob" } }
        // Alice's fetch of the comments no longer includes it, so the deletion reached the server.
        assertTrue(await<GroupCommentsResponse> { alice.getGroupComments(id, null, it) }.comments!!.none { it.getString("body") == "hello from Bob" })

        // the owner's new post reaches the open wall through the socket's SUBSCRIBE
        await<BaseResponse> { alice.postMsgToGroup(id, MessageRequest("news from Alice"), it) }
        // Nothing on the wall is touched here, so the post has to arrive pushed from the server.
        waitFor { messages.last().text == "news from Alice" }

        // the description, with the admin's profile a tap away
        wall.findViewById<View>(R.id.group_info).performClick()
        val about = ShadowDialog.getLatestDialog()
        // The admin name is the profile name Alice saved in owner().
        assertEquals("Alice", about.findViewById<TextView>(R.id.admin_name).text.toString())
        // Tapping the admin's avatar starts ProfileActivity.
        assertEquals(ProfileActivity::class.java.name, starts(wall) { about.findViewById<View>(R.id.admin_avatar).performClick() }.component!!.className)
    }

    /**
     * Uploads two described photos to the own group, pages between them, deletes the one shown,
     * then adds a picked photo from the wall.
     */
    @Test
    fun theOwnGalleryPagesWithItsDescriptionsDeletesThePhotoShownAndTakesAPickedOne() {
        val id = ownGroup()
        for (description in listOf("the start", "the finish")) {
            val photo = await<UploadResponse> { profileHelper.postPhotoToGroupGallery(null, picture, it) }
            // Each uploaded photo's id gets its description in turn: "the start", then "the
            // finish".
            await<BaseResponse> { profileHelper.editPhotoDesc(photo.id, PhotoDescRequest(description), it) }
        }
        val wall = openWall(id)
        val pager = Robolectric.buildActivity(GalleryPagerActivity::class.java,
                starts(wall) { wall.findViewById<View>(R.id.group_gallery).performClick() }).setup().get()
        // Runs queued main-thread work so that the pager shows the first photo's description.
        ShadowLooper.idleMainLooper()
        val description = pager.findViewById<TextView>(R.id.photo_description)
        assertEquals("the start", description.text.toString())
        val photos = pager.findViewById<GalleryPagerView>(R.id.gallery_view)
        // Moving to page 1 shows the second photo's description.
        photos.viewPager.currentItem = 1
        ShadowLooper.idleMainLooper()
        assertEquals("the finish", description.text.toString())

        // the photo shown is deleted on the server after DeleteGalleryItemDialog
        pager.onOptionsItemSelected(RoboMenuItem(R.id.delete_photo))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok).performClick()
        waitFor { photos.getCount() == 1 }
        // The server's gallery keeps only the description "the start".
        assertEquals(listOf("the start"), groupOnServer(profileHelper, id).getAsJsonArray("gallery").map { it.asJsonObject.get("miniDescription").asString })

        // the owner adds a photo picked on the wall
        val pick = starts(wall) { wall.findViewById<View>(R.id.group_gallery_add).performClick() }
        // The picked image is uploaded, and a toast confirms it.
        shadowOf(wall).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.photo_added) }
        val again = Robolectric.buildActivity(GalleryPagerActivity::class.java,
                starts(wall) { wall.findViewById<View>(R.id.group_gallery).performClick() }).setup().get()
        // A new pager shows two photos: the one that was left plus the one just added.
        assertEquals(2, again.findViewById<GalleryPagerView>(R.id.gallery_view).getCount())
    }

    /**
     * Checks that a raise is refused without an own group, and that with one it costs the whole
     * 100-coin start and puts the group first.
     */
    @Test
    fun raisingTheOwnGroupNeedsAGroupAndCostsItsPrice() {
        val up = Robolectric.buildActivity(UpGroupActivity::class.java).setup().get()
        up.findViewById<View>(venom.turkey.R.id.anket_up).performClick()
        // With no group yet, the raise only shows this toast.
        assertEquals(app.getString(R.string.you_have_no_group), ShadowToast.getTextOfLatestToast())

        // Alice's group is created first, so the group raised later has an older one to rise
        // above.
        owner("Alice", "+375292000000")
        val id = ownGroup()
        up.findViewById<View>(venom.turkey.R.id.anket_up).performClick()
        // The screen finishes once the raise is done.
        waitFor { up.isFinishing }
        assertEquals(app.getString(R.string.up_group), ShadowToast.getTextOfLatestToast())
        await<BaseResponse> { profileHelper.getAccount(1, it) }
        // The app user started with 100 coins and now has 100 − 100 = 0.
        assertEquals(0, profileHelper.profile.balance)
        // raised above the older group
        assertEquals(id, groupsOnServer().first().get("ID").asInt)
    }
}
