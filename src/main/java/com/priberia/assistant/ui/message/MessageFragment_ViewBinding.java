/*
 * Connects a MessageFragment's view fields to views in an inflated layout, and later disconnects
 * them. The constructor looks up twenty-five views by id under source and stores each one in the
 * matching field of target. The views form five groups (system notify, data list, news list,
 * comment list, balance), each with a title, time and number text, a number wrapper and an outer
 * wrapper layout. unbind nulls the same fields and clears target, so it can run only once after
 * construction.
 */
package com.priberia.assistant.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class MessageFragment_ViewBinding<T extends MessageFragment> implements Unbinder {
  /**
   * The bound fragment. The constructor sets it and unbind clears it, so null here means the
   * bindings were already released.
   */
  protected T target;

  /**
   * Must run on the UI thread, after the layout holding all of these ids has been inflated into
   * source.
   */
  @UiThread
  public MessageFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the view to exist under source with the given class. The quoted field
    // name appears only in the error raised when an id is missing or has another type, so a layout
    // that drops one of these ids fails here at bind time rather than at first use.
    target.textSystemNotifyTitle = Utils.findRequiredViewAsType(source, R.id.text_system_notify_title, "field 'textSystemNotifyTitle'", TextView.class);
    target.textSystemNotifyTime = Utils.findRequiredViewAsType(source, R.id.text_system_notify_time, "field 'textSystemNotifyTime'", TextView.class);
    target.textSystemNotifyNum = Utils.findRequiredViewAsType(source, R.id.text_system_notify_num, "field 'textSystemNotifyNum'", TextView.class);
    target.relativeSystemNotifyNumWrapper = Utils.findRequiredViewAsType(source, R.id.relative_system_notify_num_wrapper, "field 'relativeSystemNotifyNumWrapper'", RelativeLayout.class);
    target.relativeSystemNotifyWrapper = Utils.findRequiredViewAsType(source, R.id.relative_system_notify_wrapper, "field 'relativeSystemNotifyWrapper'", RelativeLayout.class);
    target.textDataListTitle = Utils.findRequiredViewAsType(source, R.id.text_data_list_title, "field 'textDataListTitle'", TextView.class);
    target.textDataListTime = Utils.findRequiredViewAsType(source, R.id.text_data_list_time, "field 'textDataListTime'", TextView.class);
    target.textDataListNum = Utils.findRequiredViewAsType(source, R.id.text_data_list_num, "field 'textDataListNum'", TextView.class);
    target.relativeDataListNumWrapper = Utils.findRequiredViewAsType(source, R.id.relative_data_list_num_wrapper, "field 'relativeDataListNumWrapper'", RelativeLayout.class);
    target.relativeDataListWrapper = Utils.findRequiredViewAsType(source, R.id.relative_data_list_wrapper, "field 'relativeDataListWrapper'", RelativeLayout.class);
    target.textNewsListTitle = Utils.findRequiredViewAsType(source, R.id.text_news_list_title, "field 'textNewsListTitle'", TextView.class);
    target.textNewsListTime = Utils.findRequiredViewAsType(source, R.id.text_news_list_time, "field 'textNewsListTime'", TextView.class);
    target.textNewsListNum = Utils.findRequiredViewAsType(source, R.id.text_news_list_num, "field 'textNewsListNum'", TextView.class);
    target.relativeNewsListNumWrapper = Utils.findRequiredViewAsType(source, R.id.relative_news_list_num_wrapper, "field 'relativeNewsListNumWrapper'", RelativeLayout.class);
    target.relativeNewsListWrapper = Utils.findRequiredViewAsType(source, R.id.relative_news_list_wrapper, "field 'relativeNewsListWrapper'", RelativeLayout.class);
    target.textCommentListTitle = Utils.findRequiredViewAsType(source, R.id.text_comment_list_title, "field 'textCommentListTitle'", TextView.class);
    target.textCommentListTime = Utils.findRequiredViewAsType(source, R.id.text_comment_list_time, "field 'textCommentListTime'", TextView.class);
    target.textCommentListNum = Utils.findRequiredViewAsType(source, R.id.text_comment_list_num, "field 'textCommentListNum'", TextView.class);
    target.relativeCommentListNumWrapper = Utils.findRequiredViewAsType(source, R.id.relative_comment_list_num_wrapper, "field 'relativeCommentListNumWrapper'", RelativeLayout.class);
    target.relativeCommentListWrapper = Utils.findRequiredViewAsType(source, R.id.relative_comment_list_wrapper, "field 'relativeCommentListWrapper'", RelativeLayout.class);
    target.textBalanceTitle = Utils.findRequiredViewAsType(source, R.id.text_balance_title, "field 'textBalanceTitle'", TextView.class);
    target.textBalanceTime = Utils.findRequiredViewAsType(source, R.id.text_balance_time, "field 'textBalanceTime'", TextView.class);
    target.textBalanceNum = Utils.findRequiredViewAsType(source, R.id.text_balance_num, "field 'textBalanceNum'", TextView.class);
    target.relativeBalanceNumWrapper = Utils.findRequiredViewAsType(source, R.id.relative_balance_num_wrapper, "field 'relativeBalanceNumWrapper'", RelativeLayout.class);
    target.relativeBalanceWrapper = Utils.findRequiredViewAsType(source, R.id.relative_balance_wrapper, "field 'relativeBalanceWrapper'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound view lets the fragment outlive its view hierarchy without keeping those
    // views reachable through its fields.
    target.textSystemNotifyTitle = null;
    target.textSystemNotifyTime = null;
    target.textSystemNotifyNum = null;
    target.relativeSystemNotifyNumWrapper = null;
    target.relativeSystemNotifyWrapper = null;
    target.textDataListTitle = null;
    target.textDataListTime = null;
    target.textDataListNum = null;
    target.relativeDataListNumWrapper = null;
    target.relativeDataListWrapper = null;
    target.textNewsListTitle = null;
    target.textNewsListTime = null;
    target.textNewsListNum = null;
    target.relativeNewsListNumWrapper = null;
    target.relativeNewsListWrapper = null;
    target.textCommentListTitle = null;
    target.textCommentListTime = null;
    target.textCommentListNum = null;
    target.relativeCommentListNumWrapper = null;
    target.relativeCommentListWrapper = null;
    target.textBalanceTitle = null;
    target.textBalanceTime = null;
    target.textBalanceNum = null;
    target.relativeBalanceNumWrapper = null;
    target.relativeBalanceWrapper = null;

    // Clearing the reference last is what makes the check above trip on any later call.
    this.target = null;
  }
}
