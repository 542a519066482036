/*
 * Drives both plug-in classes as a host would. MiscPlugin is loaded with a PackageInfo and a
 * router, its interface map is printed, and its security mark component round-trips a map through
 * the router. SecurityGuardMiscPlugin is then loaded by library name and asked for each interface
 * that MiscPlugin mapped.
 */
package com.taobao.wireless.security.miscplugin;

import android.content.Context;

import com.alibaba.wireless.security.framework.IRouterComponent;
import com.alibaba.wireless.security.misc.MiscPlugin;
import com.alibaba.wireless.security.miscplugin.SecurityGuardMiscPlugin;
import com.alibaba.wireless.security.open.misc.ISecurityMarkComponent;

import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays the host SDK's part: loads both plug-in classes and prints what it gets back.
 * Run it with {@code mvn -q test -Dtest=HostExample}. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    /** The host's router, a stand-in: 50301 Base64-encodes each value of the map, 50302 decodes it. */
    static final IRouterComponent ROUTER = (command, args) -> {
        // Builds a new map instead of changing the argument; with command 50301, "alice" becomes
        // "YWxpY2U=", and every other command Base64-decodes instead.
        HashMap<String, Object> answer = new HashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) args[0]).entrySet()) {
            // Values are turned into strings first, so a non-String value is encoded through
            // toString; a value that isn't valid Base64 makes the decode branch throw
            // IllegalArgumentException.
            byte[] value = entry.getValue().toString().getBytes();
            answer.put((String) entry.getKey(), command == 50301
                    ? Base64.getEncoder().encodeToString(value) : new String(Base64.getDecoder().decode(value)));
        }
        return answer;
    };

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MiscPlugin misc = new MiscPlugin();
        misc.onPluginLoaded(context, ROUTER, MiscPluginTest.packageInfo(), null);
        HashMap<?, ?> maps = misc.getInterfaceToImplMaps();
        for (Map.Entry<?, ?> entry : maps.entrySet()) {
            System.out.println(((Class<?>) entry.getKey()).getName() + " -> " + entry.getValue().getClass().getName());
        }
        // The cast depends on the map keeping the component under its own Class key, which is how
        // getInterfaceToImplMaps keys every entry printed above.
        ISecurityMarkComponent mark = (ISecurityMarkComponent) maps.get(ISecurityMarkComponent.class);
        HashMap<String, Object> encrypted = mark.encrypt(new HashMap<>(Map.of("user", "alice", "token", "s3cret")));
        System.out.println("encrypt: " + encrypted);
        System.out.println("decrypt: " + mark.decrypt(encrypted));

        SecurityGuardMiscPlugin guard = new SecurityGuardMiscPlugin();
        // The library name is the prefix plus VERSION, and the PackageInfo is null here, unlike
        // the MiscPlugin load above.
        guard.onPluginLoaded(context, ROUTER, null, "sgmiscso-" + MiscPluginTest.VERSION);
        for (Object cls : maps.keySet()) {
            System.out.println("getInterface(" + ((Class<?>) cls).getName() + ") -> " + guard.getInterface((Class) cls).getClass().getName());
        }
    }
}
