package tq;

/**
 * Marker combining h_2 with kotlin.jvm.functions.Function1<Object, Object>; it declares no members.
 */
public interface i extends h_2, kotlin.jvm.functions.Function1<Object, Object> {}
