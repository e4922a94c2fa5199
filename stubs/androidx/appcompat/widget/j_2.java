// Stand-in for an obfuscated Runnable holder; kind 18 runs an image load task on the engine's executor thread.
package androidx.appcompat.widget;

import imageloader.LoadAndDisplayTask;
import o2.ImageLoaderEngine;

public final class j_2 implements Runnable {
    public final int a;
    public final ImageLoaderEngine b;
    public final LoadAndDisplayTask c;

    public j_2(int a, ImageLoaderEngine b, LoadAndDisplayTask c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        c.run();
    }
}
