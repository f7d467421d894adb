/*
 * Shows a list of region options fetched from the server and returns the one the user picks to the
 * calling screen. onCreate sets the layout and binds the list, then initData attaches the adapter
 * and requests the city options. A 200 response fills the adapter; any other code, or a failed
 * call, leaves the list empty. Tapping an item sets the activity result and closes the screen.
 */
package com.priberia.assistant.ui.wholesale;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.WholesaleApiCall;
import com.priberia.assistant.entity.wholesale.WholesaleRegionSelectEntity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WholesaleRegionSelectActivity extends AppCompatActivity {
    private WholesaleRegionSelectRecyclerAdapter adapter;

    @BindView(R.id.rv_wholesale_region_select)
    RecyclerView regionListRV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wholesale_region_select);
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        adapter = new WholesaleRegionSelectRecyclerAdapter(this);
        adapter.setOnItemClickListener(new WholesaleRegionSelectRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(long code, String name) {
                Intent intent = new Intent();
                // The long code is sent as a String, so the caller must read it as a string extra.
                intent.putExtra("code", String.valueOf(code));
                intent.putExtra("name", name);
                // The result code is 200, not RESULT_OK, so the caller has to check for 200 to see
                // a selection.
                setResult(200, intent);
                // Going back finishes the activity, which delivers the result set just above to
                // the caller.
                onBackPressed();
            }
        });
        regionListRV.setAdapter(adapter);

        WholesaleApiCall.collectionCityOptions().enqueue(new Callback<WholesaleRegionSelectEntity>() {
            @Override
            public void onResponse(Call<WholesaleRegionSelectEntity> call, Response<WholesaleRegionSelectEntity> response) {
                // Only a 200 response reaches the adapter; any other status is ignored, with no
                // message.
                if (response.code() == 200) {
                    WholesaleRegionSelectEntity entity = response.body();
                    adapter.setData(entity.result);
                }
            }

            // A failed request is ignored, leaving the list empty with no retry.
            @Override
            public void onFailure(Call<WholesaleRegionSelectEntity> call, Throwable t) {

            }
        });
    }
}
