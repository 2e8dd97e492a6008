package core.net.api.config;

/**
 * Settings of the app's server requests.
 */
public class ApiConfig {
    /**
     * What goes before a bare phone number sent to the server: the default country code in the
     * server's "countryCode_number" form.
     */
    public static String defaultCountryCodePrefix = "86_";
}
