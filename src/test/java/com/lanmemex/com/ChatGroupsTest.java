package com.lanmemex.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.lanmemex.com.SignIn.routed;
import static com.lanmemex.com.SignIn.signIn;
import static com.lanmemex.com.SignIn.startedIntent;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.lanmemex.com.util.PrefService;

import com.lanmemex.com.activities.ChatGroupActivity;
import com.lanmemex.com.chats.activities.AddMembersActivity;
import com.lanmemex.com.chats.activities.ChannelActivity;
import com.lanmemex.com.chats.activities.ChatsDashBoard;
import com.lanmemex.com.chats.activities.GroupInfoActivity;
import com.lanmemex.com.chats.activities.GroupNameActivity;
import com.lanmemex.com.chats.activities.SearchUserActivity;

import io.getstream.chat.android.client.ChatClient;
import io.getstream.chat.android.models.Channel;
import io.getstream.chat.android.models.Member;
import io.getstream.chat.android.ui.feature.channels.list.ChannelListView;
import io.getstream.chat.android.ui.feature.messages.header.MessageListHeaderView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Group chats and a flight's chat, as supervisor4 (user 107) makes and opens them. */
@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner.class)
public class ChatGroupsTest {
    private static final String RAVI = "Ravi Kumar(Ramp Operator)";
    private static final String MEERA = "Meera Iyer(Pharma Handler)";

    private ApplicationCycle app;
    private ChatGroupActivity home;
    private final Screens screens = new Screens();

    @Before
    public void setUp() throws Exception {
        app = SignIn.freshApp();
        home = screens.open(ChatGroupActivity.class, routed(signIn("supervisor4", "ramp123")));
        StubServer.waitFor(() -> ChatClient.instance().getCurrentUser() != null
                && ChatClient.instance().getCurrentUser().getId().equals("107"));
    }

    @After
    public void tearDown() {
        screens.close();
        PrefService.getInstance(app).clearSharedPref();
        // The chat client outlives the test: the next sign-in starts with no chat user, as after a logout.
        ChatClient.instance().disconnect(true).execute();
    }

