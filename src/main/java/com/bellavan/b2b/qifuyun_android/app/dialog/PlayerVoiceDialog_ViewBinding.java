/*
 * Sets the dialog's imgVoice from the inflated layout and clears it on unbind.
 * findRequiredViewAsType fails if the id is missing or the view is not an ImageView.
 */
package com.bellavan.b2b.qifuyun_android.app.dialog;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class PlayerVoiceDialog_ViewBinding<T extends PlayerVoiceDialog> implements Unbinder {
  protected T target;

  public PlayerVoiceDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.imgVoice = finder.findRequiredViewAsType(source, R.id.img_voice, "field 'imgVoice'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgVoice = null;

    this.target = null;
  }
}
