/*
 * Validates the phone number and, if it passes, opens VaptchaActivity with it in the "phone"
 * extra. The order is fixed: an empty field is reported first, then a number rejected by
 * NumUtils.isMobileNO, each with its own toast. onClick does not check which view was tapped,
 * because only the next button gets this listener. No finish call is made, so this screen stays
 * beneath the captcha page.
 */
package com.priberia.assistant.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.util.NumUtils;
import com.priberia.assistant.widget.BaseActivity;

/**
 * First step of a password reset: the phone number, checked before the captcha page opens with
 * the FROM_USER_FORGET marker.
 */
public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.et_forget_password_phone)
    EditText phoneET;
    @BindView(R.id.btn_forget_password_next)
    Button nextBTN;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
        nextBTN.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        String phone = phoneET.getText().toString();
        // Spaces are not trimmed, so " " counts as entered and goes on to the format check.
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
        } else if (!NumUtils.isMobileNO(phone)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(this, VaptchaActivity.class);
            intent.putExtra("phone", phone);
            intent.putExtra("from", FROM_USER_FORGET);
            startActivity(intent);
        }
    }
}
