// Stand-in for the host security SDK's component interface, which no registry serves.
package com.alibaba.wireless.security.open.pkgvaliditycheck;

public interface IPkgValidityCheckComponent {
}
