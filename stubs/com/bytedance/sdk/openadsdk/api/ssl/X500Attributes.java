// Stand-in for the Pangle ad SDK's X500Attributes: reads one attribute (such as "cn") of a certificate's subject name.
package com.bytedance.sdk.openadsdk.api.ssl;

import javax.security.auth.x500.X500Principal;

public final class X500Attributes {
    private final String name;

    public X500Attributes(X500Principal principal) {
        name = principal.getName(X500Principal.RFC2253);
    }

    /** The value of the first (most specific) attribute of that type, unescaped; null when there is none. */
    public String getAttribute(String type) {
        StringBuilder part = new StringBuilder();
        for (int i = 0; i <= name.length(); i++) {
            char ch = i < name.length() ? name.charAt(i) : ',';
            if (ch == '\\' && i + 1 < name.length()) {
                part.append(ch).append(name.charAt(++i));
            } else if (ch == ',' || ch == '+') {
                String pair = part.toString();
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).trim().equalsIgnoreCase(type)) {
                    return pair.substring(eq + 1).replaceAll("\\\\(.)", "$1");
                }
                part.setLength(0);
            } else {
                part.append(ch);
            }
        }
        return null;
    }
}
