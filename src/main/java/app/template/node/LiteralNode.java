package app.template.node;

/**
 * A literal part of a template: text copied to the output as it stands, with nothing to expand.
 */
public final class LiteralNode {

    public final String value;

    public LiteralNode(String value) {
        this.value = value;
    }

}
