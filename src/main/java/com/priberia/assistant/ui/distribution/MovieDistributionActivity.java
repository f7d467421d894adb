/*
 * Shows distribution detail, box-office data and a version selector for one item named by the
 * DATA_INIT_PID extra. initData chains three requests. Detail comes first, then versions, then box
 * office through initList. The versions response also adds one tappable row per version to
 * linearSelectWrapper. Each box-office response rebuilds the list in initView with a new adapter.
 * The selector overlay is opened by the adapter's header action and closed by tapping it, by
 * choosing a version, or by Back.
 */
package com.priberia.assistant.ui.distribution;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.DistributionApiCall;
import com.priberia.assistant.entity.distribution.DistributionBoxofficeEntity;
import com.priberia.assistant.entity.distribution.DistributionDetailEntity;
import com.priberia.assistant.entity.distribution.DistributionVersionsEntity;
import com.priberia.assistant.widget.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MovieDistributionActivity extends BaseActivity {
    /**
     * Intent extra key for the pid string; the activity finishes at once if that value is null or
     * empty.
     */
    public static final String DATA_INIT_PID = "DATA_INIT_PID";


    @BindView(R.id.relative_title_bar_return_wrapper)
    RelativeLayout relativeTitleBarReturnWrapper;

    @BindView(R.id.text_activity_title)
    TextView textActivityTitle;

    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;

    @BindView(R.id.linear_select_wrapper)
    LinearLayout linearSelectWrapper;

    /**
     * Replaced on every initView call, so each box-office load starts from a fresh adapter.
     */
    MovieDistributionRecyclerAdapter recyclerAdapter;
    /**
     * Read once from the intent and reused by initList for every box-office request.
     */
    String pid = "";
    long selectMovieVersionID = -1;
    @OnClick(R.id.relative_title_bar_return_wrapper)
    void returnClick() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.data_box_office_trend_activity);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {

        // getStringExtra gives null when the extra is absent, and TextUtils.isEmpty treats null
        // and "" alike, so both reach finish below.
        pid = getIntent().getStringExtra(DATA_INIT_PID);
        if (!TextUtils.isEmpty(pid)) {
            DistributionApiCall.getPianfangFaxingDetail(pid)
                    .enqueue(new Callback<DistributionDetailEntity>() {
                @Override
                public void onResponse(Call<DistributionDetailEntity> call, final Response<DistributionDetailEntity> detail) {
                    // Versions are requested only inside the detail callback. The final detail
                    // Response is captured so that every later box-office load can reuse it
                    // without fetching detail again.
                    DistributionApiCall.getPianfangFaxingVersions(pid)
                            .enqueue(new Callback<DistributionVersionsEntity>() {
                                @Override
                                public void onResponse(Call<DistributionVersionsEntity> call, final Response<DistributionVersionsEntity> versions) {
                                    // The body is null-checked on each pass. A null body adds no
                                    // rows, but initList below still runs. For example, three
                                    // versions add rows for indices 0, 1 and 2.
                                    for (int i=0;versions.body()!=null&&i<versions.body().data.list.size();i++){
                                           // With a null parent, the item's own root layout
                                           // attributes are not applied when it is added.
                                           View view = LayoutInflater.from(MovieDistributionActivity.this).inflate(R.layout.movie_box_office_version_item,null);
                                           TextView text = (TextView)view.findViewById(R.id.text_name);
                                           text.setText(versions.body().data.list.get(i).displayname);
                                           linearSelectWrapper.addView(view);
                                       // A final copy of i is captured by the listener; the chosen
                                       // version's moviecode_id is looked up when the row is
                                       // clicked.
                                       final int finalI = i;
                                       view.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               // Choosing a version reloads box office for that
                                               // moviecode_id and rebuilds the list, then hides the
                                               // selector.
                                               initList(detail,versions.body().data.list.get(finalI).moviecode_id);
                                               viewFadeOutAnim(linearSelectWrapper);
                                           }
                                       });
                                   }
                                    // The first load, which runs before any row is chosen, passes
                                    // -1 as the version.
                                    initList(detail,-1);
                                }

                                @Override
                                public void onFailure(Call<DistributionVersionsEntity> call, Throwable t) {

                                }
                            });

                }

                @Override
                public void onFailure(Call<DistributionDetailEntity> call, Throwable t) {

                }
            });
        } else {
            finish();
        }

    }

    /**
     * Requests box office for pid and the given version, then passes the stored detail body and
     * the new box-office body to initView. Failures are dropped, so the list keeps its previous
     * state.
     */
    private void initList(final Response<DistributionDetailEntity> detail, long version){
        DistributionApiCall.getPianfangFaxingBoxOffice(pid,version)
                .enqueue(new Callback<DistributionBoxofficeEntity>() {
                    @Override
                    public void onResponse(Call<DistributionBoxofficeEntity> call, Response<DistributionBoxofficeEntity> response) {
                        initView(detail.body(),response.body());
                    }

                    @Override
                    public void onFailure(Call<DistributionBoxofficeEntity> call, Throwable t) {

                    }
                });
    }
    /**
     * Each call builds a new adapter and layout manager, fills the adapter's header from both
     * entities, and sets the header action that opens the selector.
     */
    private void initView(DistributionDetailEntity detail, DistributionBoxofficeEntity listData) {
        recyclerAdapter = new MovieDistributionRecyclerAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerList.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerList.setAdapter(recyclerAdapter);
        recyclerList.setItemAnimator(new DefaultItemAnimator());
        recyclerAdapter.setHeaderData(listData, detail);
        recyclerAdapter.setOnHeaderAction(new MovieDistributionRecyclerAdapter.OnHeaderAction() {
            @Override
            public void onVersionSelect() {
                viewFadeInAnim(linearSelectWrapper);
            }
        });

        // Tapping the overlay's background closes it. The listener is set again on every rebuild,
        // with the same effect each time.
        linearSelectWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFadeOutAnim(linearSelectWrapper);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first closes the version selector if it is shown
        if(linearSelectWrapper.getVisibility()== View.VISIBLE){
            viewFadeOutAnim(linearSelectWrapper);
            return;
        }
        // When the selector is hidden, Back falls through to the default behavior and leaves the
        // screen.
        super.onBackPressed();
    }
}
