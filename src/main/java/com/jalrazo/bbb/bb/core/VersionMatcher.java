/*
 * Picks an ID for an integer version from a comma-separated list of "range:id" entries. Entries
 * are parsed in order; the first whose range contains the version wins, otherwise the first entry
 * without a range, otherwise an empty string.
 */
package com.jalrazo.bbb.bb.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// 根据当前版本，获取匹配的ID
public class VersionMatcher {
    /**
     * Example: version 150 with "100-200:a, :b" returns "a"; version 300 returns "b", the entry
     * with no range.
     */
    public String findMatchingId(int version, String otherConfig) {
        if (otherConfig == null || otherConfig.trim().length() == 0) {
            return "";
        }
        // A non-numeric range makes Integer.valueOf throw NumberFormatException out of this
        // method.
        List<VersionId> list = parseVersionIds(otherConfig.split(","));
        System.out.println(list);
        for (VersionId versionId:list) {
            if (version >=versionId.min && version <=versionId.max) {
                return versionId.id;
            }
        }
        for (VersionId versionId:list) {
            if (versionId.min==-1 && versionId.max==-1) {
                return versionId.id;
            }
        }
        return "";
    }

    /**
     * Accepted forms are "min-max:id", "n:id" (min equals max) or a bare "id"; a bare ID or an
     * empty range gets -1/-1 and serves as the fallback.
     */
    public final VersionId parseVersionId(String version2id) {
        final int idx = version2id.indexOf(":");
        String version = "";
        String id="";
        int vmin = -1;
        int vmax = -1;

        if (idx != -1) {
            version = version2id.substring(0, idx).trim();
            id = version2id.substring(idx + 1).trim();
        } else {
            id = version2id.trim();
        }

        if (version.length() == 0) {
            vmin = vmax = -1;
        } else {
            // With more than two parts only the first number is used, for both bounds.
            String s[] = version.split("-");
            if (s.length == 2) {
                vmin = Integer.valueOf(s[0].trim());
                vmax = Integer.valueOf(s[1].trim());
            } else {
                vmin = Integer.valueOf(s[0].trim());
                vmax = Integer.valueOf(s[0].trim());
            }
        }
        int p[] = {vmin, vmax};
        // Sorting lets reversed ranges work: "200-100:x" becomes min 100, max 200.
        Arrays.sort(p);
        VersionId versionId = new VersionId();
        versionId.id = id;
        versionId.min = p[0];
        versionId.max = p[1];
        return versionId;
    }

    public final List<VersionId> parseVersionIds(String ids[]) {
        List<VersionId> list = new ArrayList<>();
        if (ids.length > 0) {
            for (String id : ids) {
                // Blank entries, such as from a trailing comma, are skipped.
                if (id.trim().length() != 0) {
                    list.add(parseVersionId(id.trim()));
                }
            }
        }
        return list;
    }

    public class VersionId {
        public int max;
        public int min;
        public String id;

        @Override
        public String toString() {
            return "VersionId{" +
                    "max=" + max +
                    ", min=" + min +
                    ", id='" + id + '\'' +
                    '}';
        }
    }
}
