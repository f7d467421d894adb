/*
 * Checks the key-download search screen. It is started with pid, key_type and version_type extras
 * and searches on the keyboard's search action. The test then reads each result row's name and
 * download state and compares them in order, expecting the two cinemas whose names hold 星光, both
 * 已下载. It also checks the screen's title.
 */
package com.ralvivia.hxdymobile.ui.wholesale;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.priberia.assistant.AppTestCase;
import com.ralvivia.hxdymobile.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class KeytDownloadSearchActivityTest extends AppTestCase {

    /** The cinemas of the version whose name holds the text, with their download state. */
    @Test
    public void searchListsCinemasOfTheVersion() throws Exception {
        signIn("zhangwei", "hx123456");
        KeytDownloadSearchActivity search = start(KeytDownloadSearchActivity.class, new Intent()
                .putExtra("pid", "p101").putExtra("key_type", "1").putExtra("version_type", "11"));
        RecyclerView list = search.findViewById(R.id.rv_keyt_download_detail_list);
        EditText text = search.findViewById(R.id.et_keyt_download_search);
        text.setText("星光");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The rows are the list's child views, so two children mean both results are bound and can
        // be read in order.
        waitFor("the cinemas", () -> list.getChildCount() == 2);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_item_keyt_download_name)).getText() + " "
                    + ((TextView) list.getChildAt(i).findViewById(R.id.tv_item_keyt_download_state)).getText());
        }
        assertEquals(Arrays.asList("星光影城 已下载", "星光影城苏州店 已下载"), rows);
        assertEquals("搜索密钥下载明细", ((TextView) search.findViewById(R.id.tv_title_title)).getText().toString());
    }
}
