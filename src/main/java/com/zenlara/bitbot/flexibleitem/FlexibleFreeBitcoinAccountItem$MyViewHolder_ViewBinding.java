/*
 * Binds MyViewHolder's accountId and autoBonusStatus to their views in a row, and clears them on
 * unbind; ButterKnife.bind in MyViewHolder reaches this class.
 */
package com.zenlara.bitbot.flexibleitem;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlara.bitbot.R;

public class FlexibleFreeBitcoinAccountItem$MyViewHolder_ViewBinding implements Unbinder {
  private FlexibleFreeBitcoinAccountItem.MyViewHolder target;

  public FlexibleFreeBitcoinAccountItem$MyViewHolder_ViewBinding(
      FlexibleFreeBitcoinAccountItem.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the row or its view has another
    // type, naming the field in the message.
    target.accountId = Utils.findRequiredViewAsType(source, R.id.account_id, "field 'accountId'", AppCompatTextView.class);
    target.autoBonusStatus = Utils.findRequiredViewAsType(source, R.id.auto_bonus_status, "field 'autoBonusStatus'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    FlexibleFreeBitcoinAccountItem.MyViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountId = null;
    target.autoBonusStatus = null;
  }
}
