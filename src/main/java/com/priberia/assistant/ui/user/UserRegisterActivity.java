/*
 * Runs a sign-up screen. onCreate binds the views and requests the company types, and only when
 * they arrive does initView fill the spinner and wire the company picker. The code control sends a
 * verification code for a valid phone number, then runs a 60-second countdown that disables it.
 * userRegister checks the fields in a fixed order and submits them. A company picked in
 * UserCompanySelectActivity comes back through onActivityResult into editUserRegisterCompany,
 * which userRegister reads.
 */
package com.priberia.assistant.ui.user;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.UserApiCall;
import com.priberia.assistant.core.Common;
import com.priberia.assistant.entity.common.ResponseData;
import com.priberia.assistant.entity.user.UserCompanyTypeEntity;
import com.priberia.assistant.util.ToastUtils;
import com.priberia.assistant.widget.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserRegisterActivity extends BaseActivity {

    private static final String TAG = "UserRegisterActivity";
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
    @BindView(R.id.user_register_pwd)
    TextView userRegisterPwd;
    @BindView(R.id.edit_user_register_pwd)
    EditText editUserRegisterPwd;
    @BindView(R.id.edit_user_register_pwd_re)
    EditText editUserRegisterPwdRe;
    @BindView(R.id.user_register_pwd_re)
    TextView userRegisterPwdRe;
    @BindView(R.id.user_register_nick_name)
    TextView userRegisterNickName;
    @BindView(R.id.edit_user_register_nick_name)
    EditText editUserRegisterNickName;
    @BindView(R.id.user_register_company_type)
    TextView userRegisterCompanyType;
    @BindView(R.id.spinner_user_register_company_type)
    Spinner spinnerType;
    @BindView(R.id.user_register_company)
    TextView userRegisterCompany;
    @BindView(R.id.edit_user_register_company)
    EditText editUserRegisterCompany;
    @BindView(R.id.text_user_select_company)
    TextView textUserSelectCompany;
    @BindView(R.id.register_job)
    TextView registerJob;
    @BindView(R.id.edit_user_register_job)
    EditText editUserRegisterJob;
    @BindView(R.id.button_register)
    Button buttonRegister;
    @BindView(R.id.user_register_real_name)
    TextView userRegisterRealName;
    @BindView(R.id.edit_user_register_real_name)
    EditText editUserRegisterRealName;
    private final int RE_VERIFY_CODE_TIME = 60;
    /**
     * getVerifyCode sends a code only while the label equals this text or RE_GET_VERIFY_CODE_TEXT,
     * so the label doubles as the idle-state flag.
     */
    private final String GET_VERIFY_CODE_TEXT = "获取验证码";
    private final String RE_GET_VERIFY_CODE_TEXT = "重新获取";
    /**
     * Stays -1 until an id-shaped result arrives in onActivityResult; a name-only result leaves it
     * as it is.
     */
    long companyID = -1;
    /**
     * Latest countdown animator, kept so onDestroy can cancel it; each new countdown replaces it.
     */
    private ValueAnimator countAnim;
    private static final int REQUEST_CODE_SELECT_COMPANY = 1;
    /**
     * Checks phone, code, nickname, real name, password and repeat match in that order, and only
     * the first failing field gets an error; nothing is sent in that case. Company, company type
     * and job may be empty. For example, with every field filled but a different repeat password,
     * the error lands on the repeat field and no request goes out.
     */
    @OnClick(R.id.button_register)
    void userRegister() {
        String phone = registerPhone.getText().toString();
        String code = registerCode.getText().toString();
        String password = editUserRegisterPwd.getText().toString();
        String passwordRe = editUserRegisterPwdRe.getText().toString();
        String company = editUserRegisterCompany.getText().toString();
        String companyType;
        // Position 0 is the placeholder inserted by initView, and -1 means the types never
        // arrived, so both map to an empty type.
        if (spinnerType.getSelectedItemPosition() <= 0) {
            companyType = "";
        } else {
            companyType = ((SpinnerCompanyTypeAdapter) spinnerType.getAdapter()).getItem(spinnerType.getSelectedItemPosition());
        }
        String name = editUserRegisterNickName.getText().toString();
        String job = editUserRegisterJob.getText().toString();
        String realName = editUserRegisterRealName.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            registerPhone.setError("请输入手机号");
        } else if (TextUtils.isEmpty(code)) {
            registerCode.setError("请输入验证码");
        } else if (TextUtils.isEmpty(name)) {
            editUserRegisterNickName.setError("请输入昵称");
        } else if (TextUtils.isEmpty(realName)) {
            editUserRegisterRealName.setError("请输入真实姓名");
        } else if (TextUtils.isEmpty(password)) {
            editUserRegisterPwd.setError("请输入密码");
        } else if (!password.equals(passwordRe)) {
            editUserRegisterPwdRe.setError("两次输入不一致");
        } else {
            // A missing body shows the HTTP message; status 100000 shows a toast and closes the
            // screen; 200002 puts the server message on the nickname field; any other status shows
            // its message as a toast.
            UserApiCall.userRegisterComplex(phone, password, code, name, company, companyType, job, realName).enqueue(new Callback<ResponseData>() {
                @Override
                public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                    if (response.body() == null) {
                        ToastUtils.showToastShort(response.message());
                    } else if (response.body().status == 100000) {
                        ToastUtils.showToastShort("注册成功，请耐心等待审核");
                        finish();
                    } else if (response.body().status == 200002){
                        editUserRegisterNickName.setError(response.body().msg);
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

    /**
     * The phone is checked with isMobileNO first; a bad number gets an error and focus, and no
     * request is made.
     */
    @OnClick(R.id.get_confirm_code)
    void getVerifyCode() {
        String phone = registerPhone.getText().toString();
        if (isMobileNO(phone)) {
            registerPhone.clearFocus();
        } else {
            registerPhone.setError("手机号格式错误");
            registerPhone.requestFocus();
            return;
        }
        // During a countdown the label shows the remaining seconds and matches neither idle text,
        // so taps send nothing.
        if (getConfirmCode.getText().toString().equals(GET_VERIFY_CODE_TEXT) || getConfirmCode.getText().toString().equals(RE_GET_VERIFY_CODE_TEXT)) {
            UserApiCall.sendRegisterCode(registerPhone.getText().toString()).enqueue(new Callback<ResponseData>() {
                @Override
                public void onResponse(Call<ResponseData> call, Response<ResponseData> response) {
                    // Only a body with status 100000 starts the countdown; any other reply leaves
                    // the control idle without a message.
                    if (response.body() != null && response.body().status == 100000) {
                        //开启计时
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
    }
    /**
     * Animates an int from 60 down to 0 with a linear interpolator over 61000 ms. For example,
     * halfway through (fraction 0.5) the label reads 60 − 30 = 30 seconds.
     */
    private void startCountdown() {

        ValueAnimator anim = ValueAnimator.ofInt(RE_VERIFY_CODE_TIME, 0);
        countAnim = anim;
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(1000 * (RE_VERIFY_CODE_TIME + 1));
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                getConfirmCode.setText(String.valueOf((int) valueAnimator.getAnimatedValue()) + "秒后重发");

            }
        });
        // Start disables and greys the control; end restores the idle text, the
        // colorPrimaryTextDark3F colour and clickability.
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
                ColorStateList csl = UserRegisterActivity.this.getResources().getColorStateList(R.color.colorPrimaryTextDark3F);
                if (csl != null) {
                    getConfirmCode.setTextColor(csl);
                }
                getConfirmCode.setEnabled(true);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                // A cancel, as from onDestroy, resets only the text.
                getConfirmCode.setText(RE_GET_VERIFY_CODE_TEXT);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        anim.start();

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initCompanyTypeData, because its callback touches spinnerType
        // and textUserSelectCompany.
        setContentView(R.layout.user_register_activity);
        ButterKnife.bind(this);
        initCompanyTypeData();
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown so its listeners no longer update the label of a destroyed
        // screen.
        if (countAnim != null) {
            countAnim.cancel();
        }
        super.onDestroy();
    }

    /**
     * The spinner is built only once the types arrive. The loading animation stays up until the
     * reply, and onError handles a failed request.
     */
    private void initCompanyTypeData() {
        showLoadingAnim();
        UserApiCall.getUserCompanyTypes().enqueue(new Callback<UserCompanyTypeEntity>() {
            @Override
            public void onResponse(Call<UserCompanyTypeEntity> call, Response<UserCompanyTypeEntity> response) {
                if (response.body() != null) {
                    // With no body, initView is skipped and the spinner gets no adapter, so
                    // userRegister sees no selection.
                    initView(response.body().data);
                }
                hideLoadingAnim();
            }

            @Override
            public void onFailure(Call<UserCompanyTypeEntity> call, Throwable t) {
                onError(t);
            }
        });

    }

    /**
     * Inserts a placeholder, whose type equals its name, at the front of the server list itself,
     * which the adapter then holds. It then preselects the entry matching the current user's
     * company_type; the loop does not stop, so with several matches the last one wins.
     */
    private void initView(UserCompanyTypeEntity.Data data) {
        UserCompanyTypeEntity.CompanyType companyType = new UserCompanyTypeEntity.CompanyType();
        companyType.name = "请选择公司类型";
        companyType.type = companyType.name;
        data.list.add(0, companyType);
        SpinnerCompanyTypeAdapter adapter = new SpinnerCompanyTypeAdapter();
        spinnerType.setAdapter(adapter);
        adapter.setData(data.list);
        adapter.notifyDataSetChanged();

        for (int i = 0; i < data.list.size(); i ++) {
            if (data.list.get(i).type.equals(Common.getCurrentUserInfo().company_type)) {
                spinnerType.setSelection(i);
            }
        }

        // This first handler passes a type only when a non-placeholder entry is selected and it
        // differs from the user's company_type. Otherwise doSelectCompanyClick gets an empty type
        // and shows a toast instead of opening the picker.
        textUserSelectCompany.setVisibility(View.VISIBLE);
        textUserSelectCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String companyType;
                if (!((SpinnerCompanyTypeAdapter) spinnerType.getAdapter()).getItem(spinnerType.getSelectedItemPosition()).equals(Common.getCurrentUserInfo().company_type) && spinnerType.getSelectedItemPosition() != 0) {
                    companyType = ((SpinnerCompanyTypeAdapter) spinnerType.getAdapter()).getItem(spinnerType.getSelectedItemPosition());
                } else {
                    companyType = "";
                }
                doSelectCompanyClick(view, companyType);
            }
        });
        // CHAIN, CINEMA and YINGTOU show the picker, clear its text and swap in a handler that
        // always passes the selected type. FAXING, ZHIPIAN and WEMEDIA hide it and drop its
        // handler. Any other type, the placeholder included, leaves both as they were.
        spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String type = ((SpinnerCompanyTypeAdapter) spinnerType.getAdapter()).getItem(i);
                if (!type.equals(Common.getCurrentUserInfo().company_type)) {
                    textUserSelectCompany.setHint("请选择公司");
                }
                if (type.equals("CHAIN") || type.equals("CINEMA") || type.equals("YINGTOU")) {
                    textUserSelectCompany.setVisibility(View.VISIBLE);
                    textUserSelectCompany.setText("");
                    textUserSelectCompany.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String companyType = ((SpinnerCompanyTypeAdapter) spinnerType.getAdapter()).getItem(spinnerType.getSelectedItemPosition());
                            doSelectCompanyClick(view, companyType);
                        }
                    });
                } else if (type.equals("FAXING") || type.equals("ZHIPIAN") || type.equals("WEMEDIA")){
                    textUserSelectCompany.setVisibility(View.GONE);
                    textUserSelectCompany.setOnClickListener(null);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                ToastUtils.showToastShort("未选择");
            }
        });
    }

    /**
     * An empty type only shows a toast; otherwise the picker opens with the type, and its reply
     * returns under REQUEST_CODE_SELECT_COMPANY.
     */
    private void doSelectCompanyClick(View view, String companyType) {
        if (!TextUtils.isEmpty(companyType)) {
            Intent intent = new Intent(UserRegisterActivity.this, UserCompanySelectActivity.class);
            intent.putExtra(UserCompanySelectActivity.COMPANY_TYPE, companyType);
            startActivityForResult(intent, REQUEST_CODE_SELECT_COMPANY);
        } else {
            ToastUtils.showToastShort("请先选择公司类型！");
        }
    }

    /**
     * Accepts exactly 11 digits: a leading 1, a listed second-and-third digit pair, then any 8
     * digits. For example, 13812345678 passes (1, 38, 12345678), but 12012345678 fails because no
     * pair starts with 2. Null or empty input returns false.
     */
    public static boolean isMobileNO(String phoneNum) {
        String telRegex = "^1(3[0-9]|4[57]|5[012356789]|7[0678]|8[0123456789])\\d{8}$";
        if (TextUtils.isEmpty(phoneNum)) return false;
        else return phoneNum.matches(telRegex);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the company request is used. Both result shapes write the name to
        // the picker label and to editUserRegisterCompany, which userRegister sends. The id shape
        // also stores companyID, which is -1 when the extra is absent.
        if (requestCode == REQUEST_CODE_SELECT_COMPANY && resultCode == Activity.RESULT_OK) {
            String intentType = data.getStringExtra(UserCompanySelectActivity.INTENT_TYPE);
            if (intentType.equals(UserCompanySelectActivity.INTENT_TYPE_STRING_COMPANY)) {
                String companyName = data.getStringExtra(UserCompanySelectActivity.INTENT_STR_COMPANY);
                textUserSelectCompany.setText(companyName);
                editUserRegisterCompany.setText(companyName);
            } else if (intentType.equals(UserCompanySelectActivity.INTENT_TYPE_ID_COMPANY)) {
                String companyName = data.getStringExtra(UserCompanySelectActivity.INTENT_ID_COMPANY_NAME);
                companyID = data.getLongExtra(UserCompanySelectActivity.INTENT_ID_COMPANY_ID, -1);
                textUserSelectCompany.setText(companyName);
                editUserRegisterCompany.setText(companyName);
            }

        }
    }


    /**
     * getItem returns the type code, which the activity compares and sends, while getView shows
     * the display name. Every row reports id 0, and a recycled row view only gets its text
     * replaced.
     */
    public class SpinnerCompanyTypeAdapter extends BaseAdapter {
        List<UserCompanyTypeEntity.CompanyType> data = new ArrayList<>();

        /**
         * Holds the caller's list itself, so its later changes show after notifyDataSetChanged.
         */
        public void setData(List<UserCompanyTypeEntity.CompanyType> data) {
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public String getItem(int i) {
            return data.get(i).type;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = LayoutInflater.from(UserRegisterActivity.this).inflate(R.layout.user_company_type_item, null);
            }
            TextView textView = (TextView) view.findViewById(R.id.text_spinner_item);
            textView.setText(data.get(i).name);
            return view;
        }
    }
}
