package tq;

/**
 * What a type can be built from: a class (d_2) or a type parameter (y_2), as x_2.j() returns it.
 */
public interface e_2 {}
