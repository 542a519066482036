// Stand-in for the host security SDK's plug-in type, which no registry serves.
package com.alibaba.wireless.security.open.initialize;

import android.content.Context;

import com.alibaba.wireless.security.framework.IRouterComponent;

public interface ISecurityGuardPlugin {
    Context getContext();

    IRouterComponent getRouter();
}
