/*
 * Assigns SelectorPhotoDialog's three RelativeLayout rows in the constructor and nulls them in
 * unbind, keeping target set only while bound.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.dialog;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class SelectorPhotoDialog_ViewBinding<T extends SelectorPhotoDialog> implements Unbinder {
  protected T target;

  public SelectorPhotoDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A lookup fails with the quoted field name when a row is absent or is not a RelativeLayout.
    target.rlCamera = finder.findRequiredViewAsType(source, R.id.rl_camera, "field 'rlCamera'", RelativeLayout.class);
    target.rlAlbum = finder.findRequiredViewAsType(source, R.id.rl_album, "field 'rlAlbum'", RelativeLayout.class);
    target.rlCancel = finder.findRequiredViewAsType(source, R.id.rl_cancel, "field 'rlCancel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.rlCamera = null;
    target.rlAlbum = null;
    target.rlCancel = null;

    this.target = null;
  }
}
