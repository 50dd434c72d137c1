/*
 * Loads the system build.prop from the Android root directory into a Properties table once, at
 * construction, and answers key lookups from that snapshot. create() is the only way to build one
 * and passes on any IOException from opening or reading the file.
 */
package com.garnorio.ccpay.core;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class BuildProperties {

    private final Properties properties;

    private BuildProperties() throws IOException {
        properties = new Properties();
        FileInputStream in = new FileInputStream(new File(Environment
                .getRootDirectory(), "build.prop"));
        try {
            properties.load(in);
        } finally {
            in.close();
        }
    }

    public boolean containsKey(Object key) {
        return properties.containsKey(key);
    }

    public String getProperty(String key, String defaultValue) {
        return properties.getProperty(key, defaultValue);
    }

    public static BuildProperties create() throws IOException {
        return new BuildProperties();
    }
}
