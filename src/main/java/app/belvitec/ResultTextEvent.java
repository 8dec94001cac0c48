/*
 * RalviTecCell holding one string; ResultActionTask fills it with the drink id link.
 */
package app.belvitec;

public final class ResultTextEvent implements RalviTecCell {
    public final String text;

    public ResultTextEvent(String str) {
        this.text = str;
    }
}
