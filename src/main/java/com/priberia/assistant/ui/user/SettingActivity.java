/*
 * Shows a settings menu whose rows each open another screen: change password, feedback, about, or
 * the login screen on sign-out. onCreate binds the views first and then registers this activity as
 * the single click listener for all five clickable views. onClick picks the target screen by view
 * id.
 */
package com.priberia.assistant.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvivia.hxdymobile.R;

/**
 * 设置
 */

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {

	@BindView(R.id.ll_setting_password)
	LinearLayout passwordLL;

	@BindView(R.id.iv_title_back)
	ImageView backIV;

	@BindView(R.id.tv_title_title)
	TextView titleTV;

	@BindView(R.id.tv_setting_login_out)
	TextView loginOutTV;

	@BindView(R.id.ll_setting_feedback)
	LinearLayout feedbackLL;

	@BindView(R.id.ll_setting_aboutus)
	LinearLayout aboutusLL;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		ButterKnife.bind(this);
		passwordLL.setOnClickListener(this);
		backIV.setOnClickListener(this);
		loginOutTV.setOnClickListener(this);
		feedbackLL.setOnClickListener(this);
		aboutusLL.setOnClickListener(this);

		titleTV.setText("设置");
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_title_back:
				onBackPressed();
				break;
			case R.id.ll_setting_password:
				goChangePassword();
				break;
			case R.id.ll_setting_feedback:
				goFeedback();
				break;
			case R.id.ll_setting_aboutus:
				goAboutUs();
				break;
			case R.id.tv_setting_login_out:
				goLogin();
				break;
		}
	}

	private void goAboutUs() {
		Intent intent = new Intent(this, AboutUsActivity.class);
		startActivity(intent);
	}

	private void goFeedback() {
		Intent intent = new Intent(this, FeedbackActivity.class);
		startActivity(intent);
	}

	private void goLogin() {
		// CLEAR_TASK together with NEW_TASK removes every activity in the current task, so
		// pressing back on the login screen cannot return to this menu or to earlier screens.
		Intent intent = new Intent(this, UserLoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		finish();
	}

	private void goChangePassword() {
		Intent intent = new Intent(this, ChangePasswordActivity.class);
		startActivity(intent);
	}
}
