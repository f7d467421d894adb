/*
 * Checks the feedback text and sends it with UserApiCall.addFeedback while a loading animation
 * shows. The view fields are filled by ButterKnife.bind in onCreate, so they must be bound before
 * listeners are attached. On HTTP 200 a thank-you toast shows and the activity finishes. Any other
 * code shows the server's error text, or a generic failure toast when that text can't be read; a
 * failed call shows the same generic toast.
 */
package com.priberia.assistant.ui.user;

import android.os.Bundle;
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
import com.priberia.assistant.util.ToastUtils;
import com.priberia.assistant.widget.BaseActivity;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 意见反馈: one text box, sent with common/add_feedback; the screen closes once it is taken.
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

	@BindView(R.id.iv_title_back)
	ImageView backIV;

	@BindView(R.id.tv_title_title)
	TextView titleTV;

	@BindView(R.id.et_feedback_content)
	EditText contentET;

	@BindView(R.id.tv_feedback_submit)
	TextView submitTV;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		// bind looks the views up in the layout inflated on the line above, so it must come after
		// setContentView and before the listeners below use the fields.
		ButterKnife.bind(this);
		backIV.setOnClickListener(this);
		submitTV.setOnClickListener(this);
		titleTV.setText("意见反馈");
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_feedback_submit:
				submitFeedback();
				break;
			case R.id.iv_title_back:
				onBackPressed();
				break;
		}
	}

	private void submitFeedback() {
		String content = contentET.getText().toString();
		// Only the trimmed text is tested, so "   " is rejected, but the untrimmed text is what
		// gets sent.
		if (TextUtils.isEmpty(content.trim())) {
			ToastUtils.showToastShort("请输入反馈内容");
			return;
		}
		showLoadingAnim();
		UserApiCall.addFeedback(content).enqueue(new Callback<JsonObject>() {
			@Override
			public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
				// The animation is hidden first on both the response and the failure path, so it
				// never stays on screen.
				hideLoadingAnim();
				// Only exactly 200 counts as success; a 201, for example, takes the error branch.
				if (response.code() == 200) {
					ToastUtils.showToastShort("提交成功，感谢您的反馈");
					finish();
				} else {
					try {
						// As on the other account screens, the error body's "error" string is shown.
						String error = response.errorBody().string();
						ToastUtils.showToastShort(new Gson().fromJson(error, JsonObject.class).get("error").getAsString());
					} catch (IOException | RuntimeException e) {
						e.printStackTrace();
						ToastUtils.showToastShort("提交失败，请稍后重试");
					}
				}
			}

			@Override
			public void onFailure(Call<JsonObject> call, Throwable t) {
				hideLoadingAnim();
				ToastUtils.showToastShort("提交失败，请稍后重试");
			}
		});
	}
}
