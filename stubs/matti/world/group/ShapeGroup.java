// Stand-in for the matti toolkit, which can't be had: objects of a world that
// move as one.
package matti.world.group;

import java.util.Enumeration;

import matti.geom.DPoint;
import matti.geom.DRect;
import matti.gui.MGraphics;
import matti.util.ObjectList;
import matti.world.InteractiveWorld;
import matti.world.Movable;
import matti.world.WorldObject;

public class ShapeGroup extends WorldObject implements Movable
{

	private final ObjectList members = new ObjectList();


//*****************************************************************************

public void addMember(WorldObject member)
{
	members.add(member);
}

public Enumeration getMembers()
{
	return members.enumerate();
}

/**
The members stay in the world; the group leaves it.
**/
public void ungroup()
{
	members.removeAllElements();
	getWorld().removeObject(this);
}

public DRect getBoundingBox()
{
	DRect box = null;
	for (int i = 0; i < members.size(); i++)
	{
		DRect b = ((WorldObject) members.itemAt(i)).getBoundingBox();
		box = box == null ? b : new DRect(
			Math.min(box.getMinX(), b.getMinX()), Math.min(box.getMinY(), b.getMinY()),
			Math.max(box.getMaxX(), b.getMaxX()), Math.max(box.getMaxY(), b.getMaxY()));
	}
	return box == null ? new DRect(0, 0, 0, 0) : box;
}

public boolean contains(DPoint point)
{
	for (int i = 0; i < members.size(); i++)
	{
		if (((WorldObject) members.itemAt(i)).contains(point))
		{
			return true;
		}
	}
	return false;
}

public DPoint getPosition()
{
	return getBoundingBox().centre();
}

/**
Moves every member by the group's move.
**/
public void moveTo(DPoint position)
{
	DPoint centre = getPosition();
	for (int i = 0; i < members.size(); i++)
	{
		Movable member = (Movable) members.itemAt(i);
		member.moveTo(member.getPosition().offset(position.x - centre.x,
			position.y - centre.y));
	}
}

/**
The members draw themselves.
**/
public void draw(MGraphics g)
{
}

//=============================================================================

/**
Makes an empty group and adds it to the world.
**/
public ShapeGroup(InteractiveWorld world)
{
	super(world);
	world.addObject(this);
}

}
