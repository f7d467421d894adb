/*
 * Checks deep-link handling in two layers: Common.actionJump turns a link into a started screen
 * with id extras, and SchemeUtil.parseScheme turns a full link into a MyScheme or null. The jump
 * helper calls actionJump from a bare activity and returns the intent started next, so each route
 * is judged on that intent alone without opening its screen.
 */
package com.priberia.assistant.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.priberia.assistant.AppTestCase;
import com.priberia.assistant.core.Common;
import com.priberia.assistant.entity.common.MyScheme;
import com.priberia.assistant.entity.common.RecommendEntity;
import com.priberia.assistant.ui.HomeActivity;
import com.priberia.assistant.ui.balance.BalanceDetailActivity;
import com.priberia.assistant.ui.message.MessageDetailActivity;
import com.priberia.assistant.ui.news.NewsDetailActivity;
import com.priberia.assistant.ui.statistics.StatisticContrastActivity;
import com.priberia.assistant.ui.statistics.StatisticDetailActivity;
import com.priberia.assistant.ui.wholesale.WholesaleDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SchemeTest extends AppTestCase {

    private static Intent jump(Activity from, String link) {
        Common.actionJump(from, link);
        return nextStarted();
    }

    /** Each link type opens its screen (as a banner ad does) with the id and, for a bill, the cooperator. */
    @Test
    public void linksOpenTheirScreens() {
        // A plain activity is enough as the launching context, since the target screens are never
        // started.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Object[][] routes = {
                {"/boxoffice_c/detail/p31", StatisticDetailActivity.class},
                {"/boxoffice_c/compared/p31", StatisticContrastActivity.class},
                {"/message/detail/m8", MessageDetailActivity.class},
                {"/news/detail/305", NewsDetailActivity.class},
                {"/delivery_c/detail/d12", WholesaleDetailActivity.class},
                {"/settlement_c/pay/s4/f12", BalanceDetailActivity.class},
                {"/settlement_c/releaseIncome/s5/f13", BalanceDetailActivity.class},
        };
        // Splitting on / gives an empty first part, so index 3 is the id:
        // "/boxoffice_c/detail/p31" splits into "", boxoffice_c, detail, p31, and
        // "/settlement_c/pay/s4/f12" gives s4.
        for (Object[] route : routes) {
            String link = (String) route[0];
            Intent intent = jump(from, link);
            assertEquals(link, ((Class<?>) route[1]).getName(), intent.getComponent().getClassName());
            assertEquals(link, link.split("/")[3], intent.getStringExtra("id"));
        }
        // A bill link's fifth part is passed as cooperatorId.
        assertEquals("f13", jump(from, "/settlement_c/releaseIncome/s5/f13").getStringExtra("cooperatorId"));
        // A full web address is not taken as a route; it is passed whole as the url extra.
        assertEquals("https://news.example/a.html", jump(from, "https://news.example/a.html").getStringExtra("url"));
        // An empty link starts nothing.
        jump(from, "");
        assertNull(nextStarted());
    }

    /** The link pattern: the one host, known types and operations, word ids, a settlement's fourth part. */
    @Test
    public void schemeParsingRules() {
        String app = "hyassistant://deeplink.example/app";
        MyScheme news = SchemeUtil.parseScheme(app + "/news/detail/305");
        assertEquals(RecommendEntity.news, news.getRecommendEntity());
        assertEquals("305", news.getId());
        assertNull(news.getFilmSide_uid());
        // A settlement link's fourth part comes back as the film-side uid, which a news link
        // lacks.
        assertEquals("f12", SchemeUtil.parseScheme(app + "/settlement_c/pay/s4/f12").getFilmSide_uid());

        // Null results: a settlement without its fourth part, an extra part, an unknown type or
        // operation, an id with a non-word character and a different host.
        assertNull(SchemeUtil.parseScheme(app + "/settlement_c/pay/s4"));
        assertNull(SchemeUtil.parseScheme(app + "/news/detail/305/x"));
        assertNull(SchemeUtil.parseScheme(app + "/video/detail/1"));
        assertNull(SchemeUtil.parseScheme(app + "/news/open/1"));
        assertNull(SchemeUtil.parseScheme(app + "/news/detail/3-5"));
        assertNull(SchemeUtil.parseScheme("hyassistant://other.example/app/news/detail/305"));

        // List, custom and settlement-detail links parse, but their entity class falls back to the
        // home screen.
        assertEquals(HomeActivity.class, SchemeUtil.parseScheme(app + "/news/list/1").getEntityClass());
        assertEquals(HomeActivity.class, SchemeUtil.parseScheme(app + "/custom/home/5").getEntityClass());
        assertEquals(HomeActivity.class, SchemeUtil.parseScheme(app + "/settlement_c/detail/s4/f1").getEntityClass());
    }
}
