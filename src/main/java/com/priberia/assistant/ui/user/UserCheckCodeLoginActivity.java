/*
 * Collects a phone number for check-code login and passes it on to VaptchaActivity, or switches to
 * password login instead. onCreate inflates the layout and binds the views, then registers this
 * activity as the click listener for the next button and the password link. onClick routes each of
 * the two to goNext or goPasswordLogin by view id.
 */
package com.priberia.assistant.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.util.NumUtils;
import com.priberia.assistant.widget.BaseActivity;

public class UserCheckCodeLoginActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_login_password)
    TextView passwordLoginTV;
    @BindView(R.id.btn_login_next)
    Button nextBTN;
    @BindView(R.id.edit_login_phone)
    EditText phoneET;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_check_code_login);
        ButterKnife.bind(this);

        // Pan mode shifts the window rather than resizing it, so the focused phone field stays
        // visible above the soft keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        nextBTN.setOnClickListener(this);
        passwordLoginTV.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login_next:
                goNext();
                break;
            case R.id.tv_login_password:
                goPasswordLogin();
                break;
        }
    }

    /**
     * The checks run in order: empty text, then a number that NumUtils.isMobileNO rejects. Each
     * failure shows a toast and stops, and only a passing number starts the next screen.
     */
    private void goNext() {
        String phone = phoneET.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            // 无输入
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
        } else if (!NumUtils.isMobileNO(phone)) {
            // 手机号不正确
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
        } else {
            // 进行下一步操作
            Intent intent = new Intent(UserCheckCodeLoginActivity.this, VaptchaActivity.class);
            intent.putExtra("phone", phone);
            // The number travels under the key "phone" and the FROM_USER_CHECK value under "from",
            // so the receiving screen must read these same keys.
            intent.putExtra("from", FROM_USER_CHECK);
            startActivity(intent);
        }

    }

    private void goPasswordLogin() {
        // 跳转到密码登录界面
        Intent intent = new Intent(UserCheckCodeLoginActivity.this, UserLoginActivity.class);
        startActivity(intent);
    }
}
