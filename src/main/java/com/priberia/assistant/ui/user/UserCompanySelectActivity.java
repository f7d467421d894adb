/*
 * Lets the user pick a company by searching as they type, and returns the choice to the caller as
 * an activity result. The caller passes a search type under COMPANY_TYPE. Each non-empty edit
 * sends that type and the text to UserApiCall.searchUserCompanys, and the reply fills
 * CompanyRecyclerAdapter. When the adapter reports a selection, the result intent carries either a
 * company id and name or, for a null item, the raw typed text, with INTENT_TYPE saying which of
 * the two it is.
 */
package com.priberia.assistant.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.UserApiCall;
import com.priberia.assistant.entity.user.UserCompanySearchEntity;
import com.priberia.assistant.widget.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserCompanySelectActivity extends BaseActivity {
    /**
     * Search type read from the launching intent; every search request sends it.
     */
    String type = null;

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

    /**
     * Key under which the caller supplies the search type.
     */
    public static final String COMPANY_TYPE = "Search_TYPE";

    /**
     * Result keys: INTENT_TYPE holds either INTENT_TYPE_STRING_COMPANY, and then
     * INTENT_STR_COMPANY has the typed text, or INTENT_TYPE_ID_COMPANY, and then
     * INTENT_ID_COMPANY_ID and INTENT_ID_COMPANY_NAME are set.
     */
    public static final String INTENT_TYPE = "INTENT_TYPE";

    public static final String INTENT_TYPE_STRING_COMPANY = "INTENT_TYPE_STRING_COMPANY";
    public static final String INTENT_STR_COMPANY = "INTENT_STR_COMPANY";

    public static final String INTENT_TYPE_ID_COMPANY = "INTENT_TYPE_ID_COMPANY";
    public static final String INTENT_ID_COMPANY_ID = "INTENT_ID_COMPANY_ID";
    public static final String INTENT_ID_COMPANY_NAME = "INTENT_ID_COMPANY_NAME";

    @OnClick(R.id.relative_title_bar_return_wrapper)
    void returnClick() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_profile_company_select);
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {

        type = getIntent().getStringExtra(COMPANY_TYPE);

        // finish only marks the activity to close, so initData keeps running and the list and
        // listeners are still set up with the empty type.
        if (TextUtils.isEmpty(type)) {
            finish();
        }

        final CompanyRecyclerAdapter adapter = new CompanyRecyclerAdapter(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerList.setLayoutManager(linearLayoutManager);
        recyclerList.setAdapter(adapter);
        adapter.setOnSelectListener(new CompanyRecyclerAdapter.OnSelectListener() {
            @Override
            public void onSelect(UserCompanySearchEntity.Company item) {
                Intent intent = new Intent();
                // A null item stands for the free text itself, so the current search box text is
                // returned instead of a listed company.
                if (item == null) {
                    intent.putExtra(INTENT_TYPE, INTENT_TYPE_STRING_COMPANY);
                    intent.putExtra(INTENT_STR_COMPANY, editSearchContent.getText().toString());
                } else {
                    intent.putExtra(INTENT_TYPE, INTENT_TYPE_ID_COMPANY);
                    intent.putExtra(INTENT_ID_COMPANY_ID, item.company_id);
                    intent.putExtra(INTENT_ID_COMPANY_NAME, item.company);
                }

                setResult(RESULT_OK, intent);
                finish();
            }
        });

        editSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(final CharSequence charSequence, int i, int i1, int i2) {
                // Empty text clears the list without a request; any other text starts a new
                // request without cancelling older ones.
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    final String query = charSequence.toString();
                    UserApiCall.searchUserCompanys(type, query)
                            .enqueue(new Callback<UserCompanySearchEntity>() {
                                @Override
                                public void onResponse(Call<UserCompanySearchEntity> call, Response<UserCompanySearchEntity> response) {
                                    // Drops stale replies. If the user typed "ab" and then "abc",
                                    // the reply for "ab" arrives with query "ab" while the box
                                    // holds "abc", so it is ignored; only the reply matching the
                                    // current text fills the list.
                                    if (response.body() == null
                                            || !query.equals(editSearchContent.getText().toString())) {
                                        return;
                                    }
                                    adapter.setData(response.body().data.list, query);
                                }

                                // Network failures are ignored, and the list keeps what it showed.
                                @Override
                                public void onFailure(Call<UserCompanySearchEntity> call, Throwable t) {

                                }
                            });
                } else {
                    adapter.reset();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
}
