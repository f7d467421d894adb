/*
 * Lets the user edit one cinema contact and send it to the server. onCreate binds the layout's
 * views and wires the back, save and cancel views to onClick. It then reads the cinema code, the
 * contact id and an optional JSON string of the contact from the launching Intent, and uses that
 * JSON to prefill the seven input fields. Saving gathers all seven field texts and refuses to send
 * when every one is empty. Otherwise it calls CinemaApiCall.cinemaEditContact with the ids read at
 * start. A response closes the screen; a failure or error only stops the loading animation.
 */
package com.ralvivia.hxdymobile.ui.cinema;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralvivia.hxdymobile.R;
import com.ralvivia.hxdymobile.api.call.CinemaApiCall;
import com.priberia.assistant.http.MyCallback;
import com.priberia.assistant.widget.BaseActivity;

import retrofit2.Call;
import retrofit2.Response;

public class ContactsEditActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.et_contacts_edit_name)
    EditText nameET;                //联系人姓名
    @BindView(R.id.et_contacts_edit_job)
    EditText jobET;                 //联系人职务
    @BindView(R.id.et_contacts_edit_phone)
    EditText phoneET;               //联系人电话
    @BindView(R.id.et_contacts_edit_qq)
    EditText qqET;                 //联系人QQ号码
    @BindView(R.id.et_contacts_edit_wechat)
    EditText wechatET;                //联系人微信号码
    @BindView(R.id.et_contacts_edit_email)
    EditText emailET;               //联系人邮箱
    @BindView(R.id.et_contacts_edit_remark)
    EditText remarkET;              //联系人备注信息
    @BindView(R.id.tv_contacts_edit_save)
    TextView saveTV;                //保存
    @BindView(R.id.tv_contacts_edit_cancel)
    TextView cancelTV;
    @BindView(R.id.iv_title_back)
    ImageView backIV;
    @BindView(R.id.tv_title_title)
    TextView titleTV;

    /**
     * Both ids come from Intent extras and are passed unchanged to the save request. Either one is
     * null when the launcher did not supply it.
     */
    private String cinemaCode;
    private String contactsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts_edit);
        // Binding must follow setContentView, because the views are looked up in the content just
        // set. It must also come before initView and initData, which use the bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        cinemaCode = intent.getStringExtra("cinemaCode");
        contactsId = intent.getStringExtra("contactsId");
        // getExtras is non-null whenever the Intent carries any extra, even just the two ids.
        // fillData copes with a missing "contacts" entry through its isEmpty check.
        Bundle bundle = intent.getExtras();
        if(bundle!=null){
            fillData(bundle);
        }
    }

    private void fillData(Bundle bundle) {
        String str = bundle.getString("contacts");

        // The string must hold a JSON object. Malformed text makes the parser throw, and any other
        // JSON value makes getAsJsonObject throw. Keys that are missing or JSON null leave their
        // field empty.
        if(!TextUtils.isEmpty(str)){
            JsonObject result = new JsonParser().parse(str).getAsJsonObject();
            JsonElement name = result.get("name");
            JsonElement job = result.get("position");        //职务
            JsonElement id = result.get("id");
            JsonElement phone = result.get("phone");
            JsonElement qq = result.get("qq");
            JsonElement wechat = result.get("wechat");
            JsonElement mail = result.get("mail");
            JsonElement remark = result.get("remark");

            nameET.setText("");
            jobET.setText("");
            phoneET.setText("");
            qqET.setText("");
            wechatET.setText("");
            emailET.setText("");
            remarkET.setText("");

            if(remark!=null && !remark.isJsonNull()) remarkET.setText(remark.getAsString());
            if(mail!=null && !mail.isJsonNull()) emailET.setText(mail.getAsString());
            if(wechat!=null && !wechat.isJsonNull()) wechatET.setText(wechat.getAsString());
            if(name!=null && !name.isJsonNull()) nameET.setText(name.getAsString());
            if(job!=null && !job.isJsonNull()) jobET.setText(job.getAsString());        //职务
            if(phone!=null && !phone.isJsonNull())phoneET.setText(phone.getAsString());
            if(qq!=null && !qq.isJsonNull())qqET.setText(qq.getAsString());
        }

    }

    private void initView() {
        titleTV.setText("联系人");
        backIV.setOnClickListener(this);
        saveTV.setOnClickListener(this);
        cancelTV.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_contacts_edit_save:
                saveData();
                break;
            case R.id.tv_contacts_edit_cancel:
            case R.id.iv_title_back:
                onBackPressed();
                break;
        }
    }

    private void saveData() {

        String name = nameET.getText().toString();
        String phone = phoneET.getText().toString();
        String job = jobET.getText().toString();
        String qq = qqET.getText().toString();
        String wechat = wechatET.getText().toString();
        String email = emailET.getText().toString();
        String remark = remarkET.getText().toString();

        // The count only decides whether anything was entered. For example, a form with just a
        // remark gives 1, which is enough to save; a fully blank form gives 0 and only shows a
        // toast.
        int filledFieldCount = 0;
        if(!TextUtils.isEmpty(name)) filledFieldCount++;
        if(!TextUtils.isEmpty(phone)) filledFieldCount ++;
        if(!TextUtils.isEmpty(job)) filledFieldCount ++;
        if(!TextUtils.isEmpty(qq)) filledFieldCount ++;
        if(!TextUtils.isEmpty(wechat)) filledFieldCount ++;
        if(!TextUtils.isEmpty(email)) filledFieldCount ++;
        if(!TextUtils.isEmpty(remark)) filledFieldCount ++;

        if(filledFieldCount == 0) {
            Toast.makeText(this,"信息为空不能保存",Toast.LENGTH_LONG).show();
        }else{
            showLoadingAnim();
            // Blank fields are passed as empty strings alongside the filled ones.
            Call<JsonObject> call = CinemaApiCall.cinemaEditContact(cinemaCode,contactsId,name,job,phone,qq,wechat,email,remark);
            call.enqueue(new MyCallback<JsonObject>() {
                @Override
                public void onMyResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    hideLoadingAnim();
                    Toast.makeText(ContactsEditActivity.this,"数据已上传",Toast.LENGTH_LONG).show();
                    // onBackPressed leaves the activity in the default case. finish then ends it
                    // even if back handling has been overridden.
                    onBackPressed();
                    finish();
                }

                // On failure or error the loading animation is removed, but no message is shown
                // and the entered values stay, so the user can tap save again.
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
}
