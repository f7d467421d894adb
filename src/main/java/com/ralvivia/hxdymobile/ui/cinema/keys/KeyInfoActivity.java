package com.ralvivia.hxdymobile.ui.cinema.keys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.widget.BaseActivity;
import com.ralvivia.hxdymobile.ui.cinema.TicketDateSelectActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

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

    /**
     * The day the bar shows.
     */
    private Calendar calendar = Calendar.getInstance();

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
        // The bar starts at yesterday, as the data page's date bar does.
        showDate(-1);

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
        showDate(1);
    }

    /**
     * Opens the app's date picker on its day page; the day picked comes back in onActivityResult.
     */
    private void selectDate() {
        Intent intent = new Intent(this, TicketDateSelectActivity.class);
        intent.putExtra(TicketDateSelectActivity.SELECT_MODE, TicketDateSelectActivity.SELECT_MODE_SINGLE);
        startActivityForResult(intent, 1);
    }

    private void downDate() {
        showDate(-1);
    }

    /**
     * A day picked ("yyyyMMdd") is shown; a week, month or year does not parse as one and leaves
     * the bar as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            try {
                calendar.setTime(new SimpleDateFormat("yyyyMMdd").parse(data.getStringExtra(TicketDateSelectActivity.DATE_SELECT_RESULT)));
                showDate(0);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Moves the day the bar shows by the given number of days and shows it.
     */
    private void showDate(int days) {
        calendar.add(Calendar.DAY_OF_MONTH, days);
        selectTV.setText(new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()));
    }
}
