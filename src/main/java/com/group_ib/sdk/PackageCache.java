package com.group_ib.sdk;

import java.io.IOException;
import java.io.Writer;

/**
 * The packages cache file, one line a change: "I,name,lastUpdateTime" for a package added or
 * updated (written by MultiReceiver kind 2), "R,name,time" for one removed.
 */
public final class PackageCache {
    public Writer writer;

    public PackageCache(Writer writer) {
        this.writer = writer;
    }

    public void recordRemoval(long time, String packageName) {
        if (writer == null) {
            return;
        }
        try {
            writer.write("R," + packageName + "," + time + "\n");
            writer.flush();
        } catch (IOException e) {
            U_2.e("PackageDb", "failed to update packages cache", e);
        }
    }
}
