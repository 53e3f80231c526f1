/*
 * Turns a phone brand name into a provider object. A chain of exact, case-sensitive string
 * comparisons first sets a numeric code for the brand, and a switch then maps groups of codes to
 * one provider class each, returning null for any brand not listed.
 */
package app.account;

public abstract class VendorProviderFactory {

    private static int vendorId;


    /**
     * A null brand throws NullPointerException at the first equals call, and a lower-case
     * "samsung" matches no check, so the method returns null.
     */
    public static com.chuanglan.shanyan_sdk.c1_2 forManufacturer(String brand) {
        // Unknown brands must not reuse the previous call's vendor
        int vendorId = -1;

        if (brand.equals("SAMSUNG")) {
            vendorId = 10;
        }

        if (brand.equals("XIAOMI")) {
            vendorId = 5;
        }

        if (brand.equals("BLACKSHARK")) {
            vendorId = 4;
        }

        if (brand.equals("IQOO")) {
            vendorId = 1;
        }

        if (brand.equals("OPPO")) {
            vendorId = 0;
        }

        if (brand.equals("VIVO")) {
            vendorId = 2;
        }

        if (brand.equals("HONOR")) {
            vendorId = 6;
        }

        if (brand.equals("MEIZU")) {
            vendorId = 9;
        }

        if (brand.equals("REDMI")) {
            vendorId = 3;
        }

        if (brand.equals("HUA_WEI")) {
            vendorId = 7;
        }

        if (brand.equals("HUAWEI")) {
            vendorId = 8;
        }

        // Several codes share one provider: for example, "HUA_WEI" sets 7 and "HONOR" sets 6, and
        // both return HuaweiHonorProvider. An unmatched brand keeps -1 and reaches default.
        switch (vendorId) {
            case 0:
                return new OppoProvider();
            case 1:
            case 2:
                return new VivoOaidProvider();
            case 3:
            case 4:
            case 5:
                return new XiaomiRedmiProvider();
            case 6:
            case 7:
            case 8:
                return new HuaweiHonorProvider();
            case 9:
                return new MeizuProvider();
            case 10:
                return new SamsungProvider();
            default:
                return null;
        }
    }
}
