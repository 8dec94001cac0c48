package app.template;

import java.util.LinkedList;

import app.template.node.LiteralNode;

/**
 * Parser state for a template: the tokens read so far and the literal being collected.
 */
public final class TemplateParser {

    public LinkedList tokens;
    public int position; // current position
    public boolean literalOpen; // inside a literal?
    public boolean expressionOpen; // reached an expression part?
    public boolean templateStarted;  // reached any part?
    public StringBuilder literalBuffer; // current literal buffer

    /**
     * Closes the current literal and adds it to the tokens.
     */
    public final void endLiteral() {
        if(!templateStarted) throw new IllegalStateException("Cannot end a literal without beginning the template");
        if(!literalOpen) throw new IllegalStateException("Can't end a literal without starting it first");
        if(literalBuffer != null) {
            tokens.add(new LiteralNode(literalBuffer.toString()));
            literalOpen = false;
            literalBuffer = null;
        }
    }
}
