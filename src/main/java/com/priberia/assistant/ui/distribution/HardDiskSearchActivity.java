/*
 * Shows a title bar with a back button and a search box over a vertical RecyclerView driven by a
 * HardDiskRecyclerAdapter. onCreate sets the layout, binds the views, wires the back button to
 * finish and then calls initData, which must come after binding because it uses recyclerList.
 * initData attaches an adapter whose itemList is still empty and reads the optional SEARCH_TYPE
 * extra.
 */
package com.priberia.assistant.ui.distribution;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.widget.BaseActivity;

/**
 * 硬盘搜索页面
 */

public class HardDiskSearchActivity extends BaseActivity {

    public static final String INTENT_TYPE = "INTENT_TYPE";

    public static final String INTENT_TYPE_ID_COMPANY = "INTENT_TYPE_ID_COMPANY";
    public static final String INTENT_ID_COMPANY_ID = "INTENT_ID_COMPANY_ID";
    public static final String INTENT_ID_COMPANY_NAME = "INTENT_ID_COMPANY_NAME";

    public static final String INTENT_TYPE_STRING_COMPANY = "INTENT_TYPE_STRING_COMPANY";
    public static final String INTENT_STR_COMPANY = "INTENT_STR_COMPANY";

    @BindView(R.id.relative_title_bar_return_wrapper)
    RelativeLayout relativeTitleBarReturnWrapper;
    @BindView(R.id.edit_search_content)
    EditText editSearchContent;
    @BindView(R.id.button_company_search)
    Button buttonCompanySearch;
    @BindView(R.id.relative_title_bar_search_wrapper)
    RelativeLayout relativeTitleBarSearchWrapper;

    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;

    public static final int SEARCH_TYPE_CHAIN = 1;
    public static final int SEARCH_TYPE_MOVIE = 2;
    public static final String SEARCH_TYPE = "SEARCH_TYPE";

    /**
     * Null when the intent has no SEARCH_TYPE extra; otherwise the decimal text, e.g.
     * SEARCH_TYPE_MOVIE gives "2". A value stored under that key with a type other than int reads
     * as the default 0, giving "0".
     */
    String type = null;

    HardDiskRecyclerAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_profile_company_select);
        // ButterKnife.bind must follow setContentView, since it looks the @BindView ids up in the
        // content view just set.
        ButterKnife.bind(this);

        relativeTitleBarReturnWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initData();
    }

    private void initData() {
        adapter = new HardDiskRecyclerAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // VERTICAL is also LinearLayoutManager's default; the call makes the orientation explicit.
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerList.setLayoutManager(linearLayoutManager);
        recyclerList.setAdapter(adapter);

        // Callers put SEARCH_TYPE as an int (SEARCH_TYPE_CHAIN or SEARCH_TYPE_MOVIE); it is kept
        // as its decimal text.
        type = getIntent().hasExtra(SEARCH_TYPE) ? String.valueOf(getIntent().getIntExtra(SEARCH_TYPE, 0)) : null;

    }
}
