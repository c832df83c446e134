/*
 * Immutable value of one bank's title, logo URL, code and package name, set once in the
 * constructor and read through plain getters.
 */
package app.bankmodel;

/**
 * One bank of the SBP bank list, as the server sends it: the code is the scheme that opens the
 * bank's app, the package name tells whether that app is installed.
 */
public class BankIconProvider {

    private final String title;

    private final String logoUrl;

    private final String code;

    private final String packageName;

    public BankIconProvider(String title, String logoUrl, String code, String packageName) {
        this.title = title;
        this.logoUrl = logoUrl;
        this.code = code;
        this.packageName = packageName;
    }

    /**
     * The generic SBP entry, with no bank yet: without a logo URL the bundled SBP icon is shown.
     */
    public static BankIconProvider getIcon() {
        // All four fields are null here, so every getter on this entry returns null; each call
        // builds a new object.
        return new BankIconProvider(null, null, null, null);
    }

    public String getTitle() {
        return title;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getCode() {
        return code;
    }

    public String getPackageName() {
        return packageName;
    }
}
