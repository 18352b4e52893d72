package com.lanmemex.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.lanmemex.com.SignIn.requireStarted;
import static com.lanmemex.com.SignIn.routed;
import static com.lanmemex.com.SignIn.signIn;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.StartStopTokens;

import com.lanmemex.com.activities.ChatGroupActivity;
import com.lanmemex.com.chats.activities.ChatsDashBoard;
import com.lanmemex.com.chats.activities.SearchUserActivity;

import io.getstream.chat.android.client.ChatClient;
import io.getstream.chat.android.ui.feature.channels.list.ChannelListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.List;

@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private ApplicationCycle app;
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = SignIn.freshApp();
    }

    @After
    public void tearDown() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            if (!opened.get(i).get().isDestroyed()) {
                opened.get(i).pause().stop().destroy();
            }
        }
        StartStopTokens.getInstance(app).clearSharedPref();
    }

    private <T extends Activity> T open(Activity from, Class<T> screenClass) {
        ActivityController<T> controller = Robolectric.buildActivity(screenClass, requireStarted(from, screenClass)).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The messages hub, opened with the dashboard's chat icon, its user connected. */
    private ChatsDashBoard openHub() throws Exception {
        Intent next = routed(signIn("supervisor", "ramp123"));
        ActivityController<ChatGroupActivity> dashboard = Robolectric.buildActivity(ChatGroupActivity.class, next).setup();
        opened.add(dashboard);
        MenuItem chat = dashboard.get().getMenu().findItem(R.id.messageIcon);
        assertTrue(chat.isVisible());
        chat.getActionView().performClick();
        ChatsDashBoard hub = open(dashboard.get(), ChatsDashBoard.class);
        StubServer.waitFor(() -> ChatClient.instance().getCurrentUser() != null);
        return hub;
    }

    @Test
    public void theChatIconOpensTheHubWithTheUserConnected() throws Exception {
        ChatsDashBoard hub = openHub();
        assertEquals("101", ChatClient.instance().getCurrentUser().getId());
        assertEquals("Messages", hub.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void aOneToOneChatStartedFromTheHubIsListed() throws Exception {
        ChatsDashBoard hub = openHub();
        hub.findViewById(R.id.newMessage).performClick();
        SearchUserActivity search = open(hub, SearchUserActivity.class);
        RecyclerView users = search.findViewById(R.id.search_user_recycler_view);
        StubServer.waitFor(() -> DashboardTest.shows(users, "Ravi Kumar(Ramp Operator)"));
        for (int i = 0; i < users.getChildCount(); i++) {
            if (DashboardTest.shows(users.getChildAt(i), "Ravi Kumar(Ramp Operator)")) {
                users.getChildAt(i).performClick();
            }
        }
        StubServer.waitFor(() -> !ChatClient.instance().getCurrentUser().getId().isEmpty()
                && ((ChannelListView) hub.findViewById(R.id.channelListView)).getShownChannels().size() == 1);
    }
}
