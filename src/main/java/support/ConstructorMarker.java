package support;

/**
 * Marks the public companion constructors; it is never instantiated and is passed as null.
 */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
