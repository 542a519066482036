/*
 * Builds the table of component implementations the misc plugin hands out, keyed by the interface
 * class each one serves. The indie-kit entry and both package-validity-check entries are created
 * directly from the plugin and context. The security-mark entry is a dynamic proxy from
 * SecurityMarkProxy, which is added only when its interface loads and the proxy returned is
 * non-null.
 */
package com.taobao.wireless.security.miscplugin;

import android.content.Context;

import com.alibaba.wireless.security.open.initialize.ISecurityGuardPlugin;
import com.alibaba.wireless.security.misc.OpenPkgValidityCheckComponentImpl;
import com.alibaba.wireless.security.open.misc.ISecurityMarkComponent;
import com.taobao.wireless.security.sdk.indiekit.IIndieKitComponent;
import com.taobao.wireless.security.sdk.pkgvaliditycheck.IPkgValidityCheckComponent;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;

public class PluginComponents {

    public static Object newProxy(Class clazz, InvocationHandler handler) {
        // The proxy lives in the interface's own class loader and implements only that interface,
        // so every call on it goes to handler.
        return Proxy.newProxyInstance(clazz.getClassLoader(), new Class[]{clazz}, handler);
    }

    public static HashMap<Class, Object> buildComponents(final ISecurityGuardPlugin plugin, final Context context) {
        return new HashMap<Class, Object>() {{
            put(IIndieKitComponent.class, new IndieKitComponentImpl(plugin, context));
            put(IPkgValidityCheckComponent.class, new PkgValidityCheckComponentImpl(plugin, context));
            put(com.alibaba.wireless.security.open.pkgvaliditycheck.IPkgValidityCheckComponent.class, new OpenPkgValidityCheckComponentImpl(plugin));

            // The security mark interface may be missing from the host SDK, so it is looked up reflectively
            try {
                Class<?> markClass = Class.forName("com.alibaba.wireless.security.open.misc.ISecurityMarkComponent");
                if (markClass != null) {
                    Object securityMark = SecurityMarkProxy.getComponent(markClass, plugin);
                    if (securityMark != null) {
                        put(ISecurityMarkComponent.class, securityMark);
                    }
                }
            } catch (Exception e) {
            }
        }};
    }
}
