/*
 * Gives a lazily created single instance of the empty component. getInstance builds it on the
 * first call and returns that same object on later calls.
 */
package co.brivedex.omidcomputer.features.fragment.order.request;

public class OrderSqRegisterComponentProvider implements OrderSqRegisterComponent {
    private static OrderSqRegisterComponentProvider instance = null;

    private OrderSqRegisterComponentProvider() {
    }

    public static OrderSqRegisterComponentProvider getInstance() {
        if (instance == null)
            instance = new OrderSqRegisterComponentProvider();
        return instance;
    }

}
