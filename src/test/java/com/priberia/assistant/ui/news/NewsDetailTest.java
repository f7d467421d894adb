/*
 * Checks the article detail screen: the header and body blocks, the inline video player, praise
 * kept on the server, and how each kind of content block is drawn. An article can be opened by
 * either of two extras: NEWS_ITEM_ID, as the news list passes it, or id, as links pass it. The id
 * may be a String or a long, and the tests use both. The body is the LinearLayout inside the first
 * row of contentRV; its children are the content blocks, with the praise block last.
 */
package com.priberia.assistant.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.priberia.assistant.AppTestCase;
import com.priberia.assistant.widget.AspectRatioImageView;
import com.priberia.assistant.widget.TableView;
import com.priberia.assistant.widget.VideoPlayView;
import com.ralvivia.hxdymobile.R;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class NewsDetailTest extends AppTestCase {

    /**
     * Waits for the first content row so callers can read the header and body at once.
     */
    private NewsDetailActivity open(Intent intent) {
        NewsDetailActivity detail = start(NewsDetailActivity.class, intent);
        waitFor("the article", () -> detail.contentRV.getChildCount() > 0);
        return detail;
    }

    /**
     * Keeps the id's Java type: a Long is stored as a primitive long extra, and anything else is
     * cast to String, so any other type fails the cast.
     */
    private static Intent withId(String key, Object id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class);
        if (id instanceof Long) {
            intent.putExtra(key, (long) (Long) id);
        } else {
            intent.putExtra(key, (String) id);
        }
        return intent;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static LinearLayout body(NewsDetailActivity detail) {
        return detail.contentRV.getChildAt(0).findViewById(R.id.linear_content_wrapper);
    }

    /** The article of the list's id with its blocks; play puts the player into the video block. */
    @Test
    public void detailShowsArticleAndPlaysVideoInItsBlock() throws Exception {
        signIn("zhangwei", "hx123456");
        NewsDetailActivity detail = open(withId("NEWS_ITEM_ID", "3"));
        View header = detail.contentRV.getChildAt(0);
        assertEquals("新片预告首发", text(header, R.id.text_news_title));
        assertEquals("远山影业", text(header, R.id.text_news_public_user_name));
        assertEquals("发行", text(header, R.id.text_news_category));
        LinearLayout body = body(detail);
        // Article 3 has three body children in order: a video block, a text block and the praise
        // block.
        assertEquals(3, body.getChildCount());
        assertEquals("预告片今日首发。", ((TextView) body.getChildAt(1)).getText().toString());
        assertEquals("0赞", text(body.getChildAt(2), R.id.text_praise_count));

        // Tapping play moves the screen's one player into this block's layout_video and hides the
        // play button.
        View video = body.getChildAt(0);
        View play = video.findViewById(R.id.img_btn_play);
        play.performClick();
        VideoPlayView player = detail.getVideoItemView();
        assertSame(video.findViewById(R.id.layout_video), player.getParent());
        assertEquals(View.GONE, play.getVisibility());
        assertTrue(player.isPlay());
        // the controller's own button pauses it
        player.getMediaController().getChildAt(0).performClick();
        assertFalse(player.isPlay());
        assertEquals(VideoPlayView.STATUS_PAUSE, player.VideoStatus());
        // leaving the page stops the player, which leaves the block to its play button
        detail.stopAndReleaseVideoView();
        assertEquals(null, player.getParent());
        assertEquals(View.VISIBLE, play.getVisibility());
    }

    /** A praise is kept for the account: the reload and a later read show it; a second tap takes it back. */
    @Test
    public void praiseShowsOnLaterRead() throws Exception {
        signIn("zhangwei", "hx123456");
        NewsDetailActivity detail = open(withId("NEWS_ITEM_ID", "1"));
        // The praise block is the body's last child; article 1 starts with one praise, not
        // selected for this account.
        View praise = body(detail).getChildAt(body(detail).getChildCount() - 1);
        assertEquals("1赞", text(praise, R.id.text_praise_count));
        assertFalse(praise.isSelected());

        praise.performClick();
        // Polled, because the praise goes to the server and the article reloads before the count
        // reads 2.
        waitFor("the praised article", () -> text(body(detail), R.id.text_praise_count).equals("2赞"));
        assertTrue(body(detail).getChildAt(body(detail).getChildCount() - 1).isSelected());

        // A new screen opened through the id extra reads the praise back from the server, both the
        // count and the selected state.
        NewsDetailActivity later = open(withId("id", "1"));
        View praised = body(later).getChildAt(body(later).getChildCount() - 1);
        assertEquals("2赞", text(praised, R.id.text_praise_count));
        assertTrue(praised.isSelected());

        // A second tap withdraws the praise, bringing the count back to 1.
        praised.performClick();
        waitFor("the praise taken back", () -> text(body(later), R.id.text_praise_count).equals("1赞"));
        assertFalse(body(later).getChildAt(body(later).getChildCount() - 1).isSelected());
    }

    /** NewsContentDecoder: images (a gif through Fresco) open the viewer at the tapped one; tables keep their cells. No article, no body. */
    @Test
    public void contentBlocksRenderImagesAndTables() throws Exception {
        signIn("zhangwei", "hx123456");
        // Opens article 2 with a long id. Its first two blocks are AspectRatioImageView images,
        // and the third, a gif, is a plain SimpleDraweeView.
        LinearLayout body = body(open(withId("NEWS_ITEM_ID", 2L)));
        assertEquals(5, body.getChildCount());
        assertTrue(body.getChildAt(0) instanceof AspectRatioImageView);
        assertTrue(body.getChildAt(1) instanceof AspectRatioImageView);
        assertTrue(body.getChildAt(2) instanceof SimpleDraweeView && !(body.getChildAt(2) instanceof AspectRatioImageView));
        // Tapping the second image opens a dialog whose content root holds a ViewPager over all
        // three images, starting at index 1.
        body.getChildAt(1).performClick();
        ViewPager viewer = (ViewPager) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(3, viewer.getAdapter().getCount());
        assertEquals(1, viewer.getCurrentItem());

        // No article has id 99. This is the test's second detail request, after article 2; settle
        // lets the failed reply finish, leaving the adapter empty.
        NewsDetailActivity missing = start(NewsDetailActivity.class, withId("id", "99"));
        waitFor("the refusal", () -> Collections.frequency(api.served, "news/get_news_detail") == 2);
        settle();
        assertEquals(0, missing.contentRV.getAdapter().getItemCount());

        // Article 4's second block is a table of six cells, and cell 2 holds a chain's name.
        LinearLayout table = body(open(withId("NEWS_ITEM_ID", 4L)));
        TableView cells = (TableView) table.getChildAt(1);
        assertEquals(6, cells.getChildCount());
        assertEquals("星光院线", ((TextView) cells.getChildAt(2)).getText().toString());
    }
}
