/*
 * Search screen that inflates the user_profile_company_select layout and binds its search field,
 * search button, result list and two title-bar wrappers. It then reads the search type from the
 * launching intent into type. The INTENT_* and SEARCH_TYPE constants are public intent-extra keys
 * and values; of these, initData reads only SEARCH_TYPE.
 */
package com.priberia.assistant.ui.distribution;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.widget.BaseActivity;

public class KeySearchActivity extends BaseActivity {

    public static final String INTENT_TYPE = "INTENT_TYPE";
    public static final String INTENT_STR_COMPANY = "INTENT_STR_COMPANY";
    public static final String INTENT_ID_COMPANY_ID = "INTENT_ID_COMPANY_ID";
    public static final String INTENT_ID_COMPANY_NAME = "INTENT_ID_COMPANY_NAME";

    public static final String INTENT_TYPE_STRING_COMPANY = "INTENT_TYPE_STRING_COMPANY";
    public static final String INTENT_TYPE_ID_COMPANY = "INTENT_TYPE_ID_COMPANY";
    public static final String SEARCH_TYPE = "SEARCH_TYPE";

    public static final int SEARCH_TYPE_CHAIN = 1;
    public static final int SEARCH_TYPE_MOVIE = 2;

    @BindView(R.id.edit_search_content)
    EditText editSearchContent;

    @BindView(R.id.button_company_search)
    Button buttonCompanySearch;

    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;

    @BindView(R.id.relative_title_bar_return_wrapper)
    RelativeLayout relativeTitleBarReturnWrapper;

    @BindView(R.id.relative_title_bar_search_wrapper)
    RelativeLayout relativeTitleBarSearchWrapper;


    /**
     * Set from the SEARCH_TYPE int extra, as its decimal text. It stays null when the launching
     * intent omits that extra.
     */
    String type = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.user_profile_company_select);
        // The binding must run before initData and after setContentView, so that the views exist
        // when they are looked up.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // hasExtra separates "absent" from "present". Without it, a missing extra would read as
        // the default 0 and give "0". For example, SEARCH_TYPE_MOVIE (2) gives "2", and no extra
        // leaves null.
        type = getIntent().hasExtra(SEARCH_TYPE) ? String.valueOf(getIntent().getIntExtra(SEARCH_TYPE, 0)) : null;

    }
}
