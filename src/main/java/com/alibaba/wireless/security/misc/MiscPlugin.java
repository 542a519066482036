/*
 * On load, loads a native library named after the plugin and a version, then builds a component
 * map that getInterfaceToImplMaps exposes; the map stays null until onPluginLoaded succeeds.
 */
package com.alibaba.wireless.security.misc;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.alibaba.wireless.security.framework.IRouterComponent;
import com.alibaba.wireless.security.open.SecException;
import com.alibaba.wireless.security.open.initialize.BaseSecurityGuardPlugin;
import com.taobao.wireless.security.miscplugin.PluginComponents;

import java.util.HashMap;

public class MiscPlugin extends BaseSecurityGuardPlugin {
    /**
     * Null before onPluginLoaded and after a failed native load.
     */
    private HashMap interfaceToImplMaps = null;

    public HashMap getInterfaceToImplMaps() {
        return this.interfaceToImplMaps;
    }

    public String getPluginName() {
        return "misc";
    }

    /**
     * Does nothing; setup happens in onPluginLoaded.
     */
    public void init(Context context, Object... args) throws SecException {
    }

    @Override
    public IRouterComponent onPluginLoaded(Context context, IRouterComponent router, PackageInfo packageInfo, String libVersion) throws SecException {
        super.onPluginLoaded(context, router, packageInfo, libVersion);
        String pluginName = getPluginName();
        String version = getVersion();
        // A null libVersion falls back to this plugin's own version, so a caller-supplied version
        // overrides it when building the library name.
        if (libVersion == null) {
            libVersion = version;
        }
        // Native library name: "sg" + plugin name + "so-" + version
        String libName = "sg" + pluginName + "so-" + libVersion;

        try {
            // For libVersion "1.0" the name is "sgmiscso-1.0", which Android resolves to
            // libsgmiscso-1.0.so.
            System.loadLibrary(libName);
        } catch (Throwable th) {
            // Any Throwable, including UnsatisfiedLinkError, becomes SecException 103, and the
            // component map is left unbuilt.
            throw new SecException(103);
        }
        this.interfaceToImplMaps = PluginComponents.buildComponents(this, context);
        // The router is returned unchanged.
        return router;
    }
}
