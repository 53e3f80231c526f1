/*
 * Configures ProviderProbe with two fixed strings and adds no behavior.
 */
package app.account;

/** vivo OAID提供者*/
public class VivoOaidProvider extends ProviderProbe {
    public VivoOaidProvider() {
        super("com.vivo.vms.IdProvider","IdentifierId/OAID");
    }
}
