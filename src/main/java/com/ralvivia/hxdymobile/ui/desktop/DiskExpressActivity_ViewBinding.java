/*
 * Binds the disk express screen's views into a DiskExpressActivity. The constructor finds each
 * view in the source view by resource id, casts it to the field's type and stores it on the
 * target. unbind later sets every one of those fields back to null. The two calls are meant to be
 * paired, constructor first and unbind once; the target reference is the shared state that tells
 * unbind whether the bindings are still live. Each lookup carries a label naming the field, which
 * Butter Knife puts in the IllegalStateException it throws when an id is absent from the layout or
 * the view has a different class.
 */
package com.ralvivia.hxdymobile.ui.desktop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvivia.hxdymobile.R;

/**
 * The type parameter lets a subclass of DiskExpressActivity be bound with the same code, since
 * every field written here is a member that T inherits from DiskExpressActivity.
 */
public class DiskExpressActivity_ViewBinding<T extends DiskExpressActivity> implements Unbinder {
  /**
   * Holds the activity whose fields are filled; it is non-null from construction until unbind, and
   * null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * Must run on the main thread after the activity's layout has been set into source, otherwise
   * the first required lookup fails and throws.
   */
  @UiThread
  public DiskExpressActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing or mistyped id stops the constructor at that line, leaving the fields assigned
    // before it already set and the ones after it untouched.
    target.backIV = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'backIV'", ImageView.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title_title, "field 'titleTV'", TextView.class);
    target.stopBackRL = Utils.findRequiredViewAsType(source, R.id.rl_cinema_stop_back, "field 'stopBackRL'", RelativeLayout.class);
    target.confirmRL = Utils.findRequiredViewAsType(source, R.id.rl_cinema_stop_confirm, "field 'confirmRL'", RelativeLayout.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_stop_name, "field 'nameTV'", TextView.class);
    target.timeTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_stop_time, "field 'timeTV'", TextView.class);
    target.stateTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_stop_state, "field 'stateTV'", TextView.class);
    target.checkTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_cinema_stop_title, "field 'checkTitleTV'", TextView.class);
    target.peopleLL = Utils.findRequiredViewAsType(source, R.id.ll_cinema_stop_people, "field 'peopleLL'", LinearLayout.class);
    // From here to totalDiskCountTV the text views form one group; the lines after it bind a
    // parallel group whose ids carry a new segment, some with bj, sh and gz variants.
    target.shipNameTV = Utils.findRequiredViewAsType(source, R.id.tv_disk_express_ship_name, "field 'shipNameTV'", TextView.class);
    target.cinemaNumTV = Utils.findRequiredViewAsType(source, R.id.tv_disk_express_cinema_num, "field 'cinemaNumTV'", TextView.class);
    target.chainDetailNumTV = Utils.findRequiredViewAsType(source, R.id.tv_disk_express_chain_detail_num, "field 'chainDetailNumTV'", TextView.class);
    target.cinemaDetailNumTV = Utils.findRequiredViewAsType(source, R.id.tv_disk_express_cinema_detail_num, "field 'cinemaDetailNumTV'", TextView.class);
    target.otherDetailNumTV = Utils.findRequiredViewAsType(source, R.id.tv_disk_express_other_detail_num, "field 'otherDetailNumTV'", TextView.class);
    target.totalDiskCountTV = Utils.findRequiredViewAsType(source, R.id.tv_disk_express_total_disk_count, "field 'totalDiskCountTV'", TextView.class);
    target.newShipNameTV = Utils.findRequiredViewAsType(source, R.id.tv_disk_express_new_ship_name, "field 'newShipNameTV'", TextView.class);
    target.newCinemaNumTV = Utils.findRequiredViewAsType(source, R.id.tv_disk_express_new_cinema_num, "field 'newCinemaNumTV'", TextView.class);
    target.newChainDetailNumTV = Utils.findRequiredViewAsType(source, R.id.tv_disk_express_new_chain_detail_num, "field 'newChainDetailNumTV'", TextView.class);
    target.newBjChainDetailNumTV = Utils.findRequiredViewAsType(source, R.id.tv_disk_express_new_bj_chain_detail_num, "field 'newBjChainDetailNumTV'", TextView.class);
    target.newShChainDetailNumTV = Utils.findRequiredViewAsType(source, R.id.tv_disk_express_new_sh_chain_detail_num, "field 'newShChainDetailNumTV'", TextView.class);
    target.newGzChainDetailNumTV = Utils.findRequiredViewAsType(source, R.id.tv_disk_express_new_gz_chain_detail_num, "field 'newGzChainDetailNumTV'", TextView.class);
    target.newCinemaDetailNumTV = Utils.findRequiredViewAsType(source, R.id.tv_disk_express_new_cinema_detail_num, "field 'newCinemaDetailNumTV'", TextView.class);
    target.newBjCinemaDetailNumTV = Utils.findRequiredViewAsType(source, R.id.tv_disk_express_new_bj_cinema_detail_num, "field 'newBjCinemaDetailNumTV'", TextView.class);
    target.newShCinemaDetailNumTV = Utils.findRequiredViewAsType(source, R.id.tv_disk_express_new_sh_cinema_detail_num, "field 'newShCinemaDetailNumTV'", TextView.class);
    target.newGzCinemaDetailNumTV = Utils.findRequiredViewAsType(source, R.id.tv_disk_express_new_gz_cinema_detail_num, "field 'newGzCinemaDetailNumTV'", TextView.class);
    target.newOtherDetailNumTV = Utils.findRequiredViewAsType(source, R.id.tv_disk_express_new_other_detail_num, "field 'newOtherDetailNumTV'", TextView.class);
    target.newTotalDiskCountTV = Utils.findRequiredViewAsType(source, R.id.tv_disk_express_new_total_disk_count, "field 'newTotalDiskCountTV'", TextView.class);
    target.newBjTotalDiskCountTV = Utils.findRequiredViewAsType(source, R.id.tv_disk_express_new_bj_total_disk_count, "field 'newBjTotalDiskCountTV'", TextView.class);
    target.newShTotalDiskCountTV = Utils.findRequiredViewAsType(source, R.id.tv_disk_express_new_sh_total_disk_count, "field 'newShTotalDiskCountTV'", TextView.class);
    target.newGzTotalDiskCountTV = Utils.findRequiredViewAsType(source, R.id.tv_disk_express_new_gz_total_disk_count, "field 'newGzTotalDiskCountTV'", TextView.class);
    // oldLL and newLL are bound as LinearLayout, so a view of another layout class under either id
    // throws here.
    target.oldLL = Utils.findRequiredViewAsType(source, R.id.ll_disk_express_old, "field 'oldLL'", LinearLayout.class);
    target.newLL = Utils.findRequiredViewAsType(source, R.id.ll_disk_express_new, "field 'newLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the field into a local once makes the null check and all the clearing act on the
    // same target.
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this each view field reads null, so any later code in the activity that touches these
    // fields must expect null.
    target.backIV = null;
    target.titleTV = null;
    target.stopBackRL = null;
    target.confirmRL = null;
    target.nameTV = null;
    target.timeTV = null;
    target.stateTV = null;
    target.checkTitleTV = null;
    target.peopleLL = null;
    target.shipNameTV = null;
    target.cinemaNumTV = null;
    target.chainDetailNumTV = null;
    target.cinemaDetailNumTV = null;
    target.otherDetailNumTV = null;
    target.totalDiskCountTV = null;
    target.newShipNameTV = null;
    target.newCinemaNumTV = null;
    target.newChainDetailNumTV = null;
    target.newBjChainDetailNumTV = null;
    target.newShChainDetailNumTV = null;
    target.newGzChainDetailNumTV = null;
    target.newCinemaDetailNumTV = null;
    target.newBjCinemaDetailNumTV = null;
    target.newShCinemaDetailNumTV = null;
    target.newGzCinemaDetailNumTV = null;
    target.newOtherDetailNumTV = null;
    target.newTotalDiskCountTV = null;
    target.newBjTotalDiskCountTV = null;
    target.newShTotalDiskCountTV = null;
    target.newGzTotalDiskCountTV = null;
    target.oldLL = null;
    target.newLL = null;

    // Dropping the target ends this binder's hold on the activity and arms the check above for any
    // repeated call.
    this.target = null;
  }
}
