/*
 * Implements IIndieKitComponent by keeping the plug-in and Android context handed to its
 * constructor; it adds no methods, so an instance only satisfies the interface type.
 */
package com.taobao.wireless.security.miscplugin;

import android.content.Context;

import com.alibaba.wireless.security.open.initialize.ISecurityGuardPlugin;
import com.taobao.wireless.security.sdk.indiekit.IIndieKitComponent;

public class IndieKitComponentImpl implements IIndieKitComponent {
    private final ISecurityGuardPlugin plugin;
    private final Context context;

    public IndieKitComponentImpl(ISecurityGuardPlugin plugin, Context context) {
        this.plugin = plugin;
        this.context = context;
    }
}
