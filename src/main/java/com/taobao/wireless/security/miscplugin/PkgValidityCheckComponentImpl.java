/*
 * Implements the sdk-package IPkgValidityCheckComponent, not the open-package interface with the
 * same simple name, and keeps the plug-in and Context handed to its constructor; it declares no
 * methods.
 */
package com.taobao.wireless.security.miscplugin;

import android.content.Context;

import com.alibaba.wireless.security.open.initialize.ISecurityGuardPlugin;
import com.taobao.wireless.security.sdk.pkgvaliditycheck.IPkgValidityCheckComponent;

public class PkgValidityCheckComponentImpl implements IPkgValidityCheckComponent {
    private final ISecurityGuardPlugin plugin;
    private final Context context;

    public PkgValidityCheckComponentImpl(ISecurityGuardPlugin plugin, Context context) {
        this.plugin = plugin;
        this.context = context;
    }
}
