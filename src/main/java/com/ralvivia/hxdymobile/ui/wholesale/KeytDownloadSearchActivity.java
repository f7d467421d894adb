/*
 * Lets the user search key-download records by cinema name and shows the matches in a
 * KeytDownloadListRecyclerAdapter. onCreate binds the views, reads the intent extras, then sets up
 * the search field, the list and the tab highlight. Pressing the keyboard's search action hides
 * the keyboard, stores the typed text and calls loadSearchData. That method sends an async request
 * with versionType and the text, and replaces the list when the reply succeeds. Tapping the field
 * calls inputSearch, which makes it editable again.
 */
package com.ralvivia.hxdymobile.ui.wholesale;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.WholesaleApiCall;
import com.priberia.assistant.entity.wholesale.KeysDownloadDetailEntity;
import com.priberia.assistant.ui.wholesale.KeytDownloadListRecyclerAdapter;
import com.priberia.assistant.widget.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own click listener, so every view registered with setOnClickListener reaches
 * the one switch in onClick.
 */
public class KeytDownloadSearchActivity extends BaseActivity implements View.OnClickListener {
    public static final String SELECT_CITY_JSON = "SELECT_CITY_JSON";
    @BindView(R.id.et_keyt_download_search)
    EditText searchET;
    @BindView(R.id.rv_keyt_download_detail_list)
    RecyclerView listRV;
    @BindView(R.id.tv_keyt_download_detail_total)
    TextView totalTV;
    @BindView(R.id.tv_keyt_download_detail_no)
    TextView noTV;
    @BindView(R.id.tv_keyt_download_detail_yes)
    TextView yesTV;
    @BindView(R.id.v_keyt_download_detail_total)
    View totalV;
    @BindView(R.id.v_keyt_download_detail_no)
    View noV;
    @BindView(R.id.v_keyt_download_detail_yes)
    View yesV;
    @BindView(R.id.iv_title_back)
    ImageView backIV;
    @BindView(R.id.tv_title_title)
    TextView titleTV;

    private int grade = -1;
    private boolean isFirst = true;
    private String city = "";
    private String isDownload = "";
    private String cinemaName = "";
    private int page = 1;
    private int lastPage = 0;
    private int currentIndex = 0;
    private int pageSize = 20;

    /**
     * Created in initView and reused for every search, so each result set replaces the rows in the
     * same adapter.
     */
    private KeytDownloadListRecyclerAdapter adapter;
    private String pid;
    private String keyType;
    private String versionType;
    private InputMethodManager imm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keyt_download_search);
        // Binding must run before initView, which dereferences every bound field.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    /**
     * The extras come from the launching Intent; a missing key gives null. Only versionType is
     * sent in the search request.
     */
    private void initData() {
        Intent intent = getIntent();
        pid = intent.getStringExtra("pid");
        keyType = intent.getStringExtra("key_type");
        versionType = intent.getStringExtra("version_type");
    }

    private void initView() {
        titleTV.setText("密钥下载明细");
        searchET.setOnClickListener(this);
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The listener acts only on IME_ACTION_SEARCH. Other editor actions skip the work and also
        // return false.
        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        // Making the field non-focusable drops focus, so a later tap goes through
                        // onClick and inputSearch to re-enable editing.
                        searchET.setFocusable(false);
                        searchET.setFocusableInTouchMode(false);
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);//关闭软键盘
                        page = 1;
                        // The text is read as typed, with no trimming; an empty field still sends
                        // a request.
                        cinemaName = searchET.getText().toString();
                        loadSearchData();
                        break;
                    default:
                }
                // Returning false leaves the event unconsumed, so the system's default handling
                // for the action still runs.
                return false;
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        listRV.setLayoutManager(linearLayoutManager);
        adapter = new KeytDownloadListRecyclerAdapter(this);
        listRV.setAdapter(adapter);
        // The three tabs and the back icon all route to onClick. Only the back icon and the search
        // field have cases there, so a tab tap changes nothing.
        totalTV.setOnClickListener(this);
        noTV.setOnClickListener(this);
        yesTV.setOnClickListener(this);
        backIV.setOnClickListener(this);

        // changeColor resets all tabs to the idle colours, then the next two lines highlight the
        // "total" tab. The order matters, since the reset would overwrite the highlight.
        changeColor();
        totalTV.setTextColor(ContextCompat.getColor(this, R.color.color_five));
        totalV.setBackgroundColor(ContextCompat.getColor(this, R.color.color_five));
        // This replaces the title text set at the start of initView, so the screen shows this one.
        titleTV.setText("搜索密钥下载明细");
    }

    private void loadSearchData() {
        //根据版本
        showLoadingAnim();
        // The request carries only the version and the search text, with no page number. Each
        // search therefore returns one full result set.
        Call<KeysDownloadDetailEntity> call = WholesaleApiCall.keysHxdySearchDownloadDetail(versionType, cinemaName);
        call.enqueue(new Callback<KeysDownloadDetailEntity>() {
            @Override
            public void onResponse(Call<KeysDownloadDetailEntity> call, Response<KeysDownloadDetailEntity> response) {
                // Only HTTP 200 with a result updates the list. Other replies and failures only
                // hide the loading animation, so the previous rows stay on screen.
                if (response.code() == 200) {
                    KeysDownloadDetailEntity entity = response.body();
                    if (entity != null && entity.result != null) {
                        lastPage = 1;
                        // Passing page 1 makes the adapter clear its old rows before adding the
                        // new ones, so results never pile up across searches.
                        adapter.setData(entity.result.data, 1);
                    }
                }
                // The animation is hidden on every response path, including a non-200 code or a
                // null body.
                hideLoadingAnim();
            }

            @Override
            public void onFailure(Call<KeysDownloadDetailEntity> call, Throwable t) {
                hideLoadingAnim();
            }
        });
    }

    /**
     * Sets the idle state for all three tabs: colour_one text and colour_three underline.
     */
    private void changeColor() {
        totalTV.setTextColor(ContextCompat.getColor(this, R.color.color_one));
        noTV.setTextColor(ContextCompat.getColor(this, R.color.color_one));
        yesTV.setTextColor(ContextCompat.getColor(this, R.color.color_one));
        totalV.setBackgroundColor(ContextCompat.getColor(this, R.color.color_three));
        noV.setBackgroundColor(ContextCompat.getColor(this, R.color.color_three));
        yesV.setBackgroundColor(ContextCompat.getColor(this, R.color.color_three));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.et_keyt_download_search:
                inputSearch();
                break;
        }
    }

    /**
     * Reverses what the search action did: focusability has to come back before requestFocus can
     * take effect. The soft keyboard is then toggled to show.
     */
    private void inputSearch() {
        searchET.setFocusable(true);
        searchET.setFocusableInTouchMode(true);
        searchET.requestFocus();
        imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
