package runtime;

/**
 * The single "no value" object that MyApplicaton reads after resetting its instance.
 */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }
}
