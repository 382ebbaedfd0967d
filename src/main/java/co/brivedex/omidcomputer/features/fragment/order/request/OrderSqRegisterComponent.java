/*
 * Declares no members; it is the component type the presenter constructor accepts.
 */
package co.brivedex.omidcomputer.features.fragment.order.request;

public interface OrderSqRegisterComponent {
}
