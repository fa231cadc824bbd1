// Stand-in for TakePhoto's CompressConfig: the compression setting the screens build with its Builder.
package com.jph.takephoto.compress;

public class CompressConfig {
    public static class Builder {
        public CompressConfig create() {
            return new CompressConfig();
        }
    }
}
