// Stand-in for AllenVersionChecker: set on a builder, it makes the update forced.
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {
    void onShouldForceUpdate();
}
