// Generated code from Butter Knife. Do not modify!
package com.priberia.assistant.ui.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralvivia.hxdymobile.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Copies the four views of the feedback screen into FeedbackActivity's fields and sets them back
 * to null in unbind.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // The whole window is searched through its decor view, so this form only works after
    // setContentView has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here, before onCreate attaches any listener.
    target.backIV = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'backIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'titleTV'", TextView.class);
    target.contentET = Utils.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'contentET'", EditText.class);
    target.submitTV = Utils.findRequiredViewAsType(source, R.id.tv_feedback_submit, "field 'submitTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails at the null check instead of
    // running again.
    this.target = null;

    target.backIV = null;
    target.titleTV = null;
    target.contentET = null;
    target.submitTV = null;
  }
}
