/*
 * Lets the signed-in user edit their profile and photo, comparing the form against the user cached
 * in Common. onCreate shows a loading animation and fills the fields from the cached user. It then
 * chains getUserProfile and getUserCompanyTypes, and only once the types arrive does initView fill
 * the spinner, wire the company picker and hide the animation. A photo tap starts ImageSelector,
 * and onActivityResult uploads the picked file, after which updateUserInfo records it as the
 * user's photo; company picks return through the same callback and may set companyID. editComplete
 * sends only fields that differ from the cached user, passing empty strings for the rest.
 */
package com.priberia.assistant.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.api.call.UserApiCall;
import com.priberia.assistant.core.AppConfig;
import com.priberia.assistant.core.Common;
import com.priberia.assistant.entity.common.BaseEntity;
import com.priberia.assistant.entity.common.UploadEntity;
import com.priberia.assistant.entity.user.UserCompanyTypeEntity;
import com.priberia.assistant.entity.user.UserInfo;
import com.priberia.assistant.entity.user.UserInfoEntity;
import com.priberia.assistant.util.ToastUtils;
import com.priberia.assistant.widget.BaseActivity;

import io.github.lijunguan.imgselector.ImageSelector;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The layout views are bound by ButterKnife.bind in onCreate, so none of the annotated fields may
 * be touched before that call.
 */
public class UserProfileEditActivity extends BaseActivity {

    @BindView(R.id.relative_title_bar_return_wrapper)
    RelativeLayout relativeTitleBarReturnWrapper;
    @BindView(R.id.text_activity_title)
    TextView textActivityTitle;

    /**
     * The back arrow in the title bar just closes the screen; nothing typed so far is sent.
     */
    @OnClick(R.id.relative_title_bar_return_wrapper)
    void returnClick() {
        finish();
    }

    @BindView(R.id.f_img_public_user_photo)
    SimpleDraweeView fImgPublicUserPhoto;

    /**
     * Opens the image picker for a single image with the camera offered; the result comes back to
     * onActivityResult under request code 4132.
     */
    @OnClick(R.id.f_img_public_user_photo)
    public void selectUserPhoto() {
        ImageSelector.getInstance()
                .setMaxCount(1)
                .setSelectModel(0)
                .setShowCamera(true)
                .startSelect(this);
    }

    @BindView(R.id.edit_user_register_nick_name)
    EditText editUserRegisterNickName;
    @BindView(R.id.user_register_company)
    TextView userRegisterCompany;
    @BindView(R.id.edit_user_register_company)
    EditText editUserRegisterCompany;
    @BindView(R.id.user_register_company_type)
    TextView userRegisterCompanyType;
    @BindView(R.id.spinner_user_register_company_type)
    Spinner spinnerType;
    @BindView(R.id.register_job)
    TextView registerJob;
    @BindView(R.id.edit_user_register_job)
    EditText editUserRegisterJob;
    @BindView(R.id.text_complete)
    TextView textComplete;
    @BindView(R.id.text_user_select_company)
    TextView textUserSelectCompany;
    @BindView(R.id.edit_user_register_real_name)
    EditText editUserRegisterRealName;

    /**
     * Ties the company picker's result to the second branch of onActivityResult.
     */
    private static final int REQUEST_CODE_SELECT_COMPANY = 1;
    /**
     * -1 means no company was picked from the list. It is set only by the id branch of
     * onActivityResult.
     */
    long companyID = -1;

