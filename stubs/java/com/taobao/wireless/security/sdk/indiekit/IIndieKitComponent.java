// Stand-in for the host security SDK's component interface, which no registry serves.
package com.taobao.wireless.security.sdk.indiekit;

public interface IIndieKitComponent {
}
