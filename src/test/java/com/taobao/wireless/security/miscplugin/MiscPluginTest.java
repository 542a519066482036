/*
 * Checks under Robolectric that MiscPlugin maps exactly the four INTERFACES and that
 * SecurityGuardMiscPlugin still answers them after its library fails to load. It also checks that
 * the security mark component forwards encrypt and decrypt to the router as commands 50301 and
 * 50302. Both load failures must carry error code 103, and a recording router keeps the last
 * command and arguments.
 */
package com.taobao.wireless.security.miscplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.alibaba.wireless.security.framework.IRouterComponent;
import com.alibaba.wireless.security.misc.MiscPlugin;
import com.alibaba.wireless.security.miscplugin.SecurityGuardMiscPlugin;
import com.alibaba.wireless.security.open.SecException;
import com.alibaba.wireless.security.open.misc.ISecurityMarkComponent;
import com.taobao.wireless.security.sdk.indiekit.IIndieKitComponent;
import com.taobao.wireless.security.sdk.pkgvaliditycheck.IPkgValidityCheckComponent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MiscPluginTest {
    /** The stand-in library's version, as the pom builds it. */
    static final String VERSION = "1.0";
    /**
     * Two entries share the simple name IPkgValidityCheckComponent, so the open-package one is
     * written out in full; the tests expect one map entry per element, four in all.
     */
    static final List<Class<?>> INTERFACES = List.of(IIndieKitComponent.class, IPkgValidityCheckComponent.class,
            com.alibaba.wireless.security.open.pkgvaliditycheck.IPkgValidityCheckComponent.class, ISecurityMarkComponent.class);

    /** The one router that every plug-in loaded here gets, since the security mark proxy keeps the first. */
    static int lastCommand;
    static Object[] lastArgs;
    /**
     * Records each call and answers with a map that holds only the command, so a test can read
     * which command arrived from the return value.
     */
    static final IRouterComponent ROUTER = (command, args) -> {
        lastCommand = command;
        lastArgs = args;
        return new HashMap<>(Map.of("command", command));
    };

    final Context context = RuntimeEnvironment.getApplication();

    /**
     * versionName is what BaseSecurityGuardPlugin.getVersion returns, so MiscPlugin sees "1.0" as
     * its own version.
     */
    static PackageInfo packageInfo() {
        PackageInfo info = new PackageInfo();
        info.versionName = VERSION;
        return info;
    }

    MiscPlugin loadMiscPlugin() throws SecException {
        MiscPlugin plugin = new MiscPlugin();
        plugin.onPluginLoaded(context, ROUTER, packageInfo(), null);
        return plugin;
    }

    static void assertCode103(ThrowingRunnable load) {
        assertEquals(103, assertThrows(SecException.class, load).getErrorCode());
    }

    @Test
    public void miscPluginLoadsItsOwnVersionAndMapsEachInterface() throws SecException {
        HashMap maps = loadMiscPlugin().getInterfaceToImplMaps();
        // Equal sizes together with the per-class check rule out extra entries as well as missing
        // or wrongly typed ones.
        assertEquals(INTERFACES.size(), maps.size());
        for (Class<?> cls : INTERFACES) {
            assertTrue(cls.getName(), cls.isInstance(maps.get(cls)));
        }

        MiscPlugin plugin = new MiscPlugin();
        // A version string that differs from the PackageInfo's must fail with 103 and leave no
        // interface map behind.
        assertCode103(() -> plugin.onPluginLoaded(context, ROUTER, packageInfo(), "no-such-version"));
        assertNull(plugin.getInterfaceToImplMaps());
    }

    @Test
    public void securityGuardMiscPluginAnswersRegisteredInterfacesEvenWhenTheLibraryFails() throws SecException {
        SecurityGuardMiscPlugin plugin = new SecurityGuardMiscPlugin();
        plugin.onPluginLoaded(context, ROUTER, null, "sgmiscso-" + VERSION);
        for (Class<?> cls : INTERFACES) {
            assertTrue(cls.getName(), cls.isInstance(plugin.getInterface(cls)));
        }
        // An unregistered interface and a null key both give null rather than throwing.
        assertNull(plugin.getInterface(Runnable.class));
        assertNull(plugin.getInterface(null));

        SecurityGuardMiscPlugin failed = new SecurityGuardMiscPlugin();
        // Even after the library load fails, the lookup still returns a registered component.
        assertCode103(() -> failed.onPluginLoaded(context, ROUTER, null, "no-such-library"));
        assertTrue(failed.getInterface(IIndieKitComponent.class) instanceof IIndieKitComponent);
    }

    @Test
    public void securityMarkEncryptsAndDecryptsThroughTheRouter() throws SecException {
        ISecurityMarkComponent mark = (ISecurityMarkComponent) loadMiscPlugin().getInterfaceToImplMaps().get(ISecurityMarkComponent.class);
        HashMap<String, Object> map = new HashMap<>(Map.of("a", "1", "b", "2"));

        assertEquals(50301, mark.encrypt(map).get("command"));
        // assertSame shows that the caller's own map object, not a copy, reaches the router.
        assertSame(map, lastArgs[0]);
        assertEquals(50302, mark.decrypt(map).get("command"));
        assertSame(map, lastArgs[0]);

        // Resetting to 0 shows that toString answers null without reaching the router.
        lastCommand = 0;
        assertNull(mark.toString());
        assertEquals(0, lastCommand);
    }
}
