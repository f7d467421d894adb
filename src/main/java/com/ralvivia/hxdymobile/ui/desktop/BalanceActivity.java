/*
 * Builds a settlement screen: the shared title bar reads "结算", its back icon works like the back
 * key, and a new BalanceFragment fills the container view. onCreate sets the layout, binds the
 * views and then calls initView, which needs those bound views.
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
import com.priberia.assistant.ui.balance.BalanceFragment;
import com.priberia.assistant.widget.BaseActivity;

/**
 * Hosts a BalanceFragment under the shared title bar.
 */
public class BalanceActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_statistic_data_home)
    LinearLayout dataHomeRL;
    @BindView(R.id.iv_title_back)
    ImageView backIV;
    @BindView(R.id.tv_title_title)
    TextView titleTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);
        // Must come after setContentView, because binding looks the ids up in the inflated layout.
        // Without it, initView would meet null fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleTV.setText("结算");

        backIV.setOnClickListener(this);

        BalanceFragment balanceFragment = new BalanceFragment();
        // replace empties the container before adding the fragment. Each onCreate puts a new
        // fragment there.
        getSupportFragmentManager().beginTransaction().replace(R.id.rl_statistic_data_home, balanceFragment).commit();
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
