/*
 * Reports a ROM version string by checking build.prop keys in a fixed priority order and returning
 * the first key present.
 */
package com.garnorio.ccpay.core;

public class RomUtils {

    /**
     * Order matters: the first key present wins. Vendor-specific keys come first and generic build
     * keys last, so the generic ones serve only as fallbacks.
     */
    public static final String[] ROM_PROPERTY_KEYS = {
            "ro.miui.ui.version.name",
            "ro.xiaomi.version",
            "ro.build.version.emui",
            "ro.vivo.os.build.display.id",
            "ro.build.version.opporom",
            "ro.asus.ui",
            "ro.build.fingerprint",
            "ro.build.PDA",
            "ro.build.hidden_ver",
            "ro.build.version.incremental",
            "ro.build.id",
            "ro.build.display.id"
    };

    public static final String getRomVersion() {
        try {
            BuildProperties buildProperties = BuildProperties.create();
            for (String key : ROM_PROPERTY_KEYS) {
                if (buildProperties.containsKey(key)) {
                    // A present key with an empty value returns "", not unknown.
                    return buildProperties.getProperty(key, "unknown");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also reached when build.prop cannot be read, because the exception is caught and printed
        // above.
        return "unknown";
    }
}
