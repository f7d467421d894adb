/*
 * Lets the user change the password. submitChangePassword reads three fields and stops at the
 * first failed check with a short toast. Only after all checks pass does it send the old and new
 * password through UserApiCall.setMyPassword. On a 200 reply the user token is updated and the
 * login screen replaces this one; any other reply shows the server's error text.
 */
package com.priberia.assistant.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.UserApiCall;
import com.priberia.assistant.core.Common;
import com.priberia.assistant.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 更改密码
 */

public class ChangePasswordActivity extends AppCompatActivity implements View.OnClickListener{

	@BindView(R.id.iv_title_back)
	ImageView backIV;

	@BindView(R.id.tv_title_title)
	TextView titleTV;

	@BindView(R.id.tv_change_password_submit)
	TextView submitTV;

	@BindView(R.id.et_change_password_new_a)
	EditText newPasswordAET;

	@BindView(R.id.et_change_password_new)
	EditText newPasswordET;

	@BindView(R.id.et_change_password_old)
	EditText oldPasswordET;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_password);
		ButterKnife.bind(this);
		backIV.setOnClickListener(this);
		submitTV.setOnClickListener(this);
		titleTV.setText("修改密码");
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_change_password_submit:
				submitChangePassword();
				break;
			case R.id.iv_title_back:
				onBackPressed();
				break;
		}
	}

	private void submitChangePassword() {
		String oldPw = oldPasswordET.getText().toString();
		String newPw = newPasswordET.getText().toString();
		String newPwa = newPasswordAET.getText().toString();

		if (TextUtils.isEmpty(oldPw)) {
			ToastUtils.showToastShort("请输入旧密码");
			return;
		}

		if (TextUtils.isEmpty(newPw)) {
			ToastUtils.showToastShort("请输入新密码");
			return;
		}

		if (TextUtils.isEmpty(newPwa)) {
			ToastUtils.showToastShort("请输入确认密码");
			return;
		}

		// Length counts the trimmed text, so "  abc  " (3 characters) is rejected while "abcdef"
		// passes. The match check below compares the untrimmed strings.
		if (TextUtils.getTrimmedLength(newPw) < 6) {
			ToastUtils.showToastShort("密码至少6位");
			return;
		}

		if (!TextUtils.equals(newPw, newPwa)) {
			ToastUtils.showToastShort("密码不一致");
			return;
		}
		UserApiCall.setMyPassword(oldPw, newPw).enqueue(new Callback<JsonObject>() {
			@Override
			public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
				// Retrofit on Android delivers this callback on the main thread, so the toasts and
				// activity starts here need no thread switch.
				if (response.code() == 200) {
					Common.updateUserToken("");
					Intent intent = new Intent(ChangePasswordActivity.this, UserLoginActivity.class);
					startActivity(intent);
					finish();
				} else {
					try {
						// Expects a JSON error body with a string field "error". A null body,
						// non-JSON text or a missing field throws, and the exception is only
						// logged, so the user then sees no toast.
						String error = response.errorBody().string();
						ToastUtils.showToastShort(new Gson().fromJson(error, JsonObject.class).get("error").getAsString());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onFailure(Call<JsonObject> call, Throwable t) {
				// Reached only when no HTTP reply arrived at all, for example with no connection.
				// Server error codes go through onResponse instead.
				ToastUtils.showToastShort("网络错误，请重试");
			}
		});
	}
}
