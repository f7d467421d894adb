/*
 * Fragment for a message overview with five categories: system notify, data list, news list,
 * comment list and balance. Each category has a wrapper, a title, a count, a time and a count
 * wrapper, 25 bound views in all. onCreateView inflates the layout and binds these views.
 * clickView opens MessageNoticeActivity and passes the chosen category's type under
 * MESSAGE_TYPE_FLAG.
 */
package com.priberia.assistant.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvivia.hxdymobile.R;
import com.priberia.assistant.widget.BaseFragment;

public class MessageFragment extends BaseFragment {

    @BindView(R.id.relative_system_notify_wrapper) RelativeLayout relativeSystemNotifyWrapper;

    @BindView(R.id.relative_data_list_wrapper) RelativeLayout relativeDataListWrapper;

    @BindView(R.id.relative_news_list_wrapper) RelativeLayout relativeNewsListWrapper;

    @BindView(R.id.relative_comment_list_wrapper) RelativeLayout relativeCommentListWrapper;

    @BindView(R.id.relative_balance_wrapper) RelativeLayout relativeBalanceWrapper;

    @BindView(R.id.text_system_notify_title) TextView textSystemNotifyTitle;

    @BindView(R.id.text_system_notify_num) TextView textSystemNotifyNum;

    @BindView(R.id.text_system_notify_time) TextView textSystemNotifyTime;

    @BindView(R.id.text_data_list_title) TextView textDataListTitle;

    @BindView(R.id.text_data_list_num) TextView textDataListNum;

    @BindView(R.id.text_data_list_time) TextView textDataListTime;

    @BindView(R.id.text_news_list_title) TextView textNewsListTitle;

    @BindView(R.id.text_news_list_num) TextView textNewsListNum;

    @BindView(R.id.text_news_list_time) TextView textNewsListTime;

    @BindView(R.id.text_comment_list_title) TextView textCommentListTitle;

    @BindView(R.id.text_comment_list_num) TextView textCommentListNum;

    @BindView(R.id.text_comment_list_time) TextView textCommentListTime;

    @BindView(R.id.text_balance_title) TextView textBalanceTitle;

    @BindView(R.id.text_balance_num) TextView textBalanceNum;

    @BindView(R.id.text_balance_time) TextView textBalanceTime;

    /**
     * These count wrappers enclose the count TextViews; they can hide or show a count badge
     * separately from the row itself.
     */
    @BindView(R.id.relative_system_notify_num_wrapper) RelativeLayout relativeSystemNotifyNumWrapper;

    @BindView(R.id.relative_data_list_num_wrapper) RelativeLayout relativeDataListNumWrapper;

    @BindView(R.id.relative_news_list_num_wrapper) RelativeLayout relativeNewsListNumWrapper;

    @BindView(R.id.relative_comment_list_num_wrapper) RelativeLayout relativeCommentListNumWrapper;

    @BindView(R.id.relative_balance_num_wrapper) RelativeLayout relativeBalanceNumWrapper;

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout parameters from the XML are not
        // applied against the container.
        View view = inflater.inflate(R.layout.message_fragment, null);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override public void onResume() {
        // initData runs before the base class's onResume on each resume.
        initData();
        super.onResume();
    }

    private void initData() {
    }

    /**
     * viewType is passed unchanged as the MESSAGE_TYPE_FLAG extra, so MessageNoticeActivity
     * decides which category to show.
     */
    private void clickView(int viewType) {
        Intent intent = new Intent(getContext(), MessageNoticeActivity.class);
        intent.putExtra(MessageNoticeActivity.MESSAGE_TYPE_FLAG, viewType);
        startActivity(intent);
    }
}
