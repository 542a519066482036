// Stand-in for the host security SDK's security mark interface, which no registry serves.
package com.alibaba.wireless.security.open.misc;

import java.util.HashMap;

public interface ISecurityMarkComponent {
    HashMap<String, Object> encrypt(HashMap<String, Object> map);

    HashMap<String, Object> decrypt(HashMap<String, Object> map);
}
