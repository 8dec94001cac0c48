/*
 * A c_2 that is also a Kotlin Function, adding external, infix, inline and operator flags.
 */
package tq;

public interface g_2 extends c_2, kotlin.Function<Object> {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
