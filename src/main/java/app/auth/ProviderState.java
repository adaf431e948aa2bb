/*
 * Possible provider outcomes, each paired with a lowercase snake_case string in value.
 */
package app.auth;

public enum ProviderState {
    ACCEPTED("accepted"),
    DEMO("demo"),
    DISABLED("disabled"),
    SKIPPED("skipped"),
    NOT_CONFIGURED("not_configured"),
    REJECTED("rejected");

    public final String value;

    ProviderState(String str) {
        this.value = str;
    }
}
