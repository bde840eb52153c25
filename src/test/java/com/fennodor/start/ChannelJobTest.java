/*
 * Drives the channel features two ways, both signed in through MediaSteps.startAsListener. The
 * first test works only through the screens: from the Library tab to the channel list, then the
 * channel page and its follow button, then an episode's product page and back along its channel
 * line. The second calls ChannelPageViewModel directly and checks its follow and notify LiveData.
 * It also fetches the user's channels through a fresh UserChannelsViewModel in myChannels. Every
 * asynchronous step is followed by ProgramRun.settle before its result is read, and releasePlayer
 * runs after each test.
 */
package com.fennodor.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.adapter.AdapterForChannelInLibrary;
import com.adapter.AdapterForChannelTracksList;
import com.adapter.AdapterForDashboardList;
import com.fennodor.models.ActionHandleModel;
import com.google.android.material.tabs.TabLayout;
import com.melleRio.ChannelPageViewModel;
import com.melleRio.UserChannelsViewModel;

import fennodor.bookModule.model.ChannelModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 18, signed in as the listener, who follows channel 401: My shelf's channels row lists it,
 * its page shows its episodes, following is toggled from the page, and an episode opens its book
 * page. Then the rule it rests on: the stand-in keeps each follow and notification setting, and the
 * user's channel list follows them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChannelJobTest {

    /**
     * The channel's title as the library list and the episode page show it; episode titles end
     * with it, which is how the episode row is matched below.
     */
    private static final String CHANNEL = "علم در خانه";

    @After
    public void releasePlayer() throws Exception {
        // JUnit runs this after every test, failing ones too, so MediaSteps.freshPlayer is always
        // called between tests.
        MediaSteps.freshPlayer();
    }

    @Test
    public void myChannelsOpenAChannelWhoseFollowTogglesAndWhoseEpisodeOpens() throws Exception {
        FragmentActivity main = MediaSteps.startAsListener();
        assertTrue(ProgramRun.tap(main, "libraryNavItem"));
        ((TabLayout) Steps.find(main.getWindow().getDecorView(), "tabLayout")).getTabAt(0).view.performClick();
        ProgramRun.settle();
        // The dashboard list is laid out first because a RecyclerView only creates rows during
        // layout; the row with the "allChannel" string opens the channel list.
        Steps.tapText(laidOut(Steps.page(main).getView(), AdapterForDashboardList.class), MediaSteps.string(main, "allChannel"));

        View channels = Steps.page(main).getView();
        Steps.tapText(laidOut(channels, AdapterForChannelInLibrary.class), CHANNEL);
        // The fragment is checked by its simple class name as a string, so the test needs no
        // reference to the fragment class.
        assertEquals("ChannelOverviewFragment", Steps.page(main).getClass().getSimpleName());
        View page = Steps.page(main).getView();
        View episodes = laidOut(page, AdapterForChannelTracksList.class);
        // A row titled with this channel's name as suffix shows the episodes list was filled, not
        // just created.
        assertNotNull(Steps.text(episodes, "پادکست علم در خانه: نور - " + CHANNEL));

        // followed: the button offers the options sheet, whose second item unfollows
        Steps.tap(page, "followBtnFrame");
        // The sheet item is found by the "unFollow" string resource, not by its position.
        MediaSteps.tapInDialog(MediaSteps.string(main, "unFollow"));
        // Once unfollowed, the label turns to "channelSubsribe"; a second tap on an unfollowed
        // channel follows at once with no sheet, giving "channelSubsribed".
        assertEquals(MediaSteps.string(main, "channelSubsribe"), followLabel(page));
        Steps.tap(page, "followBtnFrame");
        assertEquals(MediaSteps.string(main, "channelSubsribed"), followLabel(page));

        // The list is looked up and laid out again rather than reusing episodes, so the tap sees
        // the rows as they are after the follow changes.
        Steps.tapText(laidOut(page, AdapterForChannelTracksList.class), "پادکست علم در خانه: نور - " + CHANNEL);
        assertEquals("ProductOverviewFragment", Steps.page(main).getClass().getSimpleName());
        // the episode's channel line leads back to its channel
        Steps.tapText(Steps.page(main).requireView(), CHANNEL);
        assertEquals("ChannelOverviewFragment", Steps.page(main).getClass().getSimpleName());
        // Opening the channel page anew must still show it followed, so the follow from the second
        // tap holds beyond the page it was made on.
        assertEquals(MediaSteps.string(main, "channelSubsribed"), followLabel(Steps.page(main).requireView()));
    }

    /** Follow toggling: each toggle is kept by the stand-in; a follow turns notifications on and lists the channel. */
    @Test
    public void aFollowIsKeptNotifiesAndListsTheChannelUntilUnfollowed() throws Exception {
        FragmentActivity main = MediaSteps.startAsListener();
        Application app = main.getApplication();
        // The view model is built directly on the application, with no fragment, so its LiveData
        // can be read straight after settle.
        ChannelPageViewModel page = new ChannelPageViewModel(app);
        ActionHandleModel action = new ActionHandleModel();
        // The action carries the path template; the channel id "402" is passed separately to
        // getChannelDetailData.
        action.setMethod("galaxy/api/v1/channel/%s/get/");
        page.getChannelDetailData(action, "402", false);
        ProgramRun.settle();
        ChannelModel channel = page.getChannel().getValue();
        assertNotNull(channel);
        // Channel 402 starts unfollowed, unlike 401, which the listener follows, so this test can
        // add a follow without touching the first test's channel.
        assertFalse(channel.isFollowed());

        // The same call with the same channel object toggles: here it follows, and again further
        // down it unfollows.
        page.sendFollowToServer(channel);
        ProgramRun.settle();
        assertTrue(page.getChannelIsFollow().getValue());
        assertTrue(page.getChannelIsNotify().getValue());
        // myChannels asks the server again through another view model, so this checks the follow
        // as the server keeps it, not only this page's LiveData.
        assertTrue(myChannels(app).contains("402"));

        // Notifications are switched off while the channel stays followed; a follow had turned
        // them on.
        page.sendFollowNotifyToServer(channel);
        ProgramRun.settle();
        assertFalse(page.getChannelIsNotify().getValue());

        page.sendFollowToServer(channel);
        ProgramRun.settle();
        assertFalse(page.getChannelIsFollow().getValue());
        assertFalse(myChannels(app).contains("402"));
    }

    /** The ids of the user's channels, as the library's channel list asks for them. */
    private static List<String> myChannels(Application app) throws InterruptedException {
        // A new view model per call, so nothing is reused from an earlier fetch.
        UserChannelsViewModel mine = new UserChannelsViewModel(app);
        mine.fetchChannelsFromServer(1, false);
        ProgramRun.settle();
        List<String> ids = new ArrayList<>();
        // The callback value wraps the response, whose data holds the list; if the fetch gave no
        // value, this throws and fails the test.
        for (ChannelModel c : mine.getCallback().getValue().getData().getData()) ids.add(c.getId());
        return ids;
    }

    /** The shown list of this adapter under root, laid out so that its rows are there. */
    private static RecyclerView laidOut(View root, Class<?> adapter) {
        RecyclerView list = MediaSteps.find(root, adapter);
        // The assert message names the adapter, so a failure says which list was missing.
        assertNotNull(adapter.getSimpleName(), list);
        // Without this layout the list has no rows, and text lookups or taps inside it would find
        // nothing.
        MediaSteps.layOut(list);
        return list;
    }

    private static String followLabel(View page) {
        // The label's text is compared with string resources by the callers, so the checks follow
        // whatever those resources hold.
        return ((TextView) Steps.find(page, "followBtn")).getText().toString();
    }
}
