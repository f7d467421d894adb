/*
 * Binds NewsCommentDialog's cancel and send text views and its comment edit box by id from the
 * source view, and sets them to null on unbind. A lookup fails with an error when its view is
 * missing. Unbinding twice throws because the target reference is cleared by the first call.
 */
package com.priberia.assistant.ui.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

public class NewsCommentDialog_ViewBinding<T extends NewsCommentDialog> implements Unbinder {
  protected T target;

  @UiThread
  public NewsCommentDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.textBtnCommentCancel = Utils.findRequiredViewAsType(source, R.id.text_btn_comment_cancel, "field 'textBtnCommentCancel'", TextView.class);
    target.textBtnCommentSend = Utils.findRequiredViewAsType(source, R.id.text_btn_comment_send, "field 'textBtnCommentSend'", TextView.class);
    target.editCommentContent = Utils.findRequiredViewAsType(source, R.id.edit_comment_content, "field 'editCommentContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textBtnCommentCancel = null;
    target.textBtnCommentSend = null;
    target.editCommentContent = null;

    // Clearing the target makes any later unbind fail the check above.
    this.target = null;
  }
}
