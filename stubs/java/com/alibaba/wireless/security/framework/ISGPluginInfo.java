// Stand-in for the host security SDK's plug-in info, which no registry serves; the host hands it in.
package com.alibaba.wireless.security.framework;

public interface ISGPluginInfo {
}
