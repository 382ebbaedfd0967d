/*
 * Lazily created shared instance of the order settings dependency, which the fragment passes to
 * its presenter.
 */
package co.brivedex.omidcomputer.features.fragment.order.setting;

public class OrderSqSettingDependencyImpl implements OrderSqSettingDependency {
  private static OrderSqSettingDependencyImpl instance;

  private OrderSqSettingDependencyImpl() {
  }

  public static OrderSqSettingDependencyImpl getInstance() {
    // Created on the first call, and every later call returns that same object.
    if (instance == null)
      instance = new OrderSqSettingDependencyImpl();
    return instance;

  }
}