    /** The messages hub from the dashboard's chat icon, on the tab at index tab; that tab's list. */
    private ChannelListView hubTab(int tab) {
        home.getMenu().findItem(R.id.messageIcon).getActionView().performClick();
        ChatsDashBoard hub = screens.open(home, ChatsDashBoard.class);
        ViewPager pager = hub.findViewById(R.id.viewPager);
        pager.setCurrentItem(tab);
        ShadowLooper.idleMainLooper();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).requireView().findViewById(R.id.channelListView);
    }

    private static boolean lists(ChannelListView list, String name) {
        return list.getShownChannels().stream().anyMatch(c -> c.getName().equals(name));
    }

    /** Taps the last row of the list that shows text. */
    private static void tap(RecyclerView list, String text) {
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (DashboardTest.shows(list.getChildAt(i), text)) row = list.getChildAt(i);
        }
        row.performClick();
    }

    private static List<String> memberIds(String cid) {
        List<String> ids = new ArrayList<>();
        for (Member m : ChatClient.instance().getChannel(cid).execute().getOrThrow().getMembers()) ids.add(m.getUser().getId());
        return ids;
    }

    /** The members the chat stand-in last told the backend the channel has. */
    private String membersPosted(String id) throws Exception {
        JSONArray posted = new JSONArray(StubServer.posted(app));
        String members = null;
        for (int i = 0; i < posted.length(); i++) {
            JSONObject post = posted.getJSONObject(i);
            if (post.getString("path").endsWith("_chat/channel") && post.getJSONObject("body").getString("id").equals(id)) {
                members = post.getJSONObject("body").getJSONArray("members").toString();
            }
        }
        return members;
    }

    /** Makes a group with Ravi and Meera through new message, new group and private group; its chat. */
    private ChannelActivity makeGroup(String name) throws Exception {
        home.getMenu().findItem(R.id.messageIcon).getActionView().performClick();
        ChatsDashBoard hub = screens.open(home, ChatsDashBoard.class);
        hub.findViewById(R.id.newMessage).performClick();
        SearchUserActivity search = screens.open(hub, SearchUserActivity.class);
        search.findViewById(R.id.addGroupName).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment kinds = (DialogFragment) search.getSupportFragmentManager().findFragmentByTag("AddGroupDialog");
        kinds.requireView().findViewById(R.id.privateGroupLayout).performClick();
        AddMembersActivity pick = screens.open(search, AddMembersActivity.class);
        RecyclerView users = pick.findViewById(R.id.usersRecyclerView);
        StubServer.waitFor(() -> DashboardTest.shows(users, MEERA));
        tap(users, RAVI);
        tap(users, MEERA);
        pick.findViewById(R.id.addGroupName).performClick();
        GroupNameActivity naming = screens.open(pick, GroupNameActivity.class);
        assertEquals(RAVI + ", " + MEERA, ((TextView) naming.findViewById(R.id.groupMembers)).getText().toString());
        ((EditText) naming.findViewById(R.id.groupNameInput)).setText(name);
        naming.findViewById(R.id.createGroup).performClick();
        ShadowLooper.idleMainLooper();
        return screens.open(naming, ChannelActivity.class);
    }

    private GroupInfoActivity groupInfo(ChannelActivity chat) {
        ((MessageListHeaderView) chat.findViewById(R.id.messageListHeaderView)).getAvatar().performClick();
        return screens.open(chat, GroupInfoActivity.class);
    }

    @Test
    public void aGroupMadeWithTwoMembersIsListedUnderGroups() throws Exception {
        ChannelActivity chat = makeGroup("Bay 14 crew");
        Channel group = ChatClient.instance().getChannel(chat.getIntent().getStringExtra("key:cid")).execute().getOrThrow();
        assertEquals(List.of("102", "103", "107"), memberIds(group.getCid()));
        assertEquals("groups", group.getExtraData().get("group_type"));
        assertEquals("[\"102\",\"103\",\"107\"]", membersPosted(group.getId()));
        ChannelListView groups = hubTab(2);
        StubServer.waitFor(() -> lists(groups, "Bay 14 crew"));
    }

    @Test
    public void groupInfoAddsAMemberAndRemovesOne() throws Exception {
        ChannelActivity chat = makeGroup("Apron team");
        String cid = chat.getIntent().getStringExtra("key:cid");
        String id = cid.substring(cid.indexOf(':') + 1);
        GroupInfoActivity info = groupInfo(chat);
        StubServer.waitFor(() -> ((TextView) info.findViewById(R.id.members)).getText().toString().equals("3 Members"));

        // The users not in the group (supervisors 101, 105, 106); the last one is added.
        info.findViewById(R.id.addmembers).performClick();
        AddMembersActivity add = screens.open(info, AddMembersActivity.class);
        RecyclerView users = add.findViewById(R.id.usersRecyclerView);
        StubServer.waitFor(() -> users.getChildCount() == 3);
        assertTrue(!DashboardTest.shows(users, RAVI) && !DashboardTest.shows(users, MEERA));
        tap(users, "Asha Rao(Duty Manager)");
        add.findViewById(R.id.addGroupName).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Member added successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("102", "103", "107", "106"), memberIds(cid));
        assertEquals("[\"102\",\"103\",\"107\",\"106\"]", membersPosted(id));

        GroupInfoActivity again = groupInfo(chat);
        RecyclerView members = again.findViewById(R.id.recyclerView);
        StubServer.waitFor(() -> ((TextView) again.findViewById(R.id.members)).getText().toString().equals("4 Members")
                && DashboardTest.shows(members, RAVI));
        for (int i = 0; i < members.getChildCount(); i++) {
            if (DashboardTest.shows(members.getChildAt(i), RAVI)) members.getChildAt(i).findViewById(R.id.removeUser).performClick();
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Successfully removed the user ", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("103", "107", "106"), memberIds(cid));
        assertEquals("[\"103\",\"107\",\"106\"]", membersPosted(id));
        StubServer.waitFor(() -> !DashboardTest.shows(members, RAVI) && DashboardTest.shows(members, MEERA));
    }

    @Test
    public void aFlightCardOpensTheFlightsChatListedUnderFlight() throws Exception {
        StubServer.waitFor(() -> DashboardTest.shows(home, "6E 204"));
        View mail = home.adapter.ongoingFragment.recyclerView.getChildAt(0).findViewById(R.id.imageMail);
        assertEquals(View.VISIBLE, mail.getVisibility());
        mail.performClick();
        Intent[] next = new Intent[1];
        StubServer.waitFor(() -> (next[0] = startedIntent(home, ChannelActivity.class)) != null);
        ChannelActivity chat = screens.open(ChannelActivity.class, next[0]);
        assertEquals("messaging:7001", next[0].getStringExtra("key:cid"));
        Channel flight = ChatClient.instance().getChannel("messaging:7001").execute().getOrThrow();
        assertEquals("flights", flight.getExtraData().get("group_type"));
        assertTrue(memberIds(flight.getCid()).contains("107"));
        assertEquals("6E 204 / 6E 205",
                ((MessageListHeaderView) chat.findViewById(R.id.messageListHeaderView)).getTitleView().getText().toString());
        ChannelListView flights = hubTab(1);
        StubServer.waitFor(() -> lists(flights, "6E 204 / 6E 205"));
    }
}
