// Stand-in for Material's rounded corner treatment.
package f6;

public final class i_2 extends com.bumptech.glide.e_2 {}
