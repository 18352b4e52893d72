package com.lanmemex.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.lanmemex.com.SignIn.requireStarted;
import static com.lanmemex.com.SignIn.routed;
import static com.lanmemex.com.SignIn.signIn;
import static com.lanmemex.com.SignIn.startedIntent;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;
import com.lanmemex.com.util.PrefService;

import com.lanmemex.com.activities.ChatGroupActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.lanmemex.com.chats.activities.ChannelActivity;
import com.lanmemex.com.chats.activities.ChatsDashBoard;
import com.lanmemex.com.chats.activities.SearchUserActivity;
import com.lanmemex.com.services.MyFirebaseMessagingService;

import io.getstream.chat.android.client.ChatClient;
import io.getstream.chat.android.models.Message;
import io.getstream.chat.android.models.User;
import io.getstream.chat.android.ui.feature.channels.list.ChannelListView;
import io.getstream.chat.android.ui.feature.messages.composer.MessageComposerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;

@LazyApplication(LazyApplication.LazyLoad.ON)
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private static final String RAVI = "Ravi Kumar(Ramp Operator)";
    private static final String ASHA = "Asha Rao(Duty Manager)";
    private static final String RAVI_CHAT = "messaging:101-102";
    private ApplicationCycle app;
    private final Screens screens = new Screens();

    @Before
    public void setUp() throws Exception {
        app = SignIn.freshApp();
    }

    @After
    public void tearDown() {
        screens.close();
        PrefService.getInstance(app).clearSharedPref();
        // The stand-in's client outlives the test; its user is signed out as a sign-out would.
        if (ChatClient.isInitialized()) {
            ChatClient.instance().disconnect(true).execute();
        }
    }

    /** Taps the row of a list under view that shows text. */
    private static void tapRow(View view, String text) {
        if (view instanceof RecyclerView) {
            RecyclerView rows = (RecyclerView) view;
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (DashboardTest.shows(rows.getChildAt(i), text)) {
                    rows.getChildAt(i).performClick();
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tapRow(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** The messages hub, opened with the dashboard's chat icon, its user connected. */
    private ChatsDashBoard openHub() throws Exception {
        ChatGroupActivity dashboard = screens.open(ChatGroupActivity.class, routed(signIn("supervisor", "ramp123")));
        MenuItem chat = dashboard.getMenu().findItem(R.id.messageIcon);
        assertTrue(chat.isVisible());
        chat.getActionView().performClick();
        ChatsDashBoard hub = screens.open(dashboard, ChatsDashBoard.class);
        StubServer.waitFor(() -> ChatClient.instance().getCurrentUser() != null);
        return hub;
    }

    @Test
    public void theChatIconOpensTheHubWithTheUserConnected() throws Exception {
        ChatsDashBoard hub = openHub();
        assertEquals("101", ChatClient.instance().getCurrentUser().getId());
        assertEquals("Messages", hub.getSupportActionBar().getTitle().toString());
    }

    /** Starts the one-to-one chat with Ravi from the hub's new-message button; the chat screen's intent. */
    private Intent chatWithRavi(ChatsDashBoard hub) throws Exception {
        // The hub's own button, drawn over the All tab's.
        ViewGroup screen = (ViewGroup) hub.findViewById(R.id.toolbar).getParent();
        screen.getChildAt(screen.getChildCount() - 1).performClick();
        SearchUserActivity search = screens.open(hub, SearchUserActivity.class);
        RecyclerView users = search.findViewById(R.id.search_user_recycler_view);
        StubServer.waitFor(() -> DashboardTest.shows(users, RAVI));
        tapRow(users, RAVI);
        Intent[] chat = new Intent[1];
        StubServer.waitFor(() -> (chat[0] = startedIntent(search, ChannelActivity.class)) != null);
        return chat[0];
    }

    private static void send(ChannelActivity chat, String text) {
        MessageComposerView composer = chat.findViewById(R.id.messageComposerView);
        composer.getInput().setText(text);
        composer.getSendButton().performClick();
    }

    @Test
    public void aOneToOneChatStartedFromTheHubIsListed() throws Exception {
        ChatsDashBoard hub = openHub();
        assertEquals(RAVI_CHAT, chatWithRavi(hub).getStringExtra("key:cid"));
        StubServer.waitFor(() -> ((ChannelListView) hub.findViewById(R.id.channelListView)).getShownChannels().size() == 1
                && DashboardTest.shows(hub.findViewById(R.id.channelListView), RAVI));
    }

    @Test
    public void aMessageSentInTheChatIsShownAndIsItsLastMessageInTheHub() throws Exception {
        ChatsDashBoard hub = openHub();
        ChannelActivity chat = screens.open(ChannelActivity.class, chatWithRavi(hub));
        send(chat, "Chocks on at bay 12");
        StubServer.waitFor(() -> DashboardTest.shows(chat.findViewById(R.id.messageListView), "Chocks on at bay 12"));
        List<Message> stored = ChatClient.instance().channel(RAVI_CHAT).query().execute().getOrNull().getMessages();
        assertEquals("Chocks on at bay 12", stored.get(stored.size() - 1).getText());
        assertEquals("101", stored.get(stored.size() - 1).getUser().getId());
        StubServer.waitFor(() -> DashboardTest.shows(hub.findViewById(R.id.channelListView), ASHA + ": Chocks on at bay 12"));
    }

    @Test
    public void searchInTheHubFindsTheChatAndItsMessage() throws Exception {
        ChatsDashBoard hub = openHub();
        send(screens.open(ChannelActivity.class, chatWithRavi(hub)), "Fuel bowser at bay 12");
        MenuItem item = ((Toolbar) hub.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search_bar);
        item.expandActionView();
        SearchView query = (SearchView) item.getActionView();
        query.setQuery("bowser", false);
        StubServer.waitFor(() -> hub.findViewById(R.id.searchListView) != null
                && DashboardTest.shows(hub.findViewById(R.id.searchListView), "Fuel bowser at bay 12"));
        tapRow(hub.findViewById(R.id.searchListView), "Fuel bowser at bay 12");
        Intent[] fromMessage = new Intent[1];
        StubServer.waitFor(() -> (fromMessage[0] = startedIntent(hub, ChannelActivity.class)) != null);
        assertEquals(RAVI_CHAT, fromMessage[0].getStringExtra("key:cid"));
        query.setQuery("Ravi", false);
        ChannelListView chats = hub.findViewById(R.id.searchedContacts);
        StubServer.waitFor(() -> chats.isShown() && chats.getShownChannels().stream().anyMatch(c -> c.getCid().equals(RAVI_CHAT)));
        tapRow(chats, ASHA + ": Fuel bowser at bay 12");
        assertEquals(RAVI_CHAT, requireStarted(hub, ChannelActivity.class).getStringExtra("key:cid"));
    }

    @Test
    public void aChatPushShowsANotificationThatOpensTheChat() throws Exception {
        ChatsDashBoard hub = openHub();
        chatWithRavi(hub);
        // Ravi writes from his phone: the stand-in takes his message while he is connected.
        ChatClient client = ChatClient.instance();
        User asha = client.getCurrentUser();
        client.connectUser(new Gson().fromJson("{\"id\":\"102\",\"name\":\"" + RAVI + "\"}", User.class), "ravi").execute();
        Message sent = client.channel(RAVI_CHAT).sendMessage(new Gson().fromJson("{\"text\":\"Bay 12 is clear\"}", Message.class))
                .execute().getOrNull();
        client.connectUser(asha, "asha").execute();
        Bundle data = new Bundle();
        data.putString("id", sent.getId());
        data.putString("cid", RAVI_CHAT);
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        StubServer.waitFor(() -> notifications.getAllNotifications().size() == 1);
        Notification shown = notifications.getAllNotifications().get(0);
        assertEquals(RAVI + "\n\"Bay 12 is clear\"", shown.extras.getString(Notification.EXTRA_TITLE));
        ChannelActivity chat = screens.open(ChannelActivity.class, shadowOf(shown.contentIntent).getSavedIntent());
        StubServer.waitFor(() -> DashboardTest.shows(chat.findViewById(R.id.messageListView), "Bay 12 is clear"));
    }
}
