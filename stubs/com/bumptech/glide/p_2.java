// Stand-in for Glide's request manager (obfuscated name): this app starts no Glide request, so clearing a target
// has nothing to cancel.
package com.bumptech.glide;

public final class p_2 {
    public void i(n_2 target) {
    }
}
