/*
 * Shows an about screen. onCreate inflates the layout and binds the views through ButterKnife,
 * then initWidget fills in the installed version name, the title and the click handlers. A single
 * onClick dispatches by view id to open the agreement page, start the dialer, or go back.
 * ButterKnife.bind must run before initWidget, because every view field stays null until binding.
 */
package com.priberia.assistant.ui.user;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.widget.BaseActivity;
import com.priberia.assistant.widget.WebViewActivity;

/**
 * 关于我们
 */

public class AboutUsActivity extends BaseActivity implements View.OnClickListener{

	@BindView(R.id.tv_about_us_version)
	TextView versionTV;

	@BindView(R.id.iv_title_back)
	ImageView backIV;

	@BindView(R.id.tv_title_title)
	TextView titleTV;

	@BindView(R.id.ll_about_us_agreement)
	LinearLayout agreementLL;

	@BindView(R.id.ll_about_us_tell)
	LinearLayout tellLL;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
		ButterKnife.bind(this);
		initWidget();
	}

	private void initWidget() {
		try {
			PackageManager manager = this.getPackageManager();
			// Flag 0 asks for no extra package data. The version name comes from this app's own
			// package; if the lookup fails, the version text keeps whatever the layout set.
			PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
			versionTV.setText(info.versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		agreementLL.setOnClickListener(this);
		tellLL.setOnClickListener(this);
		backIV.setOnClickListener(this);
		titleTV.setText("关于我们");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.ll_about_us_agreement:
				goAgreement();
				break;
			case R.id.ll_about_us_tell:
				goTell();
				break;
			case R.id.iv_title_back:
				onBackPressed();
				break;
			default:
				break;
		}
	}
	private void goAgreement() {
		String path = "file:///android_asset/yhxy.html";
		Intent intent = new Intent(this,WebViewActivity.class);
		// The page location is passed under the extra key "url". The path points into the APK's
		// assets folder.
		intent.putExtra("url",path);
		startActivity(intent);
	}

	private void goTell() {
		// ACTION_DIAL only opens the dialer with the number filled in. The user still places the
		// call, so no call permission is needed.
		Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}
}
