/*
 * Screen that shows a list under a fixed title, reusing the hard_disk_list_activity layout.
 * onCreate inflates that layout, binds the four annotated view fields, then writes the title. The
 * LIST_TYPE key and its three int values are public constants for intent extras.
 */
package com.priberia.assistant.ui.distribution;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.widget.BaseActivity;

public class KeyListActivity extends BaseActivity {

    public static final int LIST_TYPE_CHAIN = 1;
    public static final int  LIST_TYPE_CINEMA = 2;
    public static final int  LIST_TYPE_MOVIE = 3;
    public static final  String LIST_TYPE = "LIST_TYPE";

    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;

    @BindView(R.id.relative_title_bar_search_wrapper)
    RelativeLayout relativeTitleBarSearchWrapper;

    @BindView(R.id.relative_title_bar_return_wrapper)
    RelativeLayout relativeTitleBarReturnWrapper;

    @BindView(R.id.text_activity_title)
    TextView textActivityTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hard_disk_list_activity);
        // Binding has to follow setContentView because the views are looked up in the inflated
        // content; before this call textActivityTitle is null.
        ButterKnife.bind(this);

        // Fixed literal title text, set on every creation.
        textActivityTitle.setText("密钥");
    }
}
