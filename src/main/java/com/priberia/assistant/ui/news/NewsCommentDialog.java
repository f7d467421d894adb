package com.priberia.assistant.ui.news;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.util.ToastUtils;

/**
 * 评论输入框: a bottom dialog with a text box, cancel and send. The text goes to the send callback;
 * the caller dismisses the dialog once its request is answered.
 */
public class NewsCommentDialog extends DialogFragment {

    @BindView(R.id.text_btn_comment_cancel)
    TextView textBtnCommentCancel;
    @BindView(R.id.text_btn_comment_send)
    TextView textBtnCommentSend;
    @BindView(R.id.edit_comment_content)
    EditText editCommentContent;

    /**
     * Set before show(), so it is kept here and applied once the view exists.
     */
    private String hintContent;
    private SendCallBack sendCallBack;

    public interface SendCallBack {
        void onSend(View v, String content);
    }

    public void setHintContent(String hintContent) {
        this.hintContent = hintContent;
        if (editCommentContent != null) {
            editCommentContent.setHint(hintContent);
        }
    }

    /**
     * Read at click time, so a callback set after show() still receives the send.
     */
    public void setSendCallBack(SendCallBack sendCallBack) {
        this.sendCallBack = sendCallBack;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.news_comment_dialog, container, false);
        ButterKnife.bind(this, view);
        editCommentContent.setHint(hintContent);
        textBtnCommentCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        textBtnCommentSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editCommentContent.getText().toString();
                if (TextUtils.isEmpty(content.trim())) {
                    ToastUtils.showToastShort("请输入评论内容");
                    return;
                }
                if (sendCallBack != null) {
                    sendCallBack.onSend(v, content);
                }
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog sits at the bottom across the whole width, above the soft keyboard.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }
}
