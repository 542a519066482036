/*
 * Lazily creates one process-wide proxy for the security mark interface and forwards its encrypt
 * and decrypt calls to the plugin's router as numbered commands. getComponent builds the proxy
 * once, using double-checked locking on the volatile field. The private constructor stores the
 * plugin in a static field. Every later call returns the cached proxy, whatever class or plugin is
 * then passed.
 */
package com.taobao.wireless.security.miscplugin;

import com.alibaba.wireless.security.open.SecException;
import com.alibaba.wireless.security.open.initialize.ISecurityGuardPlugin;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.HashMap;

public class SecurityMarkProxy {
    private static volatile Object proxy = null;
    private static SecurityMarkProxy instance;
    private static ISecurityGuardPlugin plugin;

    private SecurityMarkProxy(ISecurityGuardPlugin plugin) {
        setPlugin(plugin);
    }

    private int setPlugin(ISecurityGuardPlugin plugin, Object... args) {
        SecurityMarkProxy.plugin = plugin;
        return 0;
    }

    public static Object getComponent(Class iComponentClass, ISecurityGuardPlugin plugin) throws ClassNotFoundException {

        if (proxy == null) {
            synchronized (SecurityMarkProxy.class) {
                // If plugin is null on the first call, nothing is built and null is returned, so a
                // later call with a plugin can still create the proxy.
                if (proxy == null && plugin != null) {

                    instance = new SecurityMarkProxy(plugin);
                    proxy = PluginComponents.newProxy(iComponentClass, new InvocationHandler() {
                        @Override
                        public Object invoke(Object proxy, Method method,
                                             Object[] args) throws Throwable {


                            // Dispatch goes by method name alone. An encrypt or decrypt call with
                            // null or empty args falls through to the default branch and yields
                            // null, as does any other method.
                            switch (method.getName()) {
                                case "encrypt":
                                    if (args != null && args.length > 0) {
                                        // The first argument must be a HashMap, or the cast throws
                                        // ClassCastException to the proxy's caller.
                                        return instance.doEncrypt((HashMap<String, Object>) args[0]);
                                    }
                                case "decrypt":
                                    if (args != null && args.length > 0) {
                                        return instance.doDecrypt((HashMap<String, Object>) args[0]);
                                    }
                                default:
                                    break;

                            }
                            return null;
                        }
                    });
                }
            }
        }

        return proxy;

    }




    private HashMap<String, Object> doEncrypt(HashMap<String, Object> map) throws SecException {

        // 50301: router command for security mark encryption
        return (HashMap<String, Object>)plugin.getRouter().doCommand(50301, new Object[]{map});
    }


    private HashMap<String, Object> doDecrypt(HashMap<String, Object> map) throws SecException {

        // 50302: router command for security mark decryption
        return (HashMap<String, Object>)plugin.getRouter().doCommand(50302, new Object[]{map});
    }
}
