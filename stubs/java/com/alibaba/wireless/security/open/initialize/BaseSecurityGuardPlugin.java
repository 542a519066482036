// Stand-in for the host security SDK's plug-in base class, which no registry serves.
package com.alibaba.wireless.security.open.initialize;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.alibaba.wireless.security.framework.IRouterComponent;
import com.alibaba.wireless.security.open.SecException;

public abstract class BaseSecurityGuardPlugin implements ISecurityGuardPlugin {
    private Context context;
    private IRouterComponent router;
    private PackageInfo packageInfo;

    public IRouterComponent onPluginLoaded(Context context, IRouterComponent router, PackageInfo packageInfo, String version) throws SecException {
        this.context = context;
        this.router = router;
        this.packageInfo = packageInfo;
        return router;
    }

    public Context getContext() {
        return context;
    }

    public IRouterComponent getRouter() {
        return router;
    }

    /** The plug-in's own version: the versionName of the PackageInfo that the host handed in. */
    public String getVersion() {
        return packageInfo.versionName;
    }
}
