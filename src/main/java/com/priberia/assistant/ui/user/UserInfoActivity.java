/*
 * Shows the signed-in user's nickname, phone and account, and lets the user change the nickname or
 * phone through a dialog. loadData fetches the profile and fills the three texts. Tapping the
 * nickname or phone builds a dialog whose cancel and OK buttons route back through onClick. OK
 * calls submitProfileChange, which validates and sends both values, then reloads the profile on
 * success. The two dialog field references and editDialog are shared state that each new dialog
 * overwrites.
 */
package com.priberia.assistant.ui.user;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.UserApiCall;
import com.priberia.assistant.util.NumUtils;
import com.priberia.assistant.util.ToastUtils;
import com.priberia.assistant.widget.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserInfoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_title_back)
    ImageView backIV;
    @BindView(R.id.tv_title_title)
    TextView titleTV;
    @BindView(R.id.tv_user_info_nickname)
    TextView nicknameTV;
    @BindView(R.id.tv_user_info_phone)
    TextView phoneTV;
    @BindView(R.id.tv_user_info_account)
    TextView accountTV;

    /**
     * Always the most recently created dialog; both cancel and the change response handler dismiss
     * this one.
     */
    private AlertDialog editDialog;
    /**
     * Null until its dialog has been opened, and again once the other dialog opens. While null,
     * submitProfileChange uses the text shown on screen instead.
     */
    private EditText nickNameET;
    /**
     * Set by the phone dialog and nulled by the nickname dialog; while null, submitProfileChange
     * falls back to phoneTV's text.
     */
    private EditText phoneET;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);

        // The request is asynchronous, so the views bound above are filled only when its reply
        // arrives, after initView has run.
        initData();
        initView();
    }

    private void initData() {

        loadData();

    }

    /**
     * Called when the screen opens and after each successful change. Non-200 replies leave the
     * texts as they were, and hideLoadingAnim runs on every reply and on failure.
     */
    private void loadData() {
        showLoadingAnim();

        UserApiCall.infoMyAccount()
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Only a 200 fills the texts; the body is then expected to hold a result
                        // object with name and account present.
                        if (response.code() == 200) {
                            JsonObject jObject = response.body();

                            String name = jObject.getAsJsonObject("result").get("name").getAsString();
                            nicknameTV.setText(name);
                            // A JSON null phone is shown as the placeholder "--" rather than read
                            // as a string.
                            String phone = "--";
                            if (!jObject.getAsJsonObject("result").get("phone").isJsonNull()) {
                                phone = jObject.getAsJsonObject("result").get("phone").getAsString();
                            }
                            phoneTV.setText(phone);
                            String account = jObject.getAsJsonObject("result").get("account").getAsString();
                            accountTV.setText(account);
                        }
                        hideLoadingAnim();
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        hideLoadingAnim();
                    }
                });
    }

    private void initView() {
        titleTV.setText("个人资料");

        // The back icon and both editable texts use this activity as their listener; accountTV
        // gets none, so the account cannot be edited here.
        backIV.setOnClickListener(this);
        nicknameTV.setOnClickListener(this);
        phoneTV.setOnClickListener(this);
    }

    /**
     * Dispatches by view id. The last two ids belong to whichever dialog is open, since both
     * dialog layouts use them.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                // The back icon behaves like the system back key.
                onBackPressed();
                break;
            case R.id.tv_user_info_nickname:
                showChangeNickName();
                break;
            case R.id.tv_user_info_phone:
                showChangePhone();
                break;
            case R.id.tv_change_nickname_cancel:
                editDialog.dismiss();
                break;
            case R.id.tv_change_nickname_ok:
                submitProfileChange();
                break;
        }
    }


    /**
     * Shares the nickname dialog's button ids, so its OK also runs submitProfileChange, which sends
     * nickname and phone together.
     */
    private void showChangePhone() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("修改电话");

        View v = View.inflate(this, R.layout.layout_change_phone, null);
        // So OK here sends the typed phone paired with the nickname already displayed.
        nickNameET = null;
        phoneET = (EditText) v.findViewById(R.id.et_change_phone);
        TextView cancelTV = (TextView) v.findViewById(R.id.tv_change_nickname_cancel);
        TextView okTV = (TextView) v.findViewById(R.id.tv_change_nickname_ok);

        cancelTV.setOnClickListener(this);
        okTV.setOnClickListener(this);

        builder.setView(v);

        // Replaces any earlier dialog reference, so editDialog points at this one until the next
        // dialog is built.
        editDialog = builder.create();
        editDialog.show();
    }

    /**
     * Each value comes from its dialog field if that dialog was the last one opened, otherwise from
     * the on-screen text. Checks run in order (empty nickname, empty phone, invalid phone), and the
     * first failure toasts without sending. Example: when the stored phone is null, phoneTV shows
     * "--", so a nickname-only edit fails the phone check.
     */
    private void submitProfileChange() {
        String nickName = "";
        if (nickNameET != null) {
            nickName = nickNameET.getText().toString();
        } else {
            nickName = nicknameTV.getText().toString();
        }

        String phone = "";
        if (phoneET != null) {
            phone = phoneET.getText().toString();
        } else {
            phone = phoneTV.getText().toString();
        }

        if (TextUtils.isEmpty(nickName)) {
            Toast.makeText(UserInfoActivity.this, "昵称不能为空。", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToastShort("手机号不能为空。");
        } else if (!NumUtils.isMobileNO(phone)) {
            ToastUtils.showToastShort("手机号不正确。");
        } else {
            // Sent only after all three checks pass; the reply callback, not this call, decides
            // whether the dialog closes.
            UserApiCall.changeMyProfile(nickName, phone)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            // The profile reloads only on a 200, other codes toast, and any
                            // response closes the dialog. On failure the dialog stays open behind
                            // a toast.
                            if (response.code() == 200) {
                                loadData();
                            } else {
                                Toast.makeText(UserInfoActivity.this, "修改失败，稍后请重试。", Toast.LENGTH_SHORT).show();
                            }

                            // This runs once loadData has only queued its request, so the dialog
                            // closes before the refreshed profile arrives.
                            editDialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            Toast.makeText(UserInfoActivity.this, "修改失败，稍后请重试。", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    private void showChangeNickName() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("修改昵称");

        View v = View.inflate(this, R.layout.layout_change_nickname, null);
        // The phone field of an earlier dialog is dropped, so its text is not sent from here.
        phoneET = null;
        // OK here sends the typed nickname with the phone from phoneTV, which must itself pass the
        // phone checks.
        nickNameET = (EditText) v.findViewById(R.id.et_change_nickname);
        TextView cancelTV = (TextView) v.findViewById(R.id.tv_change_nickname_cancel);
        TextView okTV = (TextView) v.findViewById(R.id.tv_change_nickname_ok);

        cancelTV.setOnClickListener(this);
        okTV.setOnClickListener(this);

        builder.setView(v);

        editDialog = builder.create();
        editDialog.show();
    }
}
