/*
 * Copies every entry that PluginComponents.buildComponents makes for the plug-in and context into
 * the host's map, and putAll overwrites any key already there.
 */
package com.alibaba.wireless.security.miscplugin;

import android.content.Context;

import com.alibaba.wireless.security.open.initialize.ISecurityGuardPlugin;
import com.taobao.wireless.security.miscplugin.PluginComponents;

import java.util.HashMap;

public class ServiceRegistrar {
	public void register(HashMap interfaces, ISecurityGuardPlugin plugin, Context context) {
		interfaces.putAll(PluginComponents.buildComponents(plugin, context));
	}
}
