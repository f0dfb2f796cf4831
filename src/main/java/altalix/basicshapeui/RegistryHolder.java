/*
 * Lets a class expose the ShapeRegistry it holds.
 */
package altalix.basicshapeui;

public interface RegistryHolder {

  public ShapeRegistry getRegistry( );

}

/* RegistryHolder */
