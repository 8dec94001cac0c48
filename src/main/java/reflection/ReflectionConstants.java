/*
 * Exposes the shared ConstantsHolder singleton as an interface constant.
 */
package reflection;

public interface ReflectionConstants {
    public static final ConstantsHolder constants = ConstantsHolder.instance;
}
