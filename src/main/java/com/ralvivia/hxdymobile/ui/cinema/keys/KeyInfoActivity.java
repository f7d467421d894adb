package com.ralvivia.hxdymobile.ui.cinema.keys;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.widget.BaseActivity;

/**
 * Screen titled "密钥数据" with down, select and up controls for the key data date. The activity
 * itself handles their clicks.
 */
public class KeyInfoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_key_info_date_down)
    LinearLayout downLL;
    @BindView(R.id.tv_key_info_date_down)
    TextView downTV;
    @BindView(R.id.ll_key_info_date_select)
    LinearLayout selectLL;
    @BindView(R.id.tv_key_info_date_select)
    TextView selectTV;
    @BindView(R.id.ll_key_info_date_up)
    LinearLayout upLL;
    @BindView(R.id.tv_key_info_date_up)
    TextView upTV;
    @BindView(R.id.iv_title_back)
    ImageView backIV;
    @BindView(R.id.tv_title_title)
    TextView titleTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_key_info);
        // Binding must come after setContentView, because the @BindView fields are looked up in
        // the inflated layout. initView relies on those fields being set.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {

        titleTV.setText("密钥数据");

        backIV.setOnClickListener(this);
        downLL.setOnClickListener(this);
        selectLL.setOnClickListener(this);
        upLL.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // Clicks on any view other than the four registered ones are ignored.
        switch (v.getId()) {

            case R.id.iv_title_back:

                onBackPressed();
                break;
            case R.id.ll_key_info_date_down:

                downDate();
                break;
            case R.id.ll_key_info_date_select:

                selectDate();
                break;
            case R.id.ll_key_info_date_up:

                upDate();
                break;
            default:
                break;
        }
    }

    private void upDate() {


    }

    private void selectDate() {


    }

    private void downDate() {


    }
}
