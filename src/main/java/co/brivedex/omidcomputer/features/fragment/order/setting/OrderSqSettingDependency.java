/*
 * Contract for what the order settings presenter depends on.
 */
package co.brivedex.omidcomputer.features.fragment.order.setting;

public interface OrderSqSettingDependency {
}
