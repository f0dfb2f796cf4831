// Stand-in for the matti toolkit, which can't be had: a component that holds
// objects in world units, shows a range of them, and lets the mouse select,
// drag and drag a rectangle over them.
package matti.world;

import java.awt.Color;
import java.util.Enumeration;

import matti.geom.DPoint;
import matti.geom.DRect;
import matti.geom.IPoint;
import matti.geom.IRect;
import matti.gui.MApplet;
import matti.gui.MColor;
import matti.gui.MComponent;
import matti.gui.MGraphics;
import matti.util.ObjectList;
import matti.world.active.ActiveShape;
import matti.world.group.ShapeGroup;

public class InteractiveWorld extends MComponent
{

	private final ObjectList objects = new ObjectList();
	private WorldObject selected;
	private double viewMin = -1.0;
	private double viewMax = 1.0;
	private WorldObject dragged;
	private DPoint dragPoint;
	private DPoint bandStart;


//*****************************************************************************

/**
Adds the object on top; an object already here stays where it is.
**/
public void addObject(WorldObject object)
{
	if (!objects.contains(object))
	{
		objects.add(object);
	}
}

/**
Removes the object, and a group's members with it.
**/
public void removeObject(WorldObject object)
{
	if (object instanceof ShapeGroup)
	{
		Enumeration members = ((ShapeGroup) object).getMembers();
		while (members.hasMoreElements())
		{
			objects.remove(members.nextElement());
		}
	}
	objects.remove(object);
	if (selected == object)
	{
		selected = null;
	}
}

public void removeAllObjects()
{
	objects.removeAllElements();
	selected = null;
}

/**
The objects from the bottom up.
**/
public Enumeration getObjects()
{
	return objects.enumerate();
}

public WorldObject getObject(int index)
{
	return (WorldObject) objects.itemAt(index);
}

public int getObjectCount()
{
	return objects.size();
}

public void sendToBack(WorldObject object)
{
	if (objects.remove(object))
	{
		objects.add(0, object);
	}
}

/**
Brings the object to the front.
**/
public void activate(ActiveShape object)
{
	if (objects.remove(object))
	{
		objects.add(object);
	}
}

public void select(WorldObject object)
{
	selected = object;
}

public WorldObject getSelected()
{
	return selected;
}

/**
Clears the selection and any drag.
**/
public void reset()
{
	selected = null;
	dragged = null;
	bandStart = null;
}

public ShapeGroup getGroupOf(WorldObject object)
{
	for (int i = 0; i < objects.size(); i++)
	{
		if (objects.itemAt(i) instanceof ShapeGroup)
		{
			Enumeration members = ((ShapeGroup) objects.itemAt(i)).getMembers();
			while (members.hasMoreElements())
			{
				if (members.nextElement() == object)
				{
					return (ShapeGroup) objects.itemAt(i);
				}
			}
		}
	}
	return null;
}

public void setSelectedColor(MColor color)
{
	if (selected != null)
	{
		selected.setColor(color);
	}
	redraw();
}

public double getRotationStep()
{
	return Math.PI / 12;
}

/**
The range of world x across the width; world y grows upward from the
middle of the height.
**/
public void setViewRange(double min, double max)
{
	viewMin = min;
	viewMax = max;
}

public double getViewMin()
{
	return viewMin;
}

public double getViewMax()
{
	return viewMax;
}

/**
The pixel offset of the view; nothing pans.
**/
public IPoint getOrigin()
{
	return new IPoint(0, 0);
}

private double scale()
{
	return width / (viewMax - viewMin);
}

public IPoint transformPoint(DPoint point)
{
	return new IPoint((int) Math.round((point.x - viewMin) * scale()),
		(int) Math.round(height / 2.0 - point.y * scale()));
}

public DPoint transformPoint(IPoint point)
{
	return new DPoint(viewMin + point.x / scale(),
		(height / 2.0 - point.y) / scale());
}

public DRect transformRect(IRect rect)
{
	DPoint a = transformPoint(new IPoint(rect.x, rect.y));
	DPoint b = transformPoint(
		new IPoint(rect.x + rect.width, rect.y + rect.height));
	return new DRect(a.x, a.y, b.x, b.y);
}

/**
Selects the topmost object under the point, or its group, brings it to
the front and drags it; on nothing, drags a rectangle.
**/
public void mousePressedAt(DPoint point)
{
	dragged = null;
	for (int i = objects.size() - 1; dragged == null && i >= 0; i--)
	{
		if (getObject(i).contains(point))
		{
			ShapeGroup group = getGroupOf(getObject(i));
			dragged = group != null ? group : getObject(i);
		}
	}
	select(dragged);
	if (dragged != null)
	{
		activate(dragged);
	}
	dragPoint = point;
	bandStart = dragged == null ? point : null;
}

public void mouseDraggedAt(DPoint point)
{
	if (dragged instanceof Movable)
	{
		Movable moving = (Movable) dragged;
		moving.moveTo(moving.getPosition().offset(point.x - dragPoint.x,
			point.y - dragPoint.y));
	}
	dragPoint = point;
}

/**
Ends the drag at the point; a rectangle goes to selectArea with the
objects inside it, a group's members as their group.
**/
public void mouseReleasedAt(DPoint point)
{
	mouseDraggedAt(point);
	dragged = null;
	if (bandStart != null)
	{
		DRect area = new DRect(bandStart.x, bandStart.y, point.x, point.y);
		bandStart = null;
		ObjectList inside = new ObjectList();
		for (int i = 0; i < objects.size(); i++)
		{
			DRect box = getObject(i).getBoundingBox();
			if (getGroupOf(getObject(i)) == null &&
				box.getMinX() >= area.getMinX() && box.getMaxX() <= area.getMaxX() &&
				box.getMinY() >= area.getMinY() && box.getMaxY() <= area.getMaxY())
			{
				inside.add(getObject(i));
			}
		}
		selectArea(area, inside);
	}
}

/**
Selects the one object, or groups several and selects the group.
**/
public void selectArea(DRect area, ObjectList inside)
{
	if (inside.size() < 2)
	{
		select(inside.size() == 0 ? null : (WorldObject) inside.itemAt(0));
		return;
	}
	ShapeGroup group = new ShapeGroup(this);
	for (int i = 0; i < inside.size(); i++)
	{
		group.addMember((WorldObject) inside.itemAt(i));
	}
	select(group);
}

public void mousePressed(int x, int y)
{
	mousePressedAt(transformPoint(new IPoint(x, y)));
}

public void mouseDragged(int x, int y)
{
	mouseDraggedAt(transformPoint(new IPoint(x, y)));
}

public void mouseReleased(int x, int y)
{
	mouseReleasedAt(transformPoint(new IPoint(x, y)));
}

public void draw(MGraphics g)
{
	g.awt.setColor(Color.WHITE);
	g.awt.fillRect(0, 0, width, height);
	for (int i = 0; i < objects.size(); i++)
	{
		getObject(i).draw(g);
	}
	if (selected != null)
	{
		selected.drawSelection(g);
	}
	if (bandStart != null)
	{
		IPoint a = transformPoint(bandStart), b = transformPoint(dragPoint);
		IRect band = new IRect(a.x, a.y, b.x, b.y);
		g.awt.setColor(Color.GRAY);
		g.awt.drawRect(band.x, band.y, band.width, band.height);
	}
	g.awt.setColor(Color.GRAY);
	g.awt.drawRect(0, 0, width - 1, height - 1);
}

//=============================================================================

public InteractiveWorld(MApplet applet)
{
	super(applet);
}

public InteractiveWorld(MComponent panel)
{
	super(panel);
}

}
