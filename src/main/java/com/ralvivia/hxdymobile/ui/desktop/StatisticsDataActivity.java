/*
 * Builds a statistics screen: the title bar reads "统计", tapping the back icon leaves the screen,
 * and a new StatisticsDataFragment is placed in the container view. The layout is set first, then
 * views are bound, then initView wires the title, the listener and the fragment.
 */
package com.ralvivia.hxdymobile.ui.desktop;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.ui.statistics.StatisticsDataFragment;
import com.priberia.assistant.widget.BaseActivity;

/**
 * Hosts a StatisticsDataFragment under the shared title bar.
 */
public class StatisticsDataActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_statistic_data_home)
    LinearLayout dataHomeRL;
    @BindView(R.id.iv_title_back)
    ImageView backIV;
    @BindView(R.id.tv_title_title)
    TextView titleTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics_data);
        // Binding reads the ids from the layout set just above, so it cannot run earlier. initView
        // relies on the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleTV.setText("统计");

        backIV.setOnClickListener(this);

        StatisticsDataFragment statisticsDataFragment = new StatisticsDataFragment();
        // The container id belongs to this activity's layout, so the transaction needs
        // setContentView to have run.
        getSupportFragmentManager().beginTransaction().replace(R.id.rl_statistic_data_home, statisticsDataFragment).commit();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
        }
    }
}
