/*
 * Binds the three text views of an error row's view holder: the constructor looks each one up in
 * the row view once and stores it on the holder, and unbind clears them. The holder must not be
 * used to set text after unbind, and unbind may run only once per binding.
 */
package com.zenlara.bitbot.flexibleitem;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlara.bitbot.R;

public class FlexibleFreeBitcoinRollErrorItem$MyViewHolder_ViewBinding implements Unbinder {
  private FlexibleFreeBitcoinRollErrorItem.MyViewHolder target;

  public FlexibleFreeBitcoinRollErrorItem$MyViewHolder_ViewBinding(
      FlexibleFreeBitcoinRollErrorItem.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view is not an
    // AppCompatTextView; the quoted field name only labels that error.
    target.claimTime = Utils.findRequiredViewAsType(source, R.id.claim_time, "field 'claimTime'", AppCompatTextView.class);
    target.errorTitle = Utils.findRequiredViewAsType(source, R.id.error_title, "field 'errorTitle'", AppCompatTextView.class);
    target.errorDescription = Utils.findRequiredViewAsType(source, R.id.error_description, "field 'errorDescription'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    FlexibleFreeBitcoinRollErrorItem.MyViewHolder target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.claimTime = null;
    target.errorTitle = null;
    target.errorDescription = null;
  }
}
