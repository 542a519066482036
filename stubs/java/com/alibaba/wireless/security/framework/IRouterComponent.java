// Stand-in for the host security SDK's router, which no registry serves; the host hands it in.
package com.alibaba.wireless.security.framework;

import com.alibaba.wireless.security.open.SecException;

public interface IRouterComponent {
    Object doCommand(int command, Object... args) throws SecException;
}
