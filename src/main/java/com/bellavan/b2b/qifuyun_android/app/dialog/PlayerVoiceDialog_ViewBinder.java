/*
 * Gives ButterKnife a factory that builds a PlayerVoiceDialog_ViewBinding, which looks up the
 * dialog's view.
 */
package com.bellavan.b2b.qifuyun_android.app.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlayerVoiceDialog_ViewBinder implements ViewBinder<PlayerVoiceDialog> {
  @Override
  public Unbinder bind(Finder finder, PlayerVoiceDialog target, Object source) {
    return new PlayerVoiceDialog_ViewBinding<>(target, finder, source);
  }
}
