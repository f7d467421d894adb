/*
 * Lets the signed-in user change their password using an SMS code. initView fills the phone field
 * from the current user's info and locks it, so the code request and the submit both use that
 * stored number. Tapping the code link checks the number and asks the server for a code. On status
 * 100000 it runs a 60-step countdown that disables the link and shows the seconds left, and the
 * idle text it leaves behind is what allows the next request. Submitting checks the fields in
 * order and sends phone, old password, new password and code in one resetPass call, and onDestroy
 * cancels any running countdown.
 */
package com.priberia.assistant.ui.user;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.UserApiCall;
import com.priberia.assistant.core.Common;
import com.priberia.assistant.entity.common.ResponseData;
import com.priberia.assistant.util.ToastUtils;
import com.priberia.assistant.widget.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserChangePassActivity extends BaseActivity {

    private static final String TAG = "UserRegisterActivity";
    private static final int REQUEST_CODE_SELECT_COMPANY = 0x01;

    @BindView(R.id.relative_title_bar_return_wrapper)
    RelativeLayout relativeTitleBarReturnWrapper;
    @BindView(R.id.text_activity_title)
    TextView textActivityTitle;
    @BindView(R.id.phone_text)
    TextView phoneText;
    @BindView(R.id.register_phone)
    EditText registerPhone;
    @BindView(R.id.split_line)
    View splitLine;
    @BindView(R.id.get_confirm_code)
    TextView getConfirmCode;
    @BindView(R.id.user_register_code_text)
    TextView userRegisterCodeText;
    @BindView(R.id.register_code)
    EditText registerCode;
    @BindView(R.id.user_org_register_pwd)
    TextView userOrgRegisterPwd;
    @BindView(R.id.edit_user_org_register_pwd)
    EditText editUserOrgRegisterPwd;
    @BindView(R.id.user_register_pwd)
    TextView userRegisterPwd;
    @BindView(R.id.edit_user_register_pwd)
    EditText editUserRegisterPwd;
    @BindView(R.id.edit_user_register_pwd_re)
    EditText editUserRegisterPwdRe;
    @BindView(R.id.user_register_pwd_re)
    TextView userRegisterPwdRe;
    @BindView(R.id.button_register)
    Button buttonRegister;
    /**
     * Countdown length in seconds before a code can be requested again. startCountdown derives
     * the animation duration from it.
     */
    private final int RE_VERIFY_CODE_TIME = 60;
    /**
     * getVerifyCode sends only while the button text equals this or RE_GET_VERIFY_CODE_TEXT, so
     * the idle texts set in startCountdown must keep matching these strings exactly.
     */
    private final String GET_VERIFY_CODE_TEXT = "获取验证码";
    /**
     * Both onAnimationEnd and onAnimationCancel set this text, so after the first countdown the
     * link shows it and taps send again.
     */
    private final String RE_GET_VERIFY_CODE_TEXT = "重新获取";
    long companyID = -1;
    /**
     * Holds the most recent countdown so onDestroy can cancel it; it stays null until a code
     * request succeeds.
     */
    private ValueAnimator countAnim;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_change_pass_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initCompanyTypeData() {
    }

    private void initView() {
        // The field is disabled, so the empty-phone check in submitPasswordChange and isMobileNO
        // in getVerifyCode test this stored number rather than typed input.
        registerPhone.setText(Common.getCurrentUserInfo().mobile);
        registerPhone.setEnabled(false);
    }

    @OnClick(R.id.button_register)
    void submitPasswordChange() {
        String phone = registerPhone.getText().toString();
        String code = registerCode.getText().toString();
        String org_pass = editUserOrgRegisterPwd.getText().toString();
        String password = editUserRegisterPwd.getText().toString();
        String passwordRe = editUserRegisterPwdRe.getText().toString();

        // Checks run in this order and stop at the first failure, marking only that field. The
        // old-password field has no check and is sent as typed. Example: a filled code with
        // password "abc" and repeat "abd" puts the mismatch error on the repeat field, and no
        // request is sent.
        if (TextUtils.isEmpty(phone)) {
            registerPhone.setError("请输入手机号");
        } else if (TextUtils.isEmpty(code)) {
            registerCode.setError("请输入验证码");
        } else if (TextUtils.isEmpty(password)) {
            editUserRegisterPwd.setError("请输入密码");
        } else if (!password.equals(passwordRe)) {
            editUserRegisterPwdRe.setError("两次输入不一致");
        } else {
            UserApiCall.resetPass(phone, org_pass, password, code).enqueue(new Callback<ResponseData>() {
                @Override
                public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                    // Retrofit leaves the body null for a non-2xx reply, so the HTTP status
                    // message is shown instead.
                    if (response.body() == null) {
                        ToastUtils.showToastShort(response.message());
                        return;
                    }
                    // Only status 100000 closes the screen; any other status keeps the form filled
                    // and shows the server's msg.
                    if (response.body().status == 100000) {
                        ToastUtils.showToastShort("修改成功");
                       finish();
                    } else {
                        ToastUtils.showToastShort(response.body().msg);
                    }
                }

                @Override
                public void onFailure(Call<ResponseData> call, Throwable t) {
                    ToastUtils.showToastShort(t.getMessage());
                }
            });
        }
    }

    @OnClick(R.id.get_confirm_code)
    void getVerifyCode() {
        if (isMobileNO(registerPhone.getText().toString())) {
            registerPhone.clearFocus();
            // During a countdown the text reads like "45秒后重发", which matches neither idle string,
            // so a click that gets through still sends nothing.
            if (getConfirmCode.getText().toString().equals(GET_VERIFY_CODE_TEXT) ||
                    getConfirmCode.getText().toString().equals(RE_GET_VERIFY_CODE_TEXT)) {
                UserApiCall.sendChangePassCode(registerPhone.getText().toString()).enqueue(new Callback<ResponseData>() {
                    @Override
                    public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                        // A reply without status 100000 shows no message and leaves the link idle,
                        // so the user can tap again.
                        if (response.body() != null && response.body().status == 100000) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    startCountdown();
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseData> call, Throwable t) {
                        registerPhone.setError(t.getMessage());
                        registerPhone.requestFocus();
                    }
                });
            }
        } else {
            registerPhone.setError("手机号格式错误");
            registerPhone.requestFocus();
        }
    }

    private void startCountdown() {
        // IntEvaluator truncates, so 60 shows only at the very start. The values 59 down to 0 each
        // hold about 1017 ms (61 000 / 60) before the end listener restores the idle text.
        ValueAnimator anim = ValueAnimator.ofInt(RE_VERIFY_CODE_TIME, 0);
        countAnim = anim;
// 设置补间器
        anim.setInterpolator(new LinearInterpolator());
// 设置动画时间
        anim.setDuration(1000 * (RE_VERIFY_CODE_TIME + 1));
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                getConfirmCode.setText(String.valueOf((int) valueAnimator.getAnimatedValue()) + "秒后重发");
            }
        });
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                getConfirmCode.setEnabled(false);
                getConfirmCode.setTextColor(Color.parseColor("#a1a1a1"));
                getConfirmCode.setText(String.valueOf(RE_VERIFY_CODE_TIME) + "秒后重发");
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                getConfirmCode.setText(RE_GET_VERIFY_CODE_TEXT);
                ColorStateList csl = getResources().getColorStateList(R.color.colorPrimaryTextDark3F);
                if (csl != null) {
                    getConfirmCode.setTextColor(csl);
                }
                getConfirmCode.setEnabled(true);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                // Android's cancel() calls onAnimationEnd after this, so a cancelled count also
                // ends enabled with its colour restored.
                getConfirmCode.setText(RE_GET_VERIFY_CODE_TEXT);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        anim.start();
    }

    public static boolean isMobileNO(String phoneNum) {
        // Accepts exactly 11 digits: a 1, a second digit from 3, 4, 5, 7 or 8 with its allowed
        // third digit, then 8 more. Example: 13812345678 passes (13, 8, then 12345678).
        // 14612345678 fails because 4 must be followed by 5 or 7. Empty or null input returns
        // false before any matching.
        String telRegex = "^1(3[0-9]|4[57]|5[012356789]|7[0678]|8[0123456789])\\d{8}$";
        if (TextUtils.isEmpty(phoneNum)) {
            return false;
        } else {
            return phoneNum.matches(telRegex);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops update callbacks from touching views after destruction; countAnim is null if no
        // code was ever sent successfully.
        if (countAnim != null) {
            countAnim.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
