// Stand-in for Material's cut corner treatment.
package f6;

public final class d_2 extends com.bumptech.glide.e_2 {}
