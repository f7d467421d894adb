/*
 * Screen that shows the approval steps of one request, which arrive as a JSON array string in the
 * intent. onCreate inflates the layout and binds the views. initView then sets the title, wires
 * the back icon, attaches an ExamineProgressAdapter and hands it the parsed array. The activity is
 * the adapter's click listener and opens a dialog with a step's remark when that step's remark
 * icon is tapped.
 */
package com.ralvivia.hxdymobile.ui.desktop;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.widget.BaseActivity;

public class ExamineProgressActivity extends BaseActivity implements ExamineProgressAdapter.ExamineProgressClickListen, View.OnClickListener {
    @BindView(R.id.rv_examine_progress)
    RecyclerView progressRV;
    @BindView(R.id.iv_title_back)
    ImageView backIV;
    @BindView(R.id.tv_title_title)
    TextView titleTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examine_progress);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleTV.setText("审批进度");
        backIV.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        progressRV.setLayoutManager(manager);
        ExamineProgressAdapter adapter = new ExamineProgressAdapter(this);
        progressRV.setAdapter(adapter);

        Intent intent = getIntent();
        JsonParser parser = new JsonParser();
        // The checkProgressArray extra must be present and hold a JSON array, otherwise parsing
        // fails and onCreate throws.
        JsonArray progressArray = parser.parse(intent.getStringExtra("checkProgressArray")).getAsJsonArray();
        adapter.setProgressData(progressArray);
        // Setting the listener after the data still works, because the adapter reads it only when
        // a remark icon is tapped.
        adapter.setClickListen(this);
    }

    @Override
    public void onRemarkClick(JsonObject item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("备注");
        // remark must be present and non-null in the item, or getAsString fails before the dialog
        // is built.
        builder.setMessage(item.get("remark").getAsString());
        builder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }
}
