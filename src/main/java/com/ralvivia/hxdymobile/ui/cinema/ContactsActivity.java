/*
 * Shows the contacts of one cinema and lets the user add, edit, delete or phone them. The cinema
 * code comes from the launching intent, and every request and child screen uses it. The list is
 * reloaded from the server in onResume, so returning from ContactsEditActivity or finishing a
 * delete shows fresh data. Row actions arrive from ContactsAdapter through editClick, delClick and
 * callClick. Calling goes through a runtime CALL_PHONE permission check, with the number held in a
 * field until the permission result comes back.
 */
package com.ralvivia.hxdymobile.ui.cinema;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.R;
import com.ralvivia.hxdymobile.api.call.CinemaApiCall;
import com.priberia.assistant.http.MyCallback;
import com.priberia.assistant.widget.BaseActivity;

import retrofit2.Call;
import retrofit2.Response;

public class ContactsActivity extends BaseActivity implements View.OnClickListener, ContactsAdapter.OnItemClickListen {
    @BindView(R.id.tv_title_title)
    TextView titleTV;
    @BindView(R.id.iv_title_back)
    ImageView backIV;
    @BindView(R.id.iv_title_right)
    ImageView rightIV;
    @BindView(R.id.rv_contacts_list)
    RecyclerView contactListRV;

    private ContactsAdapter adapter;
    /**
     * Read from the intent in onCreate and reused for loading, deleting and the extras passed to
     * the edit screen.
     */
    private String cinemaCode;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        // This runs after initView but before the first onResume, so loadData already has the code
        // when it first runs.
        cinemaCode = getIntent().getStringExtra("cinemaCode");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume keeps the list current after returning from the add or edit
        // screen.
        loadData();
    }

    private void loadData() {
        showLoadingAnim();
        CinemaApiCall.cinemaContactList(cinemaCode).enqueue(new MyCallback<JsonObject>() {
            @Override
            public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // When "result" is missing or JSON null, the adapter keeps its previous rows
                // instead of being emptied.
                JsonElement element = response.body().get("result");
                if (element != null && !element.isJsonNull()) {
                    JsonArray result = element.getAsJsonArray();
                    adapter.setData(result);
                }
                hideLoadingAnim();
            }

            @Override
            public void onMyFailure(Call<JsonObject> call, String msg) {
                hideLoadingAnim();
            }

            @Override
            public void onMyError(Call<JsonObject> call, Throwable t) {
                hideLoadingAnim();
            }
        });
    }

    private void initView() {
        titleTV.setText("联系人");
        rightIV.setImageResource(R.mipmap.ic_contacts_add);
        rightIV.setVisibility(View.VISIBLE);
        rightIV.setOnClickListener(this);
        backIV.setOnClickListener(this);

        adapter = new ContactsAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        contactListRV.setLayoutManager(manager);
        contactListRV.setAdapter(adapter);

        adapter.setOnItemClickListen(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                onBackPressed();
                break;
            case R.id.iv_title_right:
                // An empty contactsId tells the edit screen to create a new contact; editClick
                // passes a real id instead.
                goAddContacts("");
                break;
        }
    }

    private void goAddContacts(String contactId) {
        Intent intent = new Intent(this, ContactsEditActivity.class);
        intent.putExtra("contactsId", contactId);
        intent.putExtra("cinemaCode", cinemaCode);
        startActivity(intent);
    }

    @Override
    public void editClick(JsonObject contacts) {
        Intent intent = new Intent(this, ContactsEditActivity.class);
        // Besides the id, the whole contact is passed as a JSON string, so the edit screen can
        // fill its fields without fetching.
        intent.putExtra("contactsId", contacts.get("id").getAsString());
        intent.putExtra("cinemaCode", cinemaCode);
        intent.putExtra("contacts", contacts.toString());
        startActivity(intent);
    }

    @Override
    public void delClick(final String contactsId) {
        // Deletion only happens after confirmation; the negative button just dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确定要删除该记录吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                delContacts(contactsId);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void callClick(String phoneNumber) {
        if (!TextUtils.isEmpty(phoneNumber)){
            // The number is kept in a field because, when permission has to be asked for, call()
            // runs later from onRequestPermissionsResult. Empty numbers are ignored.
            phone = phoneNumber;
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // Request code 100 must match the check in onRequestPermissionsResult for the call
                // to go ahead after granting.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 100);
            } else {
                call();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // only place the call once the CALL_PHONE permission has actually been granted
        if (requestCode == 100 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            call();
        }
    }

    private void call() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        // Builds a tel: URI from the stored number, for example "tel:12345". ACTION_CALL dials
        // directly instead of opening the dialer.
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    private void delContacts(String contactsId) {
        showLoadingAnim();
        CinemaApiCall.cinemaDelContact(cinemaCode, contactsId).enqueue(new MyCallback<JsonObject>() {
            @Override
            public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // On success the list is reloaded, and loadData hides the loading animation when
                // its own request finishes.
                loadData();
            }

            @Override
            public void onMyFailure(Call<JsonObject> call, String msg) {
                hideLoadingAnim();
            }

            @Override
            public void onMyError(Call<JsonObject> call, Throwable t) {
                hideLoadingAnim();
            }
        });
    }
}
