package app.template;

/**
 * Operators a template expression may carry, each stored with the symbol text that getValue
 * returns.
 */
public enum ExpansionOperator {
    /**
     * No operator, or empty operator.
     */
    NONE(""),
    /**
     * ":" operator.
     */
    PREFIX(":"),
    /**
     * "*" operator.
     */
    EXPLODE("*");

    private String value;

    ExpansionOperator(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
