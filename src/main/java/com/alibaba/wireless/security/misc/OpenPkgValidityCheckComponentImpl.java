/*
 * Implements the open-package IPkgValidityCheckComponent by holding the plug-in passed to its
 * constructor; it declares no methods of its own.
 */
package com.alibaba.wireless.security.misc;

import com.alibaba.wireless.security.open.initialize.ISecurityGuardPlugin;
import com.alibaba.wireless.security.open.pkgvaliditycheck.IPkgValidityCheckComponent;

public class OpenPkgValidityCheckComponentImpl implements IPkgValidityCheckComponent {
    private final ISecurityGuardPlugin plugin;

    public OpenPkgValidityCheckComponentImpl(ISecurityGuardPlugin plugin) {
        this.plugin = plugin;
    }
}
