package com.bellavan.b2b.qifuyun_android.app;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadows keep added tabs in a list and never put their views into the
 * TabWidget, so a FragmentTabHost shows no tabs. These two take their places (robolectric.properties)
 * and implement nothing: TabHost and its TabSpec run their own Android code.
 */
@Implements(TabHost.class)
public class ShadowOwnTabHost extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class OwnTabSpec {
    }
}
