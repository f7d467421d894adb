/*
 * Hosts two tabs for one item. It reads "id" and "name" from its intent, titles the screen with
 * the name, and hands the same intent extras to a KeytinfoFragment and a DiskinfoFragment. The key
 * tab is shown first. Tapping a tab resets both tabs to the idle colors, highlights the chosen
 * one, and replaces the container content with that tab's fragment; both fragments are created
 * once in initView and reused on every switch.
 */
package com.priberia.assistant.ui.wholesale;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.widget.BaseActivity;

public class WholesaleDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_wholesale_detail_keytinfo)
    TextView keytinfoTV;
    @BindView(R.id.tv_wholesale_detail_diskinfo)
    TextView diskinfoTV;
    @BindView(R.id.v_wholesale_detail_keytinfo)
    View keytinfoV;
    @BindView(R.id.v_wholesale_detail_diskinfo)
    View diskinfoV;
    @BindView(R.id.ll_wholesale_detail)
    LinearLayout detailLL;

    @BindView(R.id.iv_title_back)
    ImageView backIV;
    @BindView(R.id.tv_title_title)
    TextView titleTV;
    /**
     * replace removes the fragment being shown, so returning to a tab rebuilds its view, and for
     * KeytinfoFragment this repeats the request.
     */
    private KeytinfoFragment keytinfoFragment;
    private DiskinfoFragment diskinfoFragment;

    private String pid;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wholesale_detail);
        ButterKnife.bind(this);
        // initData must run first, because initView uses name for the title.
        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        pid = intent.getStringExtra("id");
        name = intent.getStringExtra("name");
    }

    private void initView() {
        backIV.setOnClickListener(this);
        keytinfoTV.setOnClickListener(this);
        diskinfoTV.setOnClickListener(this);
        titleTV.setText(name);
        keytinfoFragment = new KeytinfoFragment();
        diskinfoFragment = new DiskinfoFragment();
        // The whole extras bundle is passed on, so both fragments see the same "id" and "name"
        // keys.
        Bundle bundle = getIntent().getExtras();
        keytinfoFragment.setArguments(bundle);
        diskinfoFragment.setArguments(bundle);
        // changeColor resets both tabs before the key tab is highlighted; in the reverse order the
        // highlight would be overwritten.
        changeColor();
        keytinfoTV.setTextColor(ContextCompat.getColor(this, R.color.color_five));
        keytinfoV.setBackgroundColor(ContextCompat.getColor(this, R.color.color_five));
        getSupportFragmentManager().beginTransaction().replace(R.id.ll_wholesale_detail, keytinfoFragment).commit();
    }

    private void changeColor() {
        keytinfoTV.setTextColor(ContextCompat.getColor(this, R.color.color_one));
        diskinfoTV.setTextColor(ContextCompat.getColor(this, R.color.color_one));
        keytinfoV.setBackgroundColor(ContextCompat.getColor(this, R.color.color_three));
        diskinfoV.setBackgroundColor(ContextCompat.getColor(this, R.color.color_three));
    }

    @Override
    public void onClick(View view) {
        // Each tab case follows the initView pattern: reset, highlight, then swap the fragment.
        switch (view.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.tv_wholesale_detail_keytinfo:
                changeColor();
                keytinfoTV.setTextColor(ContextCompat.getColor(this, R.color.color_five));
                keytinfoV.setBackgroundColor(ContextCompat.getColor(this, R.color.color_five));
                getSupportFragmentManager().beginTransaction().replace(R.id.ll_wholesale_detail, keytinfoFragment).commit();
                break;
            case R.id.tv_wholesale_detail_diskinfo:
                changeColor();
                diskinfoTV.setTextColor(ContextCompat.getColor(this, R.color.color_five));
                diskinfoV.setBackgroundColor(ContextCompat.getColor(this, R.color.color_five));
                getSupportFragmentManager().beginTransaction().replace(R.id.ll_wholesale_detail, diskinfoFragment).commit();
                break;
        }
    }
}
