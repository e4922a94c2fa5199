/*
 * Subclass of e_2 whose static initializer only builds an empty SparseIntArray and keeps no
 * reference to it.
 */
package com.ht.commons;

import android.util.SparseIntArray;

import com.bumptech.glide.e_2;

public class DataBinderMapperImpl extends e_2 {
   static {
      new SparseIntArray(0);
   }
}
