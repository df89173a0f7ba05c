/*
 * Exercises Home's article and security lists, the paged news list in English, and DetailsNews.
 * Some tests put JSON into myJSON and call showList directly, which tests parsing apart from the
 * download. The news list keeps a null entry at its end while more pages remain, and scrolling to
 * that entry starts the next page's download.
 */
package com.renratra.axion.bdcirt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

/**
 * Home's two lists, the paged news list and the post screen, filled from the stand-in server
 * (stubs/server/posts.tsv: 6 articles, 5 security posts; 4 posts a news page, so 3 pages).
 */
public class PostsTest extends AppTestCase {

    /**
     * MainActivity shows Home at start, so screen() returns it without using the menu. The test
     * waits until the security card is visible and the second list has laid out a row.
     */
    private Home loadedHome() throws Exception {
        start();
        final Home home = screen();
        waitFor(() -> shown(home.getView().findViewById(R.id.card_layout_home_security)) && home.recyclerView2.getChildCount() > 0);
        return home;
    }

    @Test
    public void homeShowsArticlesAndSecurityPosts() throws Exception {
        Home home = loadedHome();
        assertFalse(shown(home.getView().findViewById(R.id.progressBar)));
        assertTrue(shown(home.getView().findViewById(R.id.card_layout_home_article)));
        // Each list holds five items, even though the server has six articles.
        assertEquals(5, home.recyclerView.getAdapter().getItemCount());
        assertEquals(5, home.recyclerView2.getAdapter().getItemCount());
        assertEquals("Reporting an Incident Early", home.post_list.get(0).get_post_title());
        assertEquals("Fake Mobile Apps Stealing Credentials", home.post_list2.get(0).get_post_title());
        TextView title = (TextView) home.recyclerView2.getChildAt(0).findViewById(R.id.item_title);
        assertEquals("Fake Mobile Apps Stealing Credentials", title.getText().toString());
    }

    @Test
    public void homeFillsEachListWithoutTheOther() throws Exception {
        Home home = loadedHome();
        String post = "[{\"id\":\"7\",\"post_date\":\"d\",\"post_title\":\"t\",\"post_img\":\"\"}]";
        // With only "result2" present, the second list becomes this single post and the first
        // keeps its five. A missing key leaves the other list as it was.
        home.myJSON = "{\"result2\":" + post + "}";
        home.showList();
        assertEquals(1, home.post_list2.size());
        assertEquals(5, home.post_list.size());
        // Here "result2" is a string, not an array. The first list is replaced, while the second
        // keeps the one post from the previous call.
        home.myJSON = "{\"result\":" + post + ",\"result2\":\"broken\"}";
        home.showList();
        assertEquals(1, home.recyclerView.getAdapter().getItemCount());
        assertEquals(1, home.recyclerView2.getAdapter().getItemCount());
    }

    @Test
    public void tappingAPostOpensItWithoutTheSiteChrome() throws Exception {
        Home home = loadedHome();
        // The second row opens a post. Its URL is the site's base address followed by that post's
        // id.
        home.recyclerView.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsNews.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://www.cirt.gov.bd/?p=" + home.post_list.get(1).get_id(), intent.getStringExtra("post_url"));

        // The activity is built from the captured intent, as the system would start it.
        final DetailsNews details = Robolectric.buildActivity(DetailsNews.class, intent).setup().get();
        waitFor(() -> shadowOf(details.wv).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(details.wv).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("A second factor stops most account takeovers"));
        // CHROME matches if any one marker is left anywhere in the page, so the page must not
        // match.
        assertFalse(html.matches(CHROME));
        // The Up button closes the post screen.
        details.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(details.isFinishing());
    }

    /** Scrolls to the end of the news list, which starts the next page's download. */
    private static void scrollToEnd(English news) {
        // The pending load is settled first. Then the list jumps to its last row, and a small
        // scroll fires the listener that requests the next page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        news.recyclerView.scrollToPosition(news.post_list.size() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        news.recyclerView.smoothScrollBy(0, 10);
    }

    @Test
    public void newsLoadsPageByPageWithAPlaceholderUntilTheLast() throws Exception {
        start();
        final English news = open(R.id.nav_news);
        // With 4 posts a page, the first page gives 4 posts plus the placeholder, 5 entries. The
        // second page replaces the placeholder, giving 8 plus a new one, 9 entries. The third page
        // holds the remaining 3 of the 11 posts and ends the list without a placeholder.
        waitFor(() -> news.post_list.size() == 5);
        assertNull(news.post_list.get(4));
        scrollToEnd(news);
        waitFor(() -> news.post_list.size() == 9);
        assertNull(news.post_list.get(8));
        scrollToEnd(news);
        waitFor(() -> news.post_list.size() == 11);
        assertNotNull(news.post_list.get(10));
        scrollToEnd(news);
        // After the last page, a further scroll downloads nothing, so the size stays at 11.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(11, news.post_list.size());
    }

    @Test
    public void newsPageWithoutPageCountChangesNothingAndIsRetried() throws Exception {
        start();
        final English news = open(R.id.nav_news);
        waitFor(() -> news.post_list.size() == 5);
        // A reply with no page count must leave both the list and the page counter alone. The next
        // scroll therefore still fetches page two and reaches 9 entries.
        news.myJSON = "{\"result\":[]}";
        news.showList();
        assertEquals(5, news.post_list.size());
        assertNull(news.post_list.get(4));
        scrollToEnd(news);
        waitFor(() -> news.post_list.size() == 9);
        assertNull(news.post_list.get(8));
    }

    @Test
    public void newsViewRecreatedStartsAgainAtTheFirstPage() throws Exception {
        start();
        final English news = open(R.id.nav_news);
        waitFor(() -> news.post_list.size() == 5);
        // Detaching and reattaching destroys and rebuilds the view. The list is back to the first
        // page's 5 entries, not 9 or 10, so it was reset rather than appended to.
        activity.getSupportFragmentManager().beginTransaction().detach(news).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(news).commitNow();
        waitFor(() -> news.post_list.size() == 5);
        assertNull(news.post_list.get(4));
    }
}
