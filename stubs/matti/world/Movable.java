// Stand-in for the matti toolkit, which can't be had: what can be moved.
package matti.world;

import matti.geom.DPoint;

public interface Movable
{

public DPoint getPosition();

public void moveTo(DPoint position);

}
