package by.zenvelia.uaround.entity;

/**
 * A country of the registration picker: its shown name, its ISO code and its telephone code
 * without "+".
 */
public class Country {

    private final String countryName;
    private final String countryCode;
    private final String phoneCode;

    public Country(String countryName, String countryCode, String phoneCode) {
        this.countryName = countryName;
        this.countryCode = countryCode;
        this.phoneCode = phoneCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getPhoneCode() {
        return phoneCode;
    }
}