    /**
     * Builds a diff against Common.getCurrentUserInfo(): a field is sent as its current text only
     * when it differs from the cached value, otherwise as an empty string. Example: cached name
     * "abc" with the field unchanged gives nickName ""; editing it to "abcd" sends "abcd".
     */
    @OnClick(R.id.text_complete)
    public void editComplete() {
        String nickName;
        String companyName;
        String companyType;
        String jobPosition;
        String realName;
        if (editUserRegisterNickName.getText().toString().equals(Common.getCurrentUserInfo().name)) {
            nickName = "";
        } else {
            nickName = editUserRegisterNickName.getText().toString();
        }
        if (editUserRegisterCompany.getText().toString().equals(Common.getCurrentUserInfo().company)) {
            companyName = "";
        } else {
            companyName = editUserRegisterCompany.getText().toString();
        }
        // Position 0 is the placeholder inserted by initView, and -1 means the types never arrived,
        // so both count as "no change". getItem returns the type code, not the display name.
        if (spinnerType.getSelectedItemPosition() <= 0 || ((SpinnerCompanyTypeAdapter) spinnerType.getAdapter())
                .getItem(spinnerType.getSelectedItemPosition()).equals(Common.getCurrentUserInfo().company_type)) {
            companyType = "";
        } else {
            companyType = ((SpinnerCompanyTypeAdapter) spinnerType.getAdapter()).getItem(spinnerType.getSelectedItemPosition());
        }
        if (editUserRegisterJob.getText().toString().equals(Common.getCurrentUserInfo().job_position)) {
            jobPosition = "";
        } else {
            jobPosition = editUserRegisterJob.getText().toString();
        }
        if (editUserRegisterRealName.getText().toString().equals(Common.getCurrentUserInfo().real_name)) {
            realName = "";
        } else {
            realName = editUserRegisterRealName.getText().toString();
        }
        // When no field differs there is nothing to send, so the screen closes without a request.
        // A field cleared to empty also yields an empty string, so clearing a field with nothing
        // else changed closes the screen the same way.
        if (TextUtils.isEmpty(nickName) &&
                TextUtils.isEmpty(companyName) &&
                TextUtils.isEmpty(companyType) &&
                TextUtils.isEmpty(jobPosition) &&
                TextUtils.isEmpty(realName)) {
            //如果都为空，直接关闭结束
            finish();
        } else {
            showLoadingAnim();
            //选择了公司ID时，始终提交公司名称
            if (this.companyID != -1) {
                companyName = editUserRegisterCompany.getText().toString();
            }
            // Copied into a final local so the anonymous callback can read it after this method
            // returns.
            final String newName = nickName;
            UserApiCall.userUpdateProfile(nickName, companyName, this.companyID, companyType, jobPosition, realName)
                    .enqueue(new Callback<BaseEntity>() {
                        @Override
                        public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                            hideLoadingAnim();
                            // On success only the nickname is written back into the cached user;
                            // the other edited fields keep their old cached values.
                            if (Common.responseCheck(response.body().status, UserProfileEditActivity.this)) {
                                //如果成功保存数据，更新数据
                                UserInfo info = Common.getCurrentUserInfo();
                                if (!TextUtils.isEmpty(newName)) {
                                    info.name = newName;
                                }
                                Common.setCurrentUserInfo(info);
                                ToastUtils.showToastShort("修改成功，请等待审核");
                                finish();
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseEntity> call, Throwable t) {
                            // A failed request only drops the animation; the screen stays open
                            // with the edits intact.
                            hideLoadingAnim();
                        }
                    });
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_profile_edit_activity);
        // Binding must come before initData, which writes into the bound views straight away.
        ButterKnife.bind(this);

        initData();

    }

    private void initData() {
        // The animation started here is hidden by initView or by the null-body branch of
        // initCompanyTypeData at the end of the loading chain.
        showLoadingAnim();
        initUserData();
    }

    private void initUserData() {
        // Fills the form from the cached user at once so it is not blank while the fresh profile
        // loads; the request below then overwrites these values.
        if (Common.getCurrentUserInfo() != null) {
            editUserRegisterNickName.setText(Common.getCurrentUserInfo().name);
            editUserRegisterRealName.setText(Common.getCurrentUserInfo().real_name);
            editUserRegisterCompany.setText(Common.getCurrentUserInfo().company);
            editUserRegisterJob.setText(Common.getCurrentUserInfo().job_position);
            fImgPublicUserPhoto.setImageURI(Common.getCurrentUserInfo().photo);
        }
        UserApiCall.getUserProfile().enqueue(new Callback<UserInfoEntity>() {
            @Override
            public void onResponse(Call<UserInfoEntity> call, Response<UserInfoEntity> response) {
                // A status found in AppConfig.CODE_HASH is handled as an error: its message is
                // toasted and the cache is left alone. Status 210001 also opens UserLoginActivity.
                if (AppConfig.CODE_HASH.containsKey(response.body().status)) {
                    ToastUtils.showToastShort(AppConfig.CODE_HASH.get(response.body().status));
                    if (response.body().status == 210001) {
                        Intent intent = new Intent(UserProfileEditActivity.this, UserLoginActivity.class);
                        startActivity(intent);
                    }
                } else {
                    Common.setCurrentUserInfo(response.body().data);
                    if (Common.getCurrentUserInfo() != null) {
                        editUserRegisterNickName.setText(Common.getCurrentUserInfo().name);
                        editUserRegisterRealName.setText(Common.getCurrentUserInfo().real_name);
                        fImgPublicUserPhoto.setImageURI(Common.getCurrentUserInfo().photo);
                        editUserRegisterCompany.setText(Common.getCurrentUserInfo().company);
                        editUserRegisterJob.setText(Common.getCurrentUserInfo().job_position);
                    }
                }
                // Company types are fetched on both branches, so the spinner is filled and the
                // animation hidden even after an error status.
                initCompanyTypeData();
            }

            @Override
            public void onFailure(Call<UserInfoEntity> call, Throwable t) {
                onError(t);
            }
        });
    }

