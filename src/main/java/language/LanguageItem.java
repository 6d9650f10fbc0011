/*
 * A plain holder: the name, code, native name and flag are fixed at construction, and only the
 * selected mark can change afterwards.
 */
package language;

/**
 * One entry of the language list: its English name, code, own name and flag drawable, and
 * whether it is the marked one.
 */
public class LanguageItem {
    private final String name;
    private final String code;
    private final String nativeName;
    /**
     * Holds the int drawable id passed as flagResId, and getFlagUrl returns that same id.
     */
    private final int flagUrl;
    /**
     * False until setSelected is called.
     */
    private boolean selected;

    public LanguageItem(String name, String code, String nativeName, int flagResId) {
        this.name = name;
        this.code = code;
        this.nativeName = nativeName;
        this.flagUrl = flagResId;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getNativeName() {
        return nativeName;
    }

    public int getFlagUrl() {
        return flagUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
