package tq;

/**
 * Marker combining h_2 with kotlin.jvm.functions.Function2<Object, Object, Object>; it declares no members.
 */
public interface k_2 extends h_2, kotlin.jvm.functions.Function2<Object, Object, Object> {}