    private void initCompanyTypeData() {
        UserApiCall.getUserCompanyTypes().enqueue(new Callback<UserCompanyTypeEntity>() {
            @Override
            public void onResponse(Call<UserCompanyTypeEntity> call, Response<UserCompanyTypeEntity> response) {
                // Without a body the spinner keeps no adapter and its selected position stays -1,
                // which editComplete reads as no type change.
                if (response.body() != null) {
                    initView(response.body().data);
                } else {
                    hideLoadingAnim();
                }
            }

            @Override
            public void onFailure(Call<UserCompanyTypeEntity> call, Throwable t) {
                onError(t);
            }
        });
    }

    /**
     * Inserts a placeholder at index 0 of the server list, shifting every real type up by one.
     * That is why position 0 means no type in editComplete and in the click listeners.
     */
    private void initView(final UserCompanyTypeEntity.Data data) {
        UserCompanyTypeEntity.CompanyType companyType = new UserCompanyTypeEntity.CompanyType();
        // Name and type both hold the prompt text, so getItem(0) returns the prompt rather than a
        // type code.
        companyType.name = "请选择公司类型";
        companyType.type = "请选择公司类型";
        data.list.add(0, companyType);
        SpinnerCompanyTypeAdapter adapter = new SpinnerCompanyTypeAdapter();
        spinnerType.setAdapter(adapter);
        // The adapter is attached while still empty, so notifyDataSetChanged is what makes the
        // spinner show the list.
        adapter.setData(data.list);
        adapter.notifyDataSetChanged();

        // There is no break, so if several entries match the cached type the last one is selected;
        // with no match the placeholder stays selected.
        for (int i = 0; i < data.list.size(); i++) {
            if (data.list.get(i).type.equals(Common.getCurrentUserInfo().company_type)) {
                spinnerType.setSelection(i);
            }
        }
        //公司处理textview
        if (!TextUtils.isEmpty(Common.getCurrentUserInfo().company)) {
            // A user who already has a company gets no picker label, and the name is shown in the
            // editable field instead.
            textUserSelectCompany.setVisibility(View.GONE);
            textUserSelectCompany.setOnClickListener(null);
            textUserSelectCompany.setHint(Common.getCurrentUserInfo().company);
            editUserRegisterCompany.setText(Common.getCurrentUserInfo().company);
        } else {
            textUserSelectCompany.setVisibility(View.VISIBLE);
            textUserSelectCompany.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A type is passed only when a real type other than the cached one is
                    // selected. Otherwise the empty string makes doSelectCompanyClick show a toast
                    // instead of opening the picker.
                    String type = "";
                    if (!((SpinnerCompanyTypeAdapter) spinnerType.getAdapter()).getItem(spinnerType.getSelectedItemPosition())
                            .equals(Common.getCurrentUserInfo().company_type) && spinnerType.getSelectedItemPosition() != 0) {
                        type = ((SpinnerCompanyTypeAdapter) spinnerType.getAdapter()).getItem(spinnerType.getSelectedItemPosition());
                    }
                    doSelectCompanyClick(v, type);
                }
            });
        }

        //默认选中框情况
        spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Compared against the cached type so that choosing the user's own type keeps the
                // company field. Example: cached "CINEMA" and the user picks "CHAIN", so the hint
                // resets and the field is cleared.
                String type = ((SpinnerCompanyTypeAdapter) spinnerType.getAdapter()).getItem(position);
                if (!type.equals(Common.getCurrentUserInfo().company_type)) {
                    //切换时不是初始情况，则给提示和要求输入
                    textUserSelectCompany.setHint("请选择公司");
                    editUserRegisterCompany.setText("");
                }
                // For these four codes the picker label is shown, and a tap opens the picker with
                // the type selected at the time of the tap.
                if (type.equals("CHAIN") || type.equals("CINEMA") || type.equals("ZHIPIAN") || type.equals("YINGTOU")) {
                    textUserSelectCompany.setVisibility(View.VISIBLE);
                    textUserSelectCompany.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String type = ((SpinnerCompanyTypeAdapter) spinnerType.getAdapter()).getItem(spinnerType.getSelectedItemPosition());
                            doSelectCompanyClick(v, type);
                        }
                    });
                } else if ((type.equals("FAXING") || type.equals("WEMEDIA"))) {
                    textUserSelectCompany.setVisibility(View.GONE);
                    textUserSelectCompany.setOnClickListener(null);
                    if (type.equals("FAXING")) {
                        editUserRegisterCompany.setText("华夏电影发行有限责任公司");
                        editUserRegisterCompany.setEnabled(false);
                    } else if (type.equals("WEMEDIA")) {
                        editUserRegisterCompany.setText("");
                        editUserRegisterCompany.setEnabled(true);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                ToastUtils.showToastShort("未选择");
            }
        });

        // Final step of the loading chain started in initData.
        hideLoadingAnim();

    }

    /**
     * An empty type means no usable type is selected, so the user is asked to choose one instead
     * of the picker opening. Otherwise the result returns to onActivityResult under
     * REQUEST_CODE_SELECT_COMPANY.
     */
    private void doSelectCompanyClick(View v, String type) {
        if (!TextUtils.isEmpty(type)) {
            Intent intent = new Intent(UserProfileEditActivity.this, UserCompanySelectActivity.class);
            intent.putExtra(UserCompanySelectActivity.COMPANY_TYPE, type);
            startActivityForResult(intent, REQUEST_CODE_SELECT_COMPANY);
        } else {
            ToastUtils.showToastShort("请先选择公司类型！");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 4132: result of the image selector
        if (requestCode == 4132 && resultCode == Activity.RESULT_OK) {
            // Only the first path is uploaded, which matches the one-image limit set in
            // selectUserPhoto.
            ArrayList<String> imagesPath = data.getStringArrayListExtra("selected_result");
            if (imagesPath != null && imagesPath.size() > 0) {
                showLoadingAnim();
                UserApiCall.userUploadImage(imagesPath.get(0)).enqueue(new Callback<UploadEntity>() {
                    @Override
                    public void onResponse(Call<UploadEntity> call, Response<UploadEntity> response) {
                        // On success the loading animation stays up until updateUserInfo's
                        // request completes.
                        if (Common.responseCheck(response.body().status, UserProfileEditActivity.this)) {
                            // The preview shows the uploaded image straight away; the server's
                            // photo record is then changed through updateUserInfo using the
                            // returned filename.
                            fImgPublicUserPhoto.setImageURI(response.body().data.url);
                            //这个地方上传了头像之后需要更新头像路径到服务器
                            updateUserInfo(response.body().data.url, response.body().data.filename);
                        } else {
                            hideLoadingAnim();
                        }
                    }

                    @Override
                    public void onFailure(Call<UploadEntity> call, Throwable t) {
                        hideLoadingAnim();
                    }
                });
            }
        }

        // A free-text company name leaves companyID untouched. An id result sets it, falling back to
        // -1 when the extra is missing.
        if (requestCode == REQUEST_CODE_SELECT_COMPANY && resultCode == Activity.RESULT_OK) {//选择之后的数据更新
            // INTENT_TYPE says which of two result shapes came back; both write the chosen name
            // into the label and the editable field.
            String intentType = data.getStringExtra(UserCompanySelectActivity.INTENT_TYPE);
            if (intentType.equals(UserCompanySelectActivity.INTENT_TYPE_STRING_COMPANY)) {
                String text = data.getStringExtra(UserCompanySelectActivity.INTENT_STR_COMPANY);
                textUserSelectCompany.setText(text);
                editUserRegisterCompany.setText(text);
            } else if (intentType.equals(UserCompanySelectActivity.INTENT_TYPE_ID_COMPANY)) {
                String text = data.getStringExtra(UserCompanySelectActivity.INTENT_ID_COMPANY_NAME);
                companyID = data.getLongExtra(UserCompanySelectActivity.INTENT_ID_COMPANY_ID, -1);
                textUserSelectCompany.setText(text);
                editUserRegisterCompany.setText(text);
            }
        }
    }

    /**
     * Second step of a photo change: it records the uploaded filename as the user's photo, hides
     * the animation left up by the upload callback, and on success stores the url in the cached
     * user.
     */
    private void updateUserInfo(final String url, String photoName) {
        UserApiCall.userUpdatePhoto(photoName).enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                hideLoadingAnim();
                if (Common.responseCheck(response.body().status, UserProfileEditActivity.this)) {
                    fImgPublicUserPhoto.setImageURI(url);
                    UserInfo info = Common.getCurrentUserInfo();
                    info.photo = url;
                    Common.setCurrentUserInfo(info);
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                hideLoadingAnim();
            }
        });
    }


    /**
     * Backs the spinner with CompanyType entries. Each row shows the name, while getItem returns
     * the type code, which is what editComplete and the listeners compare and send.
     */
    public class SpinnerCompanyTypeAdapter extends BaseAdapter {
        List<UserCompanyTypeEntity.CompanyType> data = new ArrayList<>();

        public void setData(List<UserCompanyTypeEntity.CompanyType> data) {
            // Keeps the caller's list without copying it, so initView's list, placeholder
            // included, is what the spinner shows after notifyDataSetChanged.
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public String getItem(int position) {
            return data.get(position).type;
        }

        @Override
        public long getItemId(int position) {
            // Every id is 0; the selection listener ignores the id it receives.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused and only its text is rebound.
            if (convertView == null) {
                convertView = LayoutInflater.from(UserProfileEditActivity.this).inflate(R.layout.user_company_type_item, null);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.text_spinner_item);
            textView.setText(data.get(position).name);
            return convertView;
        }
    }
}
