/*
 * Names four protocol stages in order, from INIT to STEP_3.
 */
package auth.srp;

public enum AuthStep { INIT, STEP_1, STEP_2, STEP_3 }
