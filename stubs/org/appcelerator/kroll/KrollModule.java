// Stand-in for the Titanium SDK's KrollModule (a host runtime that is not rebuilt here): it keeps the
// custom module infos, one for each module id.
package org.appcelerator.kroll;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class KrollModule {

    private static final Map<String, KrollModuleInfo> customModuleInfos = new LinkedHashMap<>();

    public static void addCustomModuleInfo(KrollModuleInfo info) {
        customModuleInfos.put(info.getId(), info);
    }

    public static Collection<KrollModuleInfo> getCustomModuleInfoList() {
        return customModuleInfos.values();
    }
}
