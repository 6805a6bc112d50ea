/*
 * Binds MyViewHolder's logTime, logMessage and logData to their views in a log row and clears them
 * on unbind; ButterKnife.bind in MyViewHolder reaches this class.
 */
package com.zenlara.bitbot.flexibleitem;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlara.bitbot.R;

public class FlexibleLogEventItem$MyViewHolder_ViewBinding implements Unbinder {
  private FlexibleLogEventItem.MyViewHolder target;

  public FlexibleLogEventItem$MyViewHolder_ViewBinding(FlexibleLogEventItem.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing from the row or the view is not an
    // AppCompatTextView.
    target.logTime = Utils.findRequiredViewAsType(source, R.id.log_time, "field 'logTime'", AppCompatTextView.class);
    target.logMessage = Utils.findRequiredViewAsType(source, R.id.log_message, "field 'logMessage'", AppCompatTextView.class);
    target.logData = Utils.findRequiredViewAsType(source, R.id.log_data, "field 'logData'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    FlexibleLogEventItem.MyViewHolder target = this.target;
    // Unbinding twice throws, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logTime = null;
    target.logMessage = null;
    target.logData = null;
  }
}
