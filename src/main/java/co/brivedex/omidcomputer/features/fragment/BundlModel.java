/*
 * Empty type that the slide presenter's constructor accepts; it declares no methods.
 */
package co.brivedex.omidcomputer.features.fragment;

public interface BundlModel {

}
