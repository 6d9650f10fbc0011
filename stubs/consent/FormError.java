/* Stand-in for the consent SDK's FormError (no ad or consent service can be had here). */
package consent;

public class FormError {
    private final int code;
    private final String message;

    public FormError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    // Error code.
    public int a() {
        return code;
    }

    // Error message.
    public String b() {
        return message;
    }
}
