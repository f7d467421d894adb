/*
 * Binds the approval list screen's drop-down menu, search field, search icon, back icon and title
 * into an ExamineListActivity by resource id, throwing an IllegalStateException naming the field
 * if one is absent or of another class; unbind nulls the five fields and then the target.
 */
package com.ralvivia.hxdymobile.ui.desktop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;
import com.yyydjk.library.DropDownMenu;

public class ExamineListActivity_ViewBinding<T extends ExamineListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ExamineListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
    target.searchET = Utils.findRequiredViewAsType(source, R.id.et_r_movie_search_keyword, "field 'searchET'", EditText.class);
    target.searchIV = Utils.findRequiredViewAsType(source, R.id.iv_r_movie_search, "field 'searchIV'", ImageView.class);
    target.backIV = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'backIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'titleTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDropDownMenu = null;
    target.searchET = null;
    target.searchIV = null;
    target.backIV = null;
    target.titleTV = null;

    // Clearing the target drops this binder's reference to the activity.
    this.target = null;
  }
}
